/*
 * Binds the six views of the my-reviews layout, under a LinearLayout root. The inflate overloads
 * inflate R.layout.fragment_nav5_account_my_reviews and delegate to bind. bind looks up each id in
 * order and throws on the first one that is missing. The fields pair a RecyclerView inside a
 * SwipeRefreshLayout and a ShimmerFrameLayout with an empty-state layout and text.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import sa.eldarel.matajer.R;

public final class FragmentNav5AccountMyReviewsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyTextview;

  @NonNull
  public final LinearLayout layoutNoReviews;

  @NonNull
  public final FrameLayout pageContent;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Private so that bind, which checks every view first, is the only way to create an instance.
   */
  private FragmentNav5AccountMyReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyTextview, @NonNull LinearLayout layoutNoReviews,
      @NonNull FrameLayout pageContent, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView rvReviews, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.emptyTextview = emptyTextview;
    this.layoutNoReviews = layoutNoReviews;
    this.pageContent = pageContent;
    this.pullToRefresh = pullToRefresh;
    this.rvReviews = rvReviews;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNav5AccountMyReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while forcing attachToRoot to false lets the root get layout parameters
   * from the parent without being added yet. A true attachToParent requires a non-null parent,
   * since addView is then called on it.
   */
  @NonNull
  public static FragmentNav5AccountMyReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nav5_account_my_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById covers the given view and its descendants. A view whose class does not match its
   * local's type throws ClassCastException.
   */
  @NonNull
  public static FragmentNav5AccountMyReviewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id is reported. With empty_textview present and layout_no_reviews
    // absent, id stays at R.id.layout_no_reviews, and page_content and the later ids are not
    // searched.
    missingId: {
      id = R.id.empty_textview;
      TextView emptyTextview = rootView.findViewById(id);
      if (emptyTextview == null) {
        break missingId;
      }

      id = R.id.layout_no_reviews;
      LinearLayout layoutNoReviews = rootView.findViewById(id);
      if (layoutNoReviews == null) {
        break missingId;
      }

      id = R.id.page_content;
      FrameLayout pageContent = rootView.findViewById(id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rv_reviews;
      RecyclerView rvReviews = rootView.findViewById(id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // Only reached once all six views are non-null. The root must be a LinearLayout, or the cast
      // throws.
      return new FragmentNav5AccountMyReviewsBinding((LinearLayout) rootView, emptyTextview,
          layoutNoReviews, pageContent, pullToRefresh, rvReviews, shimmerViewContainer);
    }
    // The resource name, in package:id/entry form, makes the failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
