/*
 * Binds the row_address layout to typed fields for its icon, labels and radio button, and also
 * exposes its LinearLayout root as addressLayout. inflate creates the layout and hands its root to
 * bind. bind casts the root, then looks up the six child ids in order, and either throws with the
 * first missing one's resource name or builds the binding.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

/**
 * getRoot and addressLayout return the same LinearLayout object, so any change made through one
 * shows through the other.
 */
public final class RowAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final ImageView addressTypeIv;

  @NonNull
  public final TextView lblDelete;

  @NonNull
  public final TextView lblDetails;

  @NonNull
  public final TextView lblEdit;

  @NonNull
  public final TextView lblMobile;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final RadioButton radioButton;

  private RowAddressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addressLayout,
      @NonNull ImageView addressTypeIv, @NonNull TextView lblDelete, @NonNull TextView lblDetails,
      @NonNull TextView lblEdit, @NonNull TextView lblMobile, @NonNull TextView lblTitle,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressTypeIv = addressTypeIv;
    this.lblDelete = lblDelete;
    this.lblDetails = lblDetails;
    this.lblEdit = lblEdit;
    this.lblMobile = lblMobile;
    this.lblTitle = lblTitle;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching happens through addView below. So
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // No lookup is done for addressLayout, because it is the view passed in, cast directly. A
      // root that is not a LinearLayout fails here with ClassCastException before any id check
      // runs.
      LinearLayout addressLayout = (LinearLayout) rootView;

      // Lookups run in a fixed order: if lbl_edit and lbl_title were both absent, id would still
      // hold R.id.lbl_edit at the break, and that is the name reported.
      id = R.id.address_type_iv;
      ImageView addressTypeIv = rootView.findViewById(id);
      if (addressTypeIv == null) {
        break missingId;
      }

      id = R.id.lbl_delete;
      TextView lblDelete = rootView.findViewById(id);
      if (lblDelete == null) {
        break missingId;
      }

      id = R.id.lbl_details;
      TextView lblDetails = rootView.findViewById(id);
      if (lblDetails == null) {
        break missingId;
      }

      id = R.id.lbl_edit;
      TextView lblEdit = rootView.findViewById(id);
      if (lblEdit == null) {
        break missingId;
      }

      id = R.id.lbl_mobile;
      TextView lblMobile = rootView.findViewById(id);
      if (lblMobile == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      return new RowAddressBinding((LinearLayout) rootView, addressLayout, addressTypeIv, lblDelete,
          lblDetails, lblEdit, lblMobile, lblTitle, radioButton);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the view as it
    // appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
