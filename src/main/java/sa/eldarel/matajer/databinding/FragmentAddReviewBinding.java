/*
 * Binds the views of the fragment_add_review layout, whose top element must be a RelativeLayout,
 * to final typed fields. inflate builds the tree and passes its root to bind. bind searches for
 * each required ID in turn and creates the binding through the private constructor only when all
 * are present; otherwise it throws a NullPointerException naming the first ID not found. Some
 * fields use RoundedImageView and MaterialRatingBar from outside libraries, and the layout must
 * supply views of those types under their IDs.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sa.eldarel.matajer.R;

public final class FragmentAddReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; the public fields hold views that bind found by ID
   * within this tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddReview;

  @NonNull
  public final RoundedImageView imgProduct;

  @NonNull
  public final ImageView imgReview;

  @NonNull
  public final RelativeLayout layoutDiscountPrice;

  @NonNull
  public final TextView lblCurrentCurrency;

  @NonNull
  public final TextView lblCurrentPrice;

  @NonNull
  public final TextView lblPraviousCurrency;

  @NonNull
  public final TextView lblPraviousPrice;

  @NonNull
  public final TextView lblProductCat;

  @NonNull
  public final TextView lblProductTitle;

  @NonNull
  public final TextView lblRate;

  @NonNull
  public final MaterialRatingBar ratingRate;

  @NonNull
  public final EditText txtReviewDescription;

  /**
   * Reached only from bind, after each argument has been checked for null, so no field is ever
   * null.
   */
  private FragmentAddReviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddReview,
      @NonNull RoundedImageView imgProduct, @NonNull ImageView imgReview,
      @NonNull RelativeLayout layoutDiscountPrice, @NonNull TextView lblCurrentCurrency,
      @NonNull TextView lblCurrentPrice, @NonNull TextView lblPraviousCurrency,
      @NonNull TextView lblPraviousPrice, @NonNull TextView lblProductCat,
      @NonNull TextView lblProductTitle, @NonNull TextView lblRate,
      @NonNull MaterialRatingBar ratingRate, @NonNull EditText txtReviewDescription) {
    this.rootView = rootView;
    this.btnAddReview = btnAddReview;
    this.imgProduct = imgProduct;
    this.imgReview = imgReview;
    this.layoutDiscountPrice = layoutDiscountPrice;
    this.lblCurrentCurrency = lblCurrentCurrency;
    this.lblCurrentPrice = lblCurrentPrice;
    this.lblPraviousCurrency = lblPraviousCurrency;
    this.lblPraviousPrice = lblPraviousPrice;
    this.lblProductCat = lblProductCat;
    this.lblProductTitle = lblProductTitle;
    this.lblRate = lblRate;
    this.ratingRate = ratingRate;
    this.txtReviewDescription = txtReviewDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the root is returned unattached and without
   * LayoutParams from any container.
   */
  @NonNull
  public static FragmentAddReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams; the explicit addView below does the attaching, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up IDs in the order written, from btn_add_review to txt_review_description; the first
   * null result breaks out with id still set to that ID. A view of the wrong type under an ID
   * throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static FragmentAddReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_review;
      Button btnAddReview = rootView.findViewById(id);
      if (btnAddReview == null) {
        break missingId;
      }

      id = R.id.img_product;
      RoundedImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.img_review;
      ImageView imgReview = rootView.findViewById(id);
      if (imgReview == null) {
        break missingId;
      }

      id = R.id.layout_discount_price;
      RelativeLayout layoutDiscountPrice = rootView.findViewById(id);
      if (layoutDiscountPrice == null) {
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

      id = R.id.lbl_rate;
      TextView lblRate = rootView.findViewById(id);
      if (lblRate == null) {
        break missingId;
      }

      id = R.id.rating_rate;
      // Assigned to MaterialRatingBar, so the view under rating_rate must be that class or a
      // subclass.
      MaterialRatingBar ratingRate = rootView.findViewById(id);
      if (ratingRate == null) {
        break missingId;
      }

      id = R.id.txt_review_description;
      EditText txtReviewDescription = rootView.findViewById(id);
      if (txtReviewDescription == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast of rootView throws
      // ClassCastException if bind was handed a view that is not a RelativeLayout.
      return new FragmentAddReviewBinding((RelativeLayout) rootView, btnAddReview, imgProduct,
          imgReview, layoutDiscountPrice, lblCurrentCurrency, lblCurrentPrice, lblPraviousCurrency,
          lblPraviousPrice, lblProductCat, lblProductTitle, lblRate, ratingRate, txtReviewDescription);
    }
    // Resolves the failed id to its resource name, for example one ending in id/lbl_rate when only
    // that view is absent. It reports the name through a NullPointerException, so bind never
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
