/*
 * Holds typed references to the views of the nav_home_products layout, so callers can reach them
 * without their own lookups. Either inflate overload inflates that layout and hands the new root
 * to bind, and bind can also be called on a root inflated elsewhere. bind looks up fifteen child
 * ids in a fixed order and stops at the first one not found, throwing with that id's resource
 * name. If all fifteen are found, it builds the binding through the private constructor. Every
 * field is final, so a binding keeps the same view objects for its whole life.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Instances come only from bind because the constructor is private, so every instance has passed
 * the null check for each of its views.
 */
public final class NavHomeProductsBinding implements ViewBinding {
  /**
   * This is the layout's root, returned by getRoot; bind fills it by casting the view it receives
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final LinearLayout btnSort;

  @NonNull
  public final TextView emptyTextview;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ImageView imgShowType;

  @NonNull
  public final LinearLayout layoutNoResult;

  @NonNull
  public final LinearLayout layoutReArrange;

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
  public final RelativeLayout searchLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Only stores the references, because bind has already done all lookups and null checks.
   */
  private NavHomeProductsBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout btnFilter, @NonNull LinearLayout btnSort,
      @NonNull TextView emptyTextview, @NonNull LinearLayout filterLayout,
      @NonNull ImageView imgShowType, @NonNull LinearLayout layoutNoResult,
      @NonNull LinearLayout layoutReArrange, @NonNull TextView lblNoResult,
      @NonNull NestedScrollView nestedScroll, @NonNull LinearLayout pageContent,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView rvProducts,
      @NonNull RelativeLayout searchLayout, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFilter = btnFilter;
    this.btnSort = btnSort;
    this.emptyTextview = emptyTextview;
    this.filterLayout = filterLayout;
    this.imgShowType = imgShowType;
    this.layoutNoResult = layoutNoResult;
    this.layoutReArrange = layoutReArrange;
    this.lblNoResult = lblNoResult;
    this.nestedScroll = nestedScroll;
    this.pageContent = pageContent;
    this.pullToRefresh = pullToRefresh;
    this.rvProducts = rvProducts;
    this.searchLayout = searchLayout;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent to take layout parameters from, and
   * nothing is attached.
   */
  @NonNull
  public static NavHomeProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHomeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching is left to the explicit addView below. A true attachToParent with a null parent
    // fails at that addView call.
    View root = inflater.inflate(R.layout.nav_home_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search the given view and its descendants, so this also works on a layout that was
   * inflated by other means, as long as it holds all fifteen ids.
   */
  @NonNull
  public static NavHomeProductsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // The first id whose lookup returns null wins: if both btn_back and btn_sort were absent, the
    // break after btn_back leaves id at R.id.btn_back, and only that name is reported.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      LinearLayout btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      LinearLayout btnSort = rootView.findViewById(id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.empty_textview;
      TextView emptyTextview = rootView.findViewById(id);
      if (emptyTextview == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.img_show_type;
      ImageView imgShowType = rootView.findViewById(id);
      if (imgShowType == null) {
        break missingId;
      }

      id = R.id.layout_no_result;
      LinearLayout layoutNoResult = rootView.findViewById(id);
      if (layoutNoResult == null) {
        break missingId;
      }

      id = R.id.layout_reArrange;
      LinearLayout layoutReArrange = rootView.findViewById(id);
      if (layoutReArrange == null) {
        break missingId;
      }

      id = R.id.lbl_no_result;
      TextView lblNoResult = rootView.findViewById(id);
      if (lblNoResult == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.page_content;
      LinearLayout pageContent = rootView.findViewById(id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout. A root of any other type passes every lookup and
      // then fails here with ClassCastException, not with the missing-view error.
      return new NavHomeProductsBinding((FrameLayout) rootView, btnBack, btnFilter, btnSort,
          emptyTextview, filterLayout, imgShowType, layoutNoResult, layoutReArrange, lblNoResult,
          nestedScroll, pageContent, pullToRefresh, rvProducts, searchLayout, shimmerViewContainer);
    }
    // getResourceName returns the package:type/entry form, so the message names the id as it is
    // written in the layout resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
