/*
 * Binds the fragment_nav1_home_brands layout into a holder of six typed views: a no-result state
 * with its label, the page content with its refresh wrapper and brands list, and a shimmer
 * container. inflate builds the tree and passes its root to bind. bind looks each view up in
 * declaration order and creates the holder only when all six are found. The first missing one ends
 * binding with a NullPointerException naming its id.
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

public final class FragmentNav1HomeBrandsBinding implements ViewBinding {
  /**
   * Private, so the root is exposed only as getRoot(). It is typed as FrameLayout because bind
   * casts it to that.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutNoResult;

  @NonNull
  public final TextView lblNoResult;

  @NonNull
  public final LinearLayout pageContent;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvBrands;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentNav1HomeBrandsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutNoResult, @NonNull TextView lblNoResult,
      @NonNull LinearLayout pageContent, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView rvBrands, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.layoutNoResult = layoutNoResult;
    this.lblNoResult = lblNoResult;
    this.pageContent = pageContent;
    this.pullToRefresh = pullToRefresh;
    this.rvBrands = rvBrands;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNav1HomeBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the returned root is detached, and its layout params
    // are left for whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNav1HomeBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attachment happens afterwards through
    // addView, so the inflated root itself, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_nav1_home_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNav1HomeBrandsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_no_result;
      // findViewById also checks the view it is called on, so an id placed on the root itself
      // would satisfy this lookup.
      LinearLayout layoutNoResult = rootView.findViewById(id);
      if (layoutNoResult == null) {
        break missingId;
      }

      id = R.id.lbl_no_result;
      TextView lblNoResult = rootView.findViewById(id);
      if (lblNoResult == null) {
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

      id = R.id.rv_brands;
      RecyclerView rvBrands = rootView.findViewById(id);
      if (rvBrands == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException if the
      // layout's top element is not a FrameLayout.
      return new FragmentNav1HomeBrandsBinding((FrameLayout) rootView, layoutNoResult, lblNoResult,
          pageContent, pullToRefresh, rvBrands, shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
