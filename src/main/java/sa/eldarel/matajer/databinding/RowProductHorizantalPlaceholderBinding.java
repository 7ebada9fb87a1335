/*
 * Binds the row_product_horizantal_placeholder layout, whose root is a LinearLayout and whose
 * named children are held only as plain View references. Callers use inflate, which forwards to
 * bind, or call bind on an existing tree. bind requires all six ids to be present; the first one
 * absent, in lookup order, is named in the thrown exception.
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

public final class RowProductHorizantalPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so bind checks only that the id exists, not what widget it is; the same holds
   * for the other View fields.
   */
  @NonNull
  public final View btnAddToCart;

  /**
   * Unlike the other row bindings, this one is found by id, and findViewById also matches the root
   * itself if the root carries card_view.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final View imgProduct;

  @NonNull
  public final View lbl;

  @NonNull
  public final View lblProductCat;

  @NonNull
  public final View lblProductTitle;

  /**
   * Only bind calls this, after confirming none of the views are null.
   */
  private RowProductHorizantalPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull View btnAddToCart, @NonNull LinearLayout cardView, @NonNull View imgProduct,
      @NonNull View lbl, @NonNull View lblProductCat, @NonNull View lblProductTitle) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.cardView = cardView;
    this.imgProduct = imgProduct;
    this.lbl = lbl;
    this.lblProductCat = lblProductCat;
    this.lblProductTitle = lblProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductHorizantalPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductHorizantalPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params for that parent and
    // returns the row, not parent.
    View root = inflater.inflate(R.layout.row_product_horizantal_placeholder, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductHorizantalPlaceholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup exits here with id still holding that view's id; lookups after it are
    // skipped.
    missingId: {
      id = R.id.btn_addToCart;
      View btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.card_view;
      LinearLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_product;
      View imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.lbl;
      View lbl = rootView.findViewById(id);
      if (lbl == null) {
        break missingId;
      }

      id = R.id.lbl_product_cat;
      View lblProductCat = rootView.findViewById(id);
      if (lblProductCat == null) {
        break missingId;
      }

      id = R.id.lbl_product_title;
      View lblProductTitle = rootView.findViewById(id);
      if (lblProductTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only now, after all lookups succeed, so a root of another
      // type throws ClassCastException at this point.
      return new RowProductHorizantalPlaceholderBinding((LinearLayout) rootView, btnAddToCart,
          cardView, imgProduct, lbl, lblProductCat, lblProductTitle);
    }
    // getResourceName yields a package:type/entry string, so the message names the missing view,
    // for example one ending in id/lbl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
