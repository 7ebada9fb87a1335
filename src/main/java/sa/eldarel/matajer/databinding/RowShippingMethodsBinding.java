/*
 * Binds the row_shipping_methods layout, a LinearLayout row carrying a radio button, a company
 * image, and title, delivery time and price labels, to typed final fields. Callers inflate through
 * either overload or wrap an existing view with bind. bind resolves the children by ID in
 * declaration order, and one missing child aborts with an exception instead of producing a holder
 * with null fields.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;

import sa.eldarel.matajer.R;

public final class RowShippingMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout freeLayout;

  @NonNull
  public final NetworkImageView imgShippingCompany;

  /**
   * Refers to the root LinearLayout itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView lblDeliveryTime;

  @NonNull
  public final TextView lblFree;

  @NonNull
  public final TextView lblPrevPrice;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final TextView lblTitle;

  /**
   * Exposed as a RadioButton so callers can read or set its checked state directly.
   */
  @NonNull
  public final RadioButton radioButton;

  private RowShippingMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout freeLayout, @NonNull NetworkImageView imgShippingCompany,
      @NonNull LinearLayout layoutItem, @NonNull TextView lblDeliveryTime,
      @NonNull TextView lblFree, @NonNull TextView lblPrevPrice, @NonNull TextView lblPrice,
      @NonNull TextView lblTitle, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.freeLayout = freeLayout;
    this.imgShippingCompany = imgShippingCompany;
    this.layoutItem = layoutItem;
    this.lblDeliveryTime = lblDeliveryTime;
    this.lblFree = lblFree;
    this.lblPrevPrice = lblPrevPrice;
    this.lblPrice = lblPrice;
    this.lblTitle = lblTitle;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShippingMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root keeps only the layout params it has on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShippingMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params based on
    // parent. Attaching is done separately, so the returned root is the inflated row, not parent.
    View root = inflater.inflate(R.layout.row_shipping_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShippingMethodsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // On any null result, control leaves this block with id set to the failed ID; if free_layout
    // and img_shipping_company resolve but lbl_delivery_time does not, the exception names
    // lbl_delivery_time.
    missingId: {
      id = R.id.free_layout;
      LinearLayout freeLayout = rootView.findViewById(id);
      if (freeLayout == null) {
        break missingId;
      }

      id = R.id.img_shipping_company;
      NetworkImageView imgShippingCompany = rootView.findViewById(id);
      if (imgShippingCompany == null) {
        break missingId;
      }

      // A cast of the root instead of a lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.lbl_delivery_time;
      TextView lblDeliveryTime = rootView.findViewById(id);
      if (lblDeliveryTime == null) {
        break missingId;
      }

      id = R.id.lbl_free;
      TextView lblFree = rootView.findViewById(id);
      if (lblFree == null) {
        break missingId;
      }

      id = R.id.lbl_prev_price;
      TextView lblPrevPrice = rootView.findViewById(id);
      if (lblPrevPrice == null) {
        break missingId;
      }

      id = R.id.lbl_price;
      TextView lblPrice = rootView.findViewById(id);
      if (lblPrice == null) {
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

      return new RowShippingMethodsBinding((LinearLayout) rootView, freeLayout, imgShippingCompany,
          layoutItem, lblDeliveryTime, lblFree, lblPrevPrice, lblPrice, lblTitle, radioButton);
    }
    // Only reachable through break, so id always holds an ID that was looked up and came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
