/*
 * Binds the product-review layout to typed fields so callers can reach its views without looking
 * them up. Both inflate methods build the tree from R.layout.fragment_product_details_reviews and
 * pass its root to bind. bind looks up fourteen child views by id and hands them, with the root,
 * to the private constructor. Because every path ends in bind, a binding exists only when all
 * fourteen views were found. The fields pair a ProgressBar with a count TextView for each index
 * from 1 to 5, alongside two labels, a MaterialRatingBar and a RecyclerView.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sa.eldarel.matajer.R;

public final class FragmentProductDetailsReviewsBinding implements ViewBinding {
  /**
   * getRoot returns this root; it is typed as LinearLayout because bind casts the root view it
   * receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblRatingValue;

  @NonNull
  public final TextView lblReviewCount;

  @NonNull
  public final ProgressBar progressReview1;

  @NonNull
  public final TextView progressReview1Count;

  @NonNull
  public final ProgressBar progressReview2;

  @NonNull
  public final TextView progressReview2Count;

  @NonNull
  public final ProgressBar progressReview3;

  @NonNull
  public final TextView progressReview3Count;

  @NonNull
  public final ProgressBar progressReview4;

  @NonNull
  public final TextView progressReview4Count;

  @NonNull
  public final ProgressBar progressReview5;

  @NonNull
  public final TextView progressReview5Count;

  @NonNull
  public final MaterialRatingBar ratingRate;

  @NonNull
  public final RecyclerView rvReviews;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded; each field is set once here and never reassigned.
   */
  private FragmentProductDetailsReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblRatingValue, @NonNull TextView lblReviewCount,
      @NonNull ProgressBar progressReview1, @NonNull TextView progressReview1Count,
      @NonNull ProgressBar progressReview2, @NonNull TextView progressReview2Count,
      @NonNull ProgressBar progressReview3, @NonNull TextView progressReview3Count,
      @NonNull ProgressBar progressReview4, @NonNull TextView progressReview4Count,
      @NonNull ProgressBar progressReview5, @NonNull TextView progressReview5Count,
      @NonNull MaterialRatingBar ratingRate, @NonNull RecyclerView rvReviews) {
    this.rootView = rootView;
    this.lblRatingValue = lblRatingValue;
    this.lblReviewCount = lblReviewCount;
    this.progressReview1 = progressReview1;
    this.progressReview1Count = progressReview1Count;
    this.progressReview2 = progressReview2;
    this.progressReview2Count = progressReview2Count;
    this.progressReview3 = progressReview3;
    this.progressReview3Count = progressReview3Count;
    this.progressReview4 = progressReview4;
    this.progressReview4Count = progressReview4Count;
    this.progressReview5 = progressReview5;
    this.progressReview5Count = progressReview5Count;
    this.ratingRate = ratingRate;
    this.rvReviews = rvReviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params for the root from,
   * and nothing is attached.
   */
  @NonNull
  public static FragmentProductDetailsReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent given with attachToParent false is used only to build the root's layout params;
   * attaching, when asked, is done afterwards by addView rather than by the inflater.
   */
  @NonNull
  public static FragmentProductDetailsReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_details_reviews, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first one that is missing, so only one
   * missing view is ever reported. For example, if both rating_rate and rv_reviews are absent, the
   * message names rating_rate, because it is checked first.
   */
  @NonNull
  public static FragmentProductDetailsReviewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup so that, after a break, it still holds the id of the view that
    // failed.
    missingId: {
      id = R.id.lbl_rating_value;
      // findViewById searches rootView itself and all of its descendants, and the result is cast
      // to the declared type, so a view of a different class under this id throws
      // ClassCastException here.
      TextView lblRatingValue = rootView.findViewById(id);
      if (lblRatingValue == null) {
        break missingId;
      }

      id = R.id.lbl_review_count;
      TextView lblReviewCount = rootView.findViewById(id);
      if (lblReviewCount == null) {
        break missingId;
      }

      id = R.id.progress_review1;
      ProgressBar progressReview1 = rootView.findViewById(id);
      if (progressReview1 == null) {
        break missingId;
      }

      id = R.id.progress_review1_count;
      TextView progressReview1Count = rootView.findViewById(id);
      if (progressReview1Count == null) {
        break missingId;
      }

      id = R.id.progress_review2;
      ProgressBar progressReview2 = rootView.findViewById(id);
      if (progressReview2 == null) {
        break missingId;
      }

      id = R.id.progress_review2_count;
      TextView progressReview2Count = rootView.findViewById(id);
      if (progressReview2Count == null) {
        break missingId;
      }

      id = R.id.progress_review3;
      ProgressBar progressReview3 = rootView.findViewById(id);
      if (progressReview3 == null) {
        break missingId;
      }

      id = R.id.progress_review3_count;
      TextView progressReview3Count = rootView.findViewById(id);
      if (progressReview3Count == null) {
        break missingId;
      }

      id = R.id.progress_review4;
      ProgressBar progressReview4 = rootView.findViewById(id);
      if (progressReview4 == null) {
        break missingId;
      }

      id = R.id.progress_review4_count;
      TextView progressReview4Count = rootView.findViewById(id);
      if (progressReview4Count == null) {
        break missingId;
      }

      id = R.id.progress_review5;
      ProgressBar progressReview5 = rootView.findViewById(id);
      if (progressReview5 == null) {
        break missingId;
      }

      id = R.id.progress_review5_count;
      TextView progressReview5Count = rootView.findViewById(id);
      if (progressReview5Count == null) {
        break missingId;
      }

      id = R.id.rating_rate;
      MaterialRatingBar ratingRate = rootView.findViewById(id);
      if (ratingRate == null) {
        break missingId;
      }

      id = R.id.rv_reviews;
      RecyclerView rvReviews = rootView.findViewById(id);
      if (rvReviews == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new FragmentProductDetailsReviewsBinding((LinearLayout) rootView, lblRatingValue,
          lblReviewCount, progressReview1, progressReview1Count, progressReview2,
          progressReview2Count, progressReview3, progressReview3Count, progressReview4,
          progressReview4Count, progressReview5, progressReview5Count, ratingRate, rvReviews);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
