/*
 * Holds typed references to the views of the fragment_nav4_favourit layout, whose root is a
 * CoordinatorLayout. The inflate overloads build the view tree from that layout and hand it to
 * bind, which looks up ten child views by id in a fixed order and passes them with the root to the
 * private constructor. Instances are created only through bind, so every public field is set once
 * and is non-null after construction. If any id is not found, bind stops at that view and throws
 * instead of returning a partial binding.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import sa.eldarel.matajer.R;

public final class FragmentNav4FavouritBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnShop;

  @NonNull
  public final TextView emptyTextview;

  @NonNull
  public final LinearLayout layoutEmptyFav;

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

  private FragmentNav4FavouritBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnLogin, @NonNull Button btnShop,
      @NonNull TextView emptyTextview, @NonNull LinearLayout layoutEmptyFav,
      @NonNull NestedScrollView nestedScroll, @NonNull LinearLayout pageContent,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView rvProducts,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnLogin = btnLogin;
    this.btnShop = btnShop;
    this.emptyTextview = emptyTextview;
    this.layoutEmptyFav = layoutEmptyFav;
    this.nestedScroll = nestedScroll;
    this.pageContent = pageContent;
    this.pullToRefresh = pullToRefresh;
    this.rvProducts = rvProducts;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNav4FavouritBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout params and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNav4FavouritBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, while a
    // non-null parent still supplies layout params for that root; attaching, if asked for, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.fragment_nav4_favourit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNav4FavouritBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the id that failed. Lookups stop at the first missing view, so only that one
    // is reported.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById searches the root and its descendants; a view with this id but another class
      // fails the cast with ClassCastException rather than the missing-view message.
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = (Button) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_shop;
      Button btnShop = (Button) rootView.findViewById(id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.empty_textview;
      TextView emptyTextview = (TextView) rootView.findViewById(id);
      if (emptyTextview == null) {
        break missingId;
      }

      id = R.id.layout_empty_fav;
      LinearLayout layoutEmptyFav = (LinearLayout) rootView.findViewById(id);
      if (layoutEmptyFav == null) {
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

      return new FragmentNav4FavouritBinding((CoordinatorLayout) rootView, appBarLayout, btnLogin,
          btnShop, emptyTextview, layoutEmptyFav, nestedScroll, pageContent, pullToRefresh,
          rvProducts, shimmerViewContainer);
    }
    // getResourceName turns the failed id into package:type/entry form; for example, if btn_shop
    // is absent, id holds R.id.btn_shop and the message ends in <package>:id/btn_shop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
