/*
 * Binds the row_address_complete_order layout to typed fields for its address form inputs, its
 * country and phone prefix views, its labels and its radio button. The inflate overloads create
 * the layout and pass its root to bind. bind resolves fifteen child ids in order and treats the
 * root itself as the item field. It then either throws naming the first id not found or builds the
 * binding through the private constructor.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.CustomViews.CircleImageView;
import sa.eldarel.matajer.R;

/**
 * item and getRoot refer to the same LinearLayout. flagImg must be the project's CircleImageView
 * for its assignment in bind to succeed.
 */
public final class RowAddressCompleteOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout changeAddress;

  @NonNull
  public final TextView cityTxtv;

  @NonNull
  public final LinearLayout countryButton;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final CircleImageView flagImg;

  @NonNull
  public final ImageView imgDrop;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout layoutAddressForm;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final FrameLayout phoneView;

  @NonNull
  public final TextView prefixTxt;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Takes the root twice, once as rootView and once as item, and bind passes the same object for
   * both.
   */
  private RowAddressCompleteOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull LinearLayout changeAddress,
      @NonNull TextView cityTxtv, @NonNull LinearLayout countryButton, @NonNull EditText editDesc,
      @NonNull EditText editName, @NonNull EditText editPhone, @NonNull CircleImageView flagImg,
      @NonNull ImageView imgDrop, @NonNull LinearLayout item,
      @NonNull LinearLayout layoutAddressForm, @NonNull TextView lblAddress,
      @NonNull TextView lblTitle, @NonNull FrameLayout phoneView, @NonNull TextView prefixTxt,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.changeAddress = changeAddress;
    this.cityTxtv = cityTxtv;
    this.countryButton = countryButton;
    this.editDesc = editDesc;
    this.editName = editName;
    this.editPhone = editPhone;
    this.flagImg = flagImg;
    this.imgDrop = imgDrop;
    this.item = item;
    this.layoutAddressForm = layoutAddressForm;
    this.lblAddress = lblAddress;
    this.lblTitle = lblTitle;
    this.phoneView = phoneView;
    this.prefixTxt = prefixTxt;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddressCompleteOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddressCompleteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here, and the parent only shapes the root's layout
    // parameters. The addView call below attaches the root when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_address_complete_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddressCompleteOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Ids are tried in the order written: with edit_name and prefixTxt both absent, id still holds
    // R.id.edit_name at the break, so that is the only name reported.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.change_address;
      LinearLayout changeAddress = rootView.findViewById(id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.city_txtv;
      TextView cityTxtv = rootView.findViewById(id);
      if (cityTxtv == null) {
        break missingId;
      }

      id = R.id.countryButton;
      LinearLayout countryButton = rootView.findViewById(id);
      if (countryButton == null) {
        break missingId;
      }

      id = R.id.edit_desc;
      EditText editDesc = rootView.findViewById(id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      // The result of findViewById is cast to the declared type. A view with this id that is not a
      // CircleImageView throws ClassCastException rather than breaking out.
      id = R.id.flagImg;
      CircleImageView flagImg = rootView.findViewById(id);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.img_drop;
      ImageView imgDrop = rootView.findViewById(id);
      if (imgDrop == null) {
        break missingId;
      }

      // item is taken from the root rather than looked up, so it needs no null check. This cast
      // throws ClassCastException if the root is not a LinearLayout, before the remaining lookups
      // run.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.layout_address_form;
      LinearLayout layoutAddressForm = rootView.findViewById(id);
      if (layoutAddressForm == null) {
        break missingId;
      }

      id = R.id.lbl_address;
      TextView lblAddress = rootView.findViewById(id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.phoneView;
      FrameLayout phoneView = rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.prefixTxt;
      TextView prefixTxt = rootView.findViewById(id);
      if (prefixTxt == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      return new RowAddressCompleteOrderBinding((LinearLayout) rootView, arrowIcon, changeAddress,
          cityTxtv, countryButton, editDesc, editName, editPhone, flagImg, imgDrop, item,
          layoutAddressForm, lblAddress, lblTitle, phoneView, prefixTxt, radioButton);
    }
    // Turns the last tried id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
