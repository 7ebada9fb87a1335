/*
 * Binds the row_review_comment layout: its LinearLayout root, exposed both by getRoot and as
 * categoryComponent, plus five children found by id. They are a date label, a user name label, a
 * content label, a MaterialRatingBar and a RecyclerView. Both inflate overloads end in bind. bind
 * builds the object only when all five lookups succeed, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sa.eldarel.matajer.R;

public final class RowReviewCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself rather than a child, so it is the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout categoryComponent;

  @NonNull
  public final TextView lblRateDate;

  @NonNull
  public final TextView lblUserName;

  @NonNull
  public final TextView rateContent;

  @NonNull
  public final MaterialRatingBar ratingRate;

  /**
   * Found under rv_photos. The binding only holds it; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvPhotos;

  private RowReviewCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryComponent, @NonNull TextView lblRateDate,
      @NonNull TextView lblUserName, @NonNull TextView rateContent,
      @NonNull MaterialRatingBar ratingRate, @NonNull RecyclerView rvPhotos) {
    this.rootView = rootView;
    this.categoryComponent = categoryComponent;
    this.lblRateDate = lblRateDate;
    this.lblUserName = lblUserName;
    this.rateContent = rateContent;
    this.ratingRate = ratingRate;
    this.rvPhotos = rvPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReviewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReviewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent gives layout params but the inflater returns the row root; if
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_review_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReviewCommentBinding bind(@NonNull View rootView) {
    // Cast before the labeled block, so a root that is not a LinearLayout throws
    // ClassCastException before any child lookup runs.
    LinearLayout categoryComponent = (LinearLayout) rootView;

    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Checked in this order, so with both rate_content and rv_photos absent the error names
      // rate_content.
      id = R.id.lbl_rate_date;
      TextView lblRateDate = (TextView) rootView.findViewById(id);
      if (lblRateDate == null) {
        break missingId;
      }

      id = R.id.lbl_userName;
      TextView lblUserName = (TextView) rootView.findViewById(id);
      if (lblUserName == null) {
        break missingId;
      }

      id = R.id.rate_content;
      TextView rateContent = (TextView) rootView.findViewById(id);
      if (rateContent == null) {
        break missingId;
      }

      id = R.id.rating_rate;
      MaterialRatingBar ratingRate = (MaterialRatingBar) rootView.findViewById(id);
      if (ratingRate == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = (RecyclerView) rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      return new RowReviewCommentBinding((LinearLayout) rootView, categoryComponent, lblRateDate,
          lblUserName, rateContent, ratingRate, rvPhotos);
    }
    // getResourceName returns the package:type/entry form, for example ending in id/rating_rate
    // when the rating bar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
