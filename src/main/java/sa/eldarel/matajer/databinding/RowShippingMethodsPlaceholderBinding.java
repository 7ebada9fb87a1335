/*
 * Binds the row_shipping_methods_placeholder layout, a reduced LinearLayout row with only an image
 * slot and a price label. The inflate overloads create the row and hand its root to bind. bind
 * resolves the two children by ID and throws, naming the first one that is absent.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowShippingMethodsPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View rather than an image view, so no image API is reachable through it without a
   * cast.
   */
  @NonNull
  public final View imgShippingCompany;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView lblPrice;

  private RowShippingMethodsPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull View imgShippingCompany, @NonNull LinearLayout layoutItem,
      @NonNull TextView lblPrice) {
    this.rootView = rootView;
    this.imgShippingCompany = imgShippingCompany;
    this.layoutItem = layoutItem;
    this.lblPrice = lblPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShippingMethodsPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShippingMethodsPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the add can be made conditional below; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.row_shipping_methods_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShippingMethodsPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id left at that lookup's ID; if img_shipping_company is
    // missing, lbl_price is never searched.
    missingId: {
      id = R.id.img_shipping_company;
      View imgShippingCompany = rootView.findViewById(id);
      if (imgShippingCompany == null) {
        break missingId;
      }

      // Aliases the root; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.lbl_price;
      TextView lblPrice = rootView.findViewById(id);
      if (lblPrice == null) {
        break missingId;
      }

      return new RowShippingMethodsPlaceholderBinding((LinearLayout) rootView, imgShippingCompany,
          layoutItem, lblPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
