/*
 * Binds the row_home_review_horizental layout, a ConstraintLayout root holding the ImageView iv,
 * two TextViews, lblUserName and rateContent, and a MaterialRatingBar, to typed fields. inflate
 * creates the tree and passes it to bind, which resolves the four children by ID and throws on the
 * first one it cannot find. A returned binding therefore never holds a null view.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sa.eldarel.matajer.R;

public final class RowHomeReviewHorizentalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView lblUserName;

  @NonNull
  public final TextView rateContent;

  @NonNull
  public final MaterialRatingBar ratingRate;

  private RowHomeReviewHorizentalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView lblUserName, @NonNull TextView rateContent,
      @NonNull MaterialRatingBar ratingRate) {
    this.rootView = rootView;
    this.iv = iv;
    this.lblUserName = lblUserName;
    this.rateContent = rateContent;
    this.ratingRate = ratingRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeReviewHorizentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeReviewHorizentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. Attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_home_review_horizental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeReviewHorizentalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv, lbl_userName, rate_content, then rating_rate. The first that returns null
    // breaks here, and the shared id names it in the exception, so a missing rate_content is
    // reported even though iv and lbl_userName were found.
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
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

      return new RowHomeReviewHorizentalBinding((ConstraintLayout) rootView, iv, lblUserName,
          rateContent, ratingRate);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
