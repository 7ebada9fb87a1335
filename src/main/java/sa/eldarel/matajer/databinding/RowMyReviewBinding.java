/*
 * Wraps an inflated row_my_review layout in typed fields for a review row: product image and
 * title, category, current and previous price with their currencies, an offer-price container, the
 * rating bar, review text and date, and a RecyclerView for photos. Factory calls go through bind,
 * which resolves all twelve child ids in order and throws on the first absent one, so an instance
 * never carries a null view. The fields are final, so a binding stays tied to the one view tree it
 * was built from.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sa.eldarel.matajer.R;

public final class RowMyReviewBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final RoundedImageView imgProduct;

  /**
   * Looked up separately from the four price and currency labels; bind does not check that those
   * labels sit inside it.
   */
  public final RelativeLayout layoutOfferPrice;

  public final TextView lblCurrentCurrency;

  public final TextView lblCurrentPrice;

  public final TextView lblPraviousCurrency;

  public final TextView lblPraviousPrice;

  public final TextView lblProductCat;

  public final TextView lblProductTitle;

  public final TextView lblRateDate;

  public final TextView rateContent;

  public final MaterialRatingBar ratingRate;

  /**
   * Only the RecyclerView itself is bound; nothing here sets an adapter or layout manager on it.
   */
  public final RecyclerView rvPhotos;

  private RowMyReviewBinding(LinearLayout rootView, RoundedImageView imgProduct,
      RelativeLayout layoutOfferPrice, TextView lblCurrentCurrency, TextView lblCurrentPrice,
      TextView lblPraviousCurrency, TextView lblPraviousPrice, TextView lblProductCat,
      TextView lblProductTitle, TextView lblRateDate, TextView rateContent,
      MaterialRatingBar ratingRate, RecyclerView rvPhotos) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.layoutOfferPrice = layoutOfferPrice;
    this.lblCurrentCurrency = lblCurrentCurrency;
    this.lblCurrentPrice = lblCurrentPrice;
    this.lblPraviousCurrency = lblPraviousCurrency;
    this.lblPraviousPrice = lblPraviousPrice;
    this.lblProductCat = lblProductCat;
    this.lblProductTitle = lblProductTitle;
    this.lblRateDate = lblRateDate;
    this.rateContent = rateContent;
    this.ratingRate = ratingRate;
    this.rvPhotos = rvPhotos;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowMyReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowMyReviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs layout params at inflation; attaching happens below and only when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_my_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowMyReviewBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the failing view;
    // e.g. a layout missing both rating_rate and rv_photos reports rating_rate, the earlier of the
    // two.
    missingId: {
      id = R.id.img_product;
      RoundedImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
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

      id = R.id.lbl_rate_date;
      TextView lblRateDate = rootView.findViewById(id);
      if (lblRateDate == null) {
        break missingId;
      }

      id = R.id.rate_content;
      TextView rateContent = rootView.findViewById(id);
      if (rateContent == null) {
        break missingId;
      }

      id = R.id.rating_rate;
      MaterialRatingBar ratingRate = rootView.findViewById(id);
      if (ratingRate == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve lookups pass, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new RowMyReviewBinding((LinearLayout) rootView, imgProduct, layoutOfferPrice,
          lblCurrentCurrency, lblCurrentPrice, lblPraviousCurrency, lblPraviousPrice, lblProductCat,
          lblProductTitle, lblRateDate, rateContent, ratingRate, rvPhotos);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; an id
    // unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
