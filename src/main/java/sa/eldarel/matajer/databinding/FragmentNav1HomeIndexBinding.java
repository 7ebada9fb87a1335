/*
 * Binds the fragment_nav1_home_index layout. inflate creates the tree, and bind collects an
 * empty-state label, a LockableNestedScrollView page, a refresh wrapper, a list and a shimmer
 * container into fields that never change. The lookups in bind run in a fixed order and stop at
 * the first null result, reporting that id's resource name, so a returned holder never has a null
 * view.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.utility.LockableNestedScrollView;

public final class FragmentNav1HomeIndexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyTextview;

  /**
   * Typed as the app's LockableNestedScrollView, so the view with this id must be that class;
   * otherwise the assignment from findViewById's generic result fails with ClassCastException.
   */
  @NonNull
  public final LockableNestedScrollView pageContent;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvBranchs;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentNav1HomeIndexBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyTextview, @NonNull LockableNestedScrollView pageContent,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView rvBranchs,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.emptyTextview = emptyTextview;
    this.pageContent = pageContent;
    this.pullToRefresh = pullToRefresh;
    this.rvBranchs = rvBranchs;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNav1HomeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNav1HomeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params while still returning the root for bind; a true flag with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.fragment_nav1_home_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNav1HomeIndexBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.empty_textview;
      TextView emptyTextview = rootView.findViewById(id);
      if (emptyTextview == null) {
        break missingId;
      }

      // The id page_content also appears in the other layouts bound in this package, but the
      // lookup is scoped to this rootView, so only this tree is searched.
      id = R.id.page_content;
      LockableNestedScrollView pageContent = rootView.findViewById(id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rv_branchs;
      RecyclerView rvBranchs = rootView.findViewById(id);
      if (rvBranchs == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new FragmentNav1HomeIndexBinding((FrameLayout) rootView, emptyTextview, pageContent,
          pullToRefresh, rvBranchs, shimmerViewContainer);
    }
    // Reached only through a break, so id holds the one lookup that returned null, for example
    // R.id.rv_branchs if the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
