/*
 * Wraps the cart screen's layout in one object whose final fields point at its required views, so
 * callers reach them without lookups of their own. Either inflate overload builds the layout and
 * hands its root to bind. Bind looks up each id under that root in a fixed order and passes the
 * results to the private constructor. A lookup that comes back null ends bind with a
 * NullPointerException naming that resource. The root must be a LinearLayout, since bind casts it
 * to one.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

/**
 * Holds nothing but references set once in the constructor; every field is final, so a new view
 * tree needs a new inflate or bind.
 */
public final class FragmentNav3CartBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which narrows the View declared by ViewBinding to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * No public field can hold null: bind calls the constructor only after every lookup has passed
   * its null check.
   */
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnShop;

  @NonNull
  public final ConstraintLayout completedProgressLayout;

  @NonNull
  public final TextView emptyTextview;

  @NonNull
  public final ConstraintLayout freeLayout;

  @NonNull
  public final TextView freePriceTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout layoutCartContent;

  @NonNull
  public final LinearLayout layoutEmptyCart;

  @NonNull
  public final TextView lbl;

  @NonNull
  public final TextView lbl11;

  @NonNull
  public final TextView lblNoOfproducts;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final TextView lblProducts;

  @NonNull
  public final TextView lblTotal;

  @NonNull
  public final LinearLayout notCompletedProgressLayout;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView percentTv;

  @NonNull
  public final ProgressBar progressReview;

  @NonNull
  public final RecyclerView rvProductsInCart;

  @NonNull
  public final LinearLayout supportedCitiesLayout;

  @NonNull
  public final TextView supportedLbl;

  @NonNull
  public final FrameLayout toolbarLayoutCart;

  /**
   * Private, so bind is the only way to build one. The argument order must match the call at the
   * end of bind; many parameters share a type, so a swapped pair would still compile and wire a
   * field to the wrong view.
   */
  private FragmentNav3CartBinding(@NonNull LinearLayout rootView, @NonNull Button btnComplete,
      @NonNull Button btnShop, @NonNull ConstraintLayout completedProgressLayout,
      @NonNull TextView emptyTextview, @NonNull ConstraintLayout freeLayout,
      @NonNull TextView freePriceTv, @NonNull ImageView iv, @NonNull LinearLayout layoutCartContent,
      @NonNull LinearLayout layoutEmptyCart, @NonNull TextView lbl, @NonNull TextView lbl11,
      @NonNull TextView lblNoOfproducts, @NonNull TextView lblPrice, @NonNull TextView lblProducts,
      @NonNull TextView lblTotal, @NonNull LinearLayout notCompletedProgressLayout,
      @NonNull TextView pageTitle, @NonNull TextView percentTv, @NonNull ProgressBar progressReview,
      @NonNull RecyclerView rvProductsInCart, @NonNull LinearLayout supportedCitiesLayout,
      @NonNull TextView supportedLbl, @NonNull FrameLayout toolbarLayoutCart) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnShop = btnShop;
    this.completedProgressLayout = completedProgressLayout;
    this.emptyTextview = emptyTextview;
    this.freeLayout = freeLayout;
    this.freePriceTv = freePriceTv;
    this.iv = iv;
    this.layoutCartContent = layoutCartContent;
    this.layoutEmptyCart = layoutEmptyCart;
    this.lbl = lbl;
    this.lbl11 = lbl11;
    this.lblNoOfproducts = lblNoOfproducts;
    this.lblPrice = lblPrice;
    this.lblProducts = lblProducts;
    this.lblTotal = lblTotal;
    this.notCompletedProgressLayout = notCompletedProgressLayout;
    this.pageTitle = pageTitle;
    this.percentTv = percentTv;
    this.progressReview = progressReview;
    this.rvProductsInCart = rvProductsInCart;
    this.supportedCitiesLayout = supportedCitiesLayout;
    this.supportedLbl = supportedLbl;
    this.toolbarLayoutCart = toolbarLayoutCart;
  }

  /**
   * Returns the view bind received, the top of the inflated layout, for the host to place on
   * screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentNav3CartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNav3CartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent. A non-null parent still supplies the LayoutParams type the root's layout_
    // attributes are read into.
    View root = inflater.inflate(R.layout.fragment_nav3_cart, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated view, which must be a LinearLayout whose tree holds every required
   * id.
   */
  @NonNull
  public static FragmentNav3CartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order written below, and only the first missing id is reported. For
      // example, if both btn_shop and iv are absent, the message names btn_shop.
      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_shop;
      Button btnShop = rootView.findViewById(id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.completed_progress_layout;
      ConstraintLayout completedProgressLayout = rootView.findViewById(id);
      if (completedProgressLayout == null) {
        break missingId;
      }

      id = R.id.empty_textview;
      TextView emptyTextview = rootView.findViewById(id);
      if (emptyTextview == null) {
        break missingId;
      }

      id = R.id.free_layout;
      ConstraintLayout freeLayout = rootView.findViewById(id);
      if (freeLayout == null) {
        break missingId;
      }

      id = R.id.free_price_tv;
      TextView freePriceTv = rootView.findViewById(id);
      if (freePriceTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.layout_cart_content;
      LinearLayout layoutCartContent = rootView.findViewById(id);
      if (layoutCartContent == null) {
        break missingId;
      }

      id = R.id.layout_empty_cart;
      LinearLayout layoutEmptyCart = rootView.findViewById(id);
      if (layoutEmptyCart == null) {
        break missingId;
      }

      id = R.id.lbl;
      TextView lbl = rootView.findViewById(id);
      if (lbl == null) {
        break missingId;
      }

      id = R.id.lbl11;
      TextView lbl11 = rootView.findViewById(id);
      if (lbl11 == null) {
        break missingId;
      }

      id = R.id.lbl_noOfproducts;
      TextView lblNoOfproducts = rootView.findViewById(id);
      if (lblNoOfproducts == null) {
        break missingId;
      }

      id = R.id.lbl_price;
      TextView lblPrice = rootView.findViewById(id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.lbl_products;
      TextView lblProducts = rootView.findViewById(id);
      if (lblProducts == null) {
        break missingId;
      }

      id = R.id.lbl_total;
      TextView lblTotal = rootView.findViewById(id);
      if (lblTotal == null) {
        break missingId;
      }

      id = R.id.notCompleted_progress_layout;
      LinearLayout notCompletedProgressLayout = rootView.findViewById(id);
      if (notCompletedProgressLayout == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.percent_tv;
      TextView percentTv = rootView.findViewById(id);
      if (percentTv == null) {
        break missingId;
      }

      id = R.id.progress_review;
      ProgressBar progressReview = rootView.findViewById(id);
      if (progressReview == null) {
        break missingId;
      }

      id = R.id.rv_products_in_cart;
      RecyclerView rvProductsInCart = rootView.findViewById(id);
      if (rvProductsInCart == null) {
        break missingId;
      }

      id = R.id.supported_cities_layout;
      LinearLayout supportedCitiesLayout = rootView.findViewById(id);
      if (supportedCitiesLayout == null) {
        break missingId;
      }

      id = R.id.supported_lbl;
      TextView supportedLbl = rootView.findViewById(id);
      if (supportedLbl == null) {
        break missingId;
      }

      id = R.id.toolbarLayoutCart;
      FrameLayout toolbarLayoutCart = rootView.findViewById(id);
      if (toolbarLayoutCart == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast comes last, so a root that is not
      // a LinearLayout fails with ClassCastException, not the missing-view message.
      return new FragmentNav3CartBinding((LinearLayout) rootView, btnComplete, btnShop,
          completedProgressLayout, emptyTextview, freeLayout, freePriceTv, iv, layoutCartContent,
          layoutEmptyCart, lbl, lbl11, lblNoOfproducts, lblPrice, lblProducts, lblTotal,
          notCompletedProgressLayout, pageTitle, percentTv, progressReview, rvProductsInCart,
          supportedCitiesLayout, supportedLbl, toolbarLayoutCart);
    }
    // id still holds the last id tried, the one whose lookup returned null. getResourceName
    // renders it as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
