/*
 * Holds direct references to the views of the row_product_horizontal layout, which matches the
 * home row plus a plain View with the id imgLine. The inflate overloads inflate the layout and
 * forward the root to bind, and bind can also take any tree that was already inflated. bind
 * searches for each required id in a fixed order and builds the holder only when every search
 * succeeds; otherwise it throws with the name of the first id missing. The root is required to be
 * a FrameLayout, and it is the same object stored as cardView.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import sa.eldarel.matajer.R;

/**
 * All references are final, so one holder belongs to one inflated row for its whole life.
 */
public final class RowProductHorizontalBinding implements ViewBinding {
  /**
   * Exposed through getRoot and identical to cardView, since bind fills both from the same cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnAddToCart;

  /**
   * Taken from the root by a cast, with no id lookup.
   */
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final ImageView imgFav;

  /**
   * Declared as View, so bind only requires that the id exists, whatever widget carries it.
   */
  @NonNull
  public final View imgLine;

  @NonNull
  public final RoundedImageView imgProduct;

  @NonNull
  public final LinearLayout layoutLastprice;

  @NonNull
  public final RelativeLayout layoutOfferPrice;

  @NonNull
  public final TextView lblCurrentCurrency;

  @NonNull
  public final TextView lblCurrentPrice;

  @NonNull
  public final TextView lblOffer;

  @NonNull
  public final TextView lblPraviousCurrency;

  @NonNull
  public final TextView lblPraviousPrice;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final TextView lblProductCat;

  @NonNull
  public final TextView lblProductTitle;

  @NonNull
  public final RelativeLayout picFrame;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView zeroQytTv;

  /**
   * Private; bind is the only caller and supplies references it has already checked for null.
   */
  private RowProductHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnAddToCart, @NonNull FrameLayout cardView, @NonNull ImageView imgFav,
      @NonNull View imgLine, @NonNull RoundedImageView imgProduct,
      @NonNull LinearLayout layoutLastprice, @NonNull RelativeLayout layoutOfferPrice,
      @NonNull TextView lblCurrentCurrency, @NonNull TextView lblCurrentPrice,
      @NonNull TextView lblOffer, @NonNull TextView lblPraviousCurrency,
      @NonNull TextView lblPraviousPrice, @NonNull TextView lblPrice,
      @NonNull TextView lblProductCat, @NonNull TextView lblProductTitle,
      @NonNull RelativeLayout picFrame, @NonNull MaterialProgressBar progressBar,
      @NonNull TextView zeroQytTv) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.cardView = cardView;
    this.imgFav = imgFav;
    this.imgLine = imgLine;
    this.imgProduct = imgProduct;
    this.layoutLastprice = layoutLastprice;
    this.layoutOfferPrice = layoutOfferPrice;
    this.lblCurrentCurrency = lblCurrentCurrency;
    this.lblCurrentPrice = lblCurrentPrice;
    this.lblOffer = lblOffer;
    this.lblPraviousCurrency = lblPraviousCurrency;
    this.lblPraviousPrice = lblPraviousPrice;
    this.lblPrice = lblPrice;
    this.lblProductCat = lblProductCat;
    this.lblProductTitle = lblProductTitle;
    this.picFrame = picFrame;
    this.progressBar = progressBar;
    this.zeroQytTv = zeroQytTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the row's root layout_ attributes produce no layout params; prefer the
   * other overload when adding the row to a container.
   */
  @NonNull
  public static RowProductHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row and not parent, while parent still
    // supplies the type of layout params; attaching happens below if requested.
    View root = inflater.inflate(R.layout.row_product_horizontal, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductHorizontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id first, so when the loop of checks breaks out, id identifies the first
    // absent view and nothing after it has been checked.
    missingId: {
      id = R.id.btn_addToCart;
      LinearLayout btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, once btn_addToCart has
      // been found.
      FrameLayout cardView = (FrameLayout) rootView;

      id = R.id.img_fav;
      ImageView imgFav = rootView.findViewById(id);
      if (imgFav == null) {
        break missingId;
      }

      // Checked between img_fav and img_product, so if imgLine and later ids are all missing only
      // imgLine is reported.
      id = R.id.imgLine;
      View imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.img_product;
      RoundedImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.layout_lastprice;
      LinearLayout layoutLastprice = rootView.findViewById(id);
      if (layoutLastprice == null) {
        break missingId;
      }

      id = R.id.layout_offer_price;
      RelativeLayout layoutOfferPrice = rootView.findViewById(id);
      if (layoutOfferPrice == null) {
        break missingId;
      }

      id = R.id.lbl_current_currency;
      TextView lblCurrentCurrency = rootView.findViewById(id);
      if (lblCurrentCurrency == null) {
        break missingId;
      }

      id = R.id.lbl_current_price;
      TextView lblCurrentPrice = rootView.findViewById(id);
      if (lblCurrentPrice == null) {
        break missingId;
      }

      id = R.id.lbl_offer;
      TextView lblOffer = rootView.findViewById(id);
      if (lblOffer == null) {
        break missingId;
      }

      id = R.id.lbl_pravious_currency;
      TextView lblPraviousCurrency = rootView.findViewById(id);
      if (lblPraviousCurrency == null) {
        break missingId;
      }

      id = R.id.lbl_pravious_price;
      TextView lblPraviousPrice = rootView.findViewById(id);
      if (lblPraviousPrice == null) {
        break missingId;
      }

      id = R.id.lbl_price;
      TextView lblPrice = rootView.findViewById(id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.lbl_product_cat;
      TextView lblProductCat = rootView.findViewById(id);
      if (lblProductCat == null) {
        break missingId;
      }

      id = R.id.lbl_product_title;
      TextView lblProductTitle = rootView.findViewById(id);
      if (lblProductTitle == null) {
        break missingId;
      }

      id = R.id.picFrame;
      RelativeLayout picFrame = rootView.findViewById(id);
      if (picFrame == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.zero_qyt_tv;
      TextView zeroQytTv = rootView.findViewById(id);
      if (zeroQytTv == null) {
        break missingId;
      }

      return new RowProductHorizontalBinding((FrameLayout) rootView, btnAddToCart, cardView, imgFav,
          imgLine, imgProduct, layoutLastprice, layoutOfferPrice, lblCurrentCurrency,
          lblCurrentPrice, lblOffer, lblPraviousCurrency, lblPraviousPrice, lblPrice, lblProductCat,
          lblProductTitle, picFrame, progressBar, zeroQytTv);
    }
    // Turns the id into a package:type/entry resource name for the message, e.g. one ending in
    // id/imgLine when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
