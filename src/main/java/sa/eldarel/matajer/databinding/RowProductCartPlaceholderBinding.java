/*
 * Binds the row_product_cart_placeholder layout and keeps three children under IDs that
 * row_product_cart also uses. They are typed as plain View, so bind accepts any widget at those
 * IDs, and callers get only View methods without a cast. bind checks img_product, lbl_product_cat
 * and lbl_product_date in that order and throws NullPointerException naming the first one that is
 * absent.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowProductCartPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This has the same ID as RowProductCartBinding.imgProduct but only the View type, so code
   * written against one binding's fields cannot take the other's without a cast.
   */
  @NonNull
  public final View imgProduct;

  @NonNull
  public final View lblProductCat;

  @NonNull
  public final View lblProductDate;

  private RowProductCartPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull View imgProduct, @NonNull View lblProductCat, @NonNull View lblProductDate) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.lblProductCat = lblProductCat;
    this.lblProductDate = lblProductDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductCartPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductCartPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_product_cart_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductCartPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path on the first missing view.
    int id;
    missingId: {
      id = R.id.img_product;
      View imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.lbl_product_cat;
      View lblProductCat = rootView.findViewById(id);
      if (lblProductCat == null) {
        break missingId;
      }

      id = R.id.lbl_product_date;
      View lblProductDate = rootView.findViewById(id);
      if (lblProductDate == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new RowProductCartPlaceholderBinding((LinearLayout) rootView, imgProduct, lblProductCat,
          lblProductDate);
    }
    // id holds the failed lookup, so if only lbl_product_date is absent, the message names
    // lbl_product_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
