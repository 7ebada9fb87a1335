/*
 * Binds the dialog_test resource: a LinearLayout root with two buttons, a nested LinearLayout,
 * three text labels, two progress indicators from different libraries and a RecyclerView, all
 * required. The inflate overloads inflate the resource and pass the root to bind. bind looks up
 * the nine children in declaration order and constructs the holder only when all are found. Any
 * absence ends binding with an exception naming the first missing ID, so a holder is either
 * complete or never created.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import sa.eldarel.matajer.R;

public final class DialogTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnGoToCart;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final TextView lblCurrentPrice;

  @NonNull
  public final TextView lblProductTitle;

  @NonNull
  public final TextView lblSuggestTitle;

  /**
   * A Material components circular indicator, distinct from progressBar below, which is a
   * MaterialProgressBar. The two are looked up by different IDs, R.id.progress and
   * R.id.progressBar.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RecyclerView rvProducts;

  private DialogTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnGoToCart, @NonNull LinearLayout layoutMore,
      @NonNull TextView lblCurrentPrice, @NonNull TextView lblProductTitle,
      @NonNull TextView lblSuggestTitle, @NonNull CircularProgressIndicator progress,
      @NonNull MaterialProgressBar progressBar, @NonNull RecyclerView rvProducts) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoToCart = btnGoToCart;
    this.layoutMore = layoutMore;
    this.lblCurrentPrice = lblCurrentPrice;
    this.lblProductTitle = lblProductTitle;
    this.lblSuggestTitle = lblSuggestTitle;
    this.progress = progress;
    this.progressBar = progressBar;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root, which bind casts to
    // LinearLayout. The manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Lookups run from btn_close through rv_products in field order, and each null sets id and
    // breaks. For example, if only rv_products is absent, the eight earlier lookups succeed and
    // the message names rv_products.
    missingId: {
      Button btnClose = rootView.findViewById(R.id.btn_close);
      if (btnClose == null) {
        id = R.id.btn_close;
        break missingId;
      }

      Button btnGoToCart = rootView.findViewById(R.id.btn_go_to_cart);
      if (btnGoToCart == null) {
        id = R.id.btn_go_to_cart;
        break missingId;
      }

      LinearLayout layoutMore = rootView.findViewById(R.id.layout_more);
      if (layoutMore == null) {
        id = R.id.layout_more;
        break missingId;
      }

      TextView lblCurrentPrice = rootView.findViewById(R.id.lbl_current_price);
      if (lblCurrentPrice == null) {
        id = R.id.lbl_current_price;
        break missingId;
      }

      TextView lblProductTitle = rootView.findViewById(R.id.lbl_product_title);
      if (lblProductTitle == null) {
        id = R.id.lbl_product_title;
        break missingId;
      }

      TextView lblSuggestTitle = rootView.findViewById(R.id.lbl_suggest_title);
      if (lblSuggestTitle == null) {
        id = R.id.lbl_suggest_title;
        break missingId;
      }

      // Both progress views are required even though they are separate types. A layout keeping
      // only one of them fails here or at the next check.
      CircularProgressIndicator progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      MaterialProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      RecyclerView rvProducts = rootView.findViewById(R.id.rv_products);
      if (rvProducts == null) {
        id = R.id.rv_products;
        break missingId;
      }

      // Reached only when all nine lookups returned views. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new DialogTestBinding((LinearLayout) rootView, btnClose, btnGoToCart, layoutMore,
          lblCurrentPrice, lblProductTitle, lblSuggestTitle, progress, progressBar, rvProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
