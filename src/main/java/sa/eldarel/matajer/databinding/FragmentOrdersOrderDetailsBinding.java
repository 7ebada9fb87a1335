/*
 * Binds R.layout.fragment_orders_order_details, holding its LinearLayout root plus seven
 * descendants: four TextViews, a SwipeRefreshLayout, a RecyclerView and a ShimmerFrameLayout.
 * Either inflate overload produces the root and hands it to bind. bind resolves every ID before it
 * builds the holder, so a caller never receives a partly bound instance.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import sa.eldarel.matajer.R;

public final class FragmentOrdersOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCurrentPrice;

  @NonNull
  public final TextView lblNoOfproducts;

  @NonNull
  public final TextView lblPraviousPrice;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvOrderProducts;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Only bind calls this, once all seven views are known to be non-null.
   */
  private FragmentOrdersOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblCurrentPrice, @NonNull TextView lblNoOfproducts,
      @NonNull TextView lblPraviousPrice, @NonNull TextView lblPrice,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView rvOrderProducts,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.lblCurrentPrice = lblCurrentPrice;
    this.lblNoOfproducts = lblNoOfproducts;
    this.lblPraviousPrice = lblPraviousPrice;
    this.lblPrice = lblPrice;
    this.pullToRefresh = pullToRefresh;
    this.rvOrderProducts = rvOrderProducts;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the layout root. When a parent is
    // given, it is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_orders_order_details, parent, false);
    // Adding here needs a non-null parent; when attachToParent is false, the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // IDs are checked in declaration order. If lbl_current_price is present and lbl_noOfproducts
    // is absent, the block exits after the second lookup and the later views are never searched.
    missingId: {
      id = R.id.lbl_current_price;
      TextView lblCurrentPrice = rootView.findViewById(id);
      if (lblCurrentPrice == null) {
        break missingId;
      }

      id = R.id.lbl_noOfproducts;
      TextView lblNoOfproducts = rootView.findViewById(id);
      if (lblNoOfproducts == null) {
        break missingId;
      }

      id = R.id.lbl_pravious_price;
      TextView lblPraviousPrice = rootView.findViewById(id);
      if (lblPraviousPrice == null) {
        break missingId;
      }

      id = R.id.lbl_price;
      TextView lblPrice = rootView.findViewById(id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rv_order_products;
      RecyclerView rvOrderProducts = rootView.findViewById(id);
      if (rvOrderProducts == null) {
        break missingId;
      }

      // The lookup searches only under this root, so the same ID in another layout does not
      // interfere.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new FragmentOrdersOrderDetailsBinding((LinearLayout) rootView, lblCurrentPrice,
          lblNoOfproducts, lblPraviousPrice, lblPrice, pullToRefresh, rvOrderProducts,
          shimmerViewContainer);
    }
    // Resolves the ID to its resource name so the exception names the view, then throws
    // NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
