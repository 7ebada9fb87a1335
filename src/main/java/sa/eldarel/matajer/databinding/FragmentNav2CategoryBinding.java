/*
 * Binds the fragment_nav2_category layout, whose root is a CoordinatorLayout rather than the
 * FrameLayout used by the other bindings here. inflate creates the tree, and bind resolves nine
 * children in a fixed order, among them three RecyclerViews, an app bar, a refresh wrapper and a
 * shimmer container. Each lookup must succeed before the next runs. The first failure is reported
 * through a NullPointerException built from the id's resource name, and success yields a holder
 * whose fields never change.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import sa.eldarel.matajer.R;

public final class FragmentNav2CategoryBinding implements ViewBinding {
  /**
   * getRoot returns this with CoordinatorLayout as its declared type, narrowing the View return
   * type of ViewBinding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView emptyTextview;

  @NonNull
  public final TextView lblMore;

  @NonNull
  public final LinearLayout pageContent;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvBrands;

  @NonNull
  public final RecyclerView rvMainCats;

  @NonNull
  public final RecyclerView rvParentCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentNav2CategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView emptyTextview, @NonNull TextView lblMore,
      @NonNull LinearLayout pageContent, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView rvBrands, @NonNull RecyclerView rvMainCats,
      @NonNull RecyclerView rvParentCategory, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyTextview = emptyTextview;
    this.lblMore = lblMore;
    this.pageContent = pageContent;
    this.pullToRefresh = pullToRefresh;
    this.rvBrands = rvBrands;
    this.rvMainCats = rvMainCats;
    this.rvParentCategory = rvParentCategory;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNav2CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; callers add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNav2CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied by hand after inflating, so bind always gets the layout's own root; a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nav2_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNav2CategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_textview;
      TextView emptyTextview = rootView.findViewById(id);
      if (emptyTextview == null) {
        break missingId;
      }

      id = R.id.lbl_more;
      TextView lblMore = rootView.findViewById(id);
      if (lblMore == null) {
        break missingId;
      }

      id = R.id.page_content;
      // Here page_content must be a LinearLayout, while the index binding expects a
      // LockableNestedScrollView under the same id; a type change in the XML must be matched in
      // this declaration.
      LinearLayout pageContent = rootView.findViewById(id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rv_brands;
      RecyclerView rvBrands = rootView.findViewById(id);
      if (rvBrands == null) {
        break missingId;
      }

      id = R.id.rv_main_cats;
      RecyclerView rvMainCats = rootView.findViewById(id);
      if (rvMainCats == null) {
        break missingId;
      }

      id = R.id.rv_parent_category;
      RecyclerView rvParentCategory = rootView.findViewById(id);
      if (rvParentCategory == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root cast is to CoordinatorLayout, so this binding cannot be used on a tree whose top
      // view is of another type.
      return new FragmentNav2CategoryBinding((CoordinatorLayout) rootView, appBarLayout,
          emptyTextview, lblMore, pageContent, pullToRefresh, rvBrands, rvMainCats,
          rvParentCategory, shimmerViewContainer);
    }
    // Example: if rv_parent_category is absent, the first seven lookups succeed, id is left at
    // R.id.rv_parent_category, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
