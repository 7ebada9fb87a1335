/*
 * Binds R.layout.fragment_filter_results: its FrameLayout root plus seven child views found by ID
 * and stored in final fields. inflate creates the tree and passes it to bind, which can also be
 * called on a tree inflated elsewhere. bind checks each lookup in turn and throws a
 * NullPointerException with that view's resource name at the first null, so every field of a
 * returned binding is set.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import sa.eldarel.matajer.R;

/**
 * Public fields are final and set once in the constructor, so a binding always points at the tree
 * it was bound to; a newly inflated tree needs a new instance.
 */
public final class FragmentFilterResultsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutNoResult;

  @NonNull
  public final TextView lblNoResult;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout pageContent;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentFilterResultsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutNoResult, @NonNull TextView lblNoResult,
      @NonNull NestedScrollView nestedScroll, @NonNull LinearLayout pageContent,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView rvProducts,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.layoutNoResult = layoutNoResult;
    this.lblNoResult = lblNoResult;
    this.nestedScroll = nestedScroll;
    this.pageContent = pageContent;
    this.pullToRefresh = pullToRefresh;
    this.rvProducts = rvProducts;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, and the caller must
    // place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root rather than parent, which
    // is what bind expects; parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_filter_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment comes before binding, so a missing view throws after the root has been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFilterResultsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id still
    // holding the unfound ID. For example, if layout_no_result is found but lbl_no_result is
    // missing, id is left at R.id.lbl_no_result.
    missingId: {
      id = R.id.layout_no_result;
      LinearLayout layoutNoResult = (LinearLayout) rootView.findViewById(id);
      if (layoutNoResult == null) {
        break missingId;
      }

      id = R.id.lbl_no_result;
      TextView lblNoResult = (TextView) rootView.findViewById(id);
      if (lblNoResult == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = (NestedScrollView) rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.page_content;
      LinearLayout pageContent = (LinearLayout) rootView.findViewById(id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = (RecyclerView) rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a root that is not a FrameLayout throws
      // ClassCastException only when no child is missing.
      return new FragmentFilterResultsBinding((FrameLayout) rootView, layoutNoResult, lblNoResult,
          nestedScroll, pageContent, pullToRefresh, rvProducts, shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
