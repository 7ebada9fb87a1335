/*
 * Binds R.layout.fragment_orders. The root is kept as a LinearLayout, and fourteen descendants are
 * captured once into public final fields: a TabLayout, four TabItem views, a RecyclerView, a
 * ShimmerFrameLayout, a SwipeRefreshLayout and several containers. Control goes from inflate to
 * bind, or straight into bind, and bind is where all lookups and checks happen. The object built
 * there never refreshes its references, so views later swapped out of the tree are not seen
 * through it.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import sa.eldarel.matajer.R;

public final class FragmentOrdersBinding implements ViewBinding {
  /**
   * The only private field. getRoot returns it typed as LinearLayout, so callers need no cast to
   * use it as the root container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShop;

  @NonNull
  public final TextView emptyTextview;

  @NonNull
  public final LinearLayout layoutNoOrders;

  @NonNull
  public final FrameLayout layoutOrdersContent;

  @NonNull
  public final LinearLayout layoutShowOrders;

  @NonNull
  public final TabLayout ordersTabLayout;

  @NonNull
  public final LinearLayout pageContent;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TabItem tabOrdersCompleted;

  @NonNull
  public final TabItem tabOrdersCurrent;

  @NonNull
  public final TabItem tabOrdersNew;

  @NonNull
  public final TabItem tabOrdersRefused;

  /**
   * Takes the views bind has already found, in the same order as the lookups there; it does no
   * checking of its own.
   */
  private FragmentOrdersBinding(@NonNull LinearLayout rootView, @NonNull Button btnShop,
      @NonNull TextView emptyTextview, @NonNull LinearLayout layoutNoOrders,
      @NonNull FrameLayout layoutOrdersContent, @NonNull LinearLayout layoutShowOrders,
      @NonNull TabLayout ordersTabLayout, @NonNull LinearLayout pageContent,
      @NonNull RecyclerView rvOrders, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TabItem tabOrdersCompleted,
      @NonNull TabItem tabOrdersCurrent, @NonNull TabItem tabOrdersNew,
      @NonNull TabItem tabOrdersRefused) {
    this.rootView = rootView;
    this.btnShop = btnShop;
    this.emptyTextview = emptyTextview;
    this.layoutNoOrders = layoutNoOrders;
    this.layoutOrdersContent = layoutOrdersContent;
    this.layoutShowOrders = layoutShowOrders;
    this.ordersTabLayout = ordersTabLayout;
    this.pageContent = pageContent;
    this.rvOrders = rvOrders;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swiperefresh = swiperefresh;
    this.tabOrdersCompleted = tabOrdersCompleted;
    this.tabOrdersCurrent = tabOrdersCurrent;
    this.tabOrdersNew = tabOrdersNew;
    this.tabOrdersRefused = tabOrdersRefused;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. If the returned root is later added with addView
    // and no params, the container's default layout params apply rather than the ones the XML
    // would get under a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot false lets LayoutInflater build the root's
    // layout params for that parent without adding it. It also keeps the return value the layout
    // root, where attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws NullPointerException,
      // so that combination needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Fourteen lookups in sequence, and the first null exits the block with id still set to that
    // ID. For example, if btn_shop and empty_textview are found but layout_no_orders is not, id
    // equals R.id.layout_no_orders when control reaches the message below.
    missingId: {
      id = R.id.btn_shop;
      Button btnShop = rootView.findViewById(id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.empty_textview;
      TextView emptyTextview = rootView.findViewById(id);
      if (emptyTextview == null) {
        break missingId;
      }

      id = R.id.layout_no_orders;
      LinearLayout layoutNoOrders = rootView.findViewById(id);
      if (layoutNoOrders == null) {
        break missingId;
      }

      id = R.id.layout_Orders_content;
      FrameLayout layoutOrdersContent = rootView.findViewById(id);
      if (layoutOrdersContent == null) {
        break missingId;
      }

      id = R.id.layout_show_orders;
      LinearLayout layoutShowOrders = rootView.findViewById(id);
      if (layoutShowOrders == null) {
        break missingId;
      }

      id = R.id.ordersTabLayout;
      TabLayout ordersTabLayout = rootView.findViewById(id);
      if (ordersTabLayout == null) {
        break missingId;
      }

      id = R.id.page_content;
      LinearLayout pageContent = rootView.findViewById(id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = rootView.findViewById(id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      // The four tab lookups are required like every other view: if any one of them is absent, the
      // whole bind fails.
      id = R.id.tab_orders_completed;
      TabItem tabOrdersCompleted = rootView.findViewById(id);
      if (tabOrdersCompleted == null) {
        break missingId;
      }

      id = R.id.tab_orders_current;
      TabItem tabOrdersCurrent = rootView.findViewById(id);
      if (tabOrdersCurrent == null) {
        break missingId;
      }

      id = R.id.tab_orders_new;
      TabItem tabOrdersNew = rootView.findViewById(id);
      if (tabOrdersNew == null) {
        break missingId;
      }

      id = R.id.tab_orders_refused;
      TabItem tabOrdersRefused = rootView.findViewById(id);
      if (tabOrdersRefused == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast also requires the root passed
      // in to be a LinearLayout.
      return new FragmentOrdersBinding((LinearLayout) rootView, btnShop, emptyTextview,
          layoutNoOrders, layoutOrdersContent, layoutShowOrders, ordersTabLayout, pageContent,
          rvOrders, shimmerViewContainer, swiperefresh, tabOrdersCompleted, tabOrdersCurrent,
          tabOrdersNew, tabOrdersRefused);
    }
    // The ID is turned into its package:type/entry name, so in the example above the failure ends
    // in id/layout_no_orders rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
