/*
 * Binds the five views of the notifications layout, under a LinearLayout root. The inflate
 * overloads inflate R.layout.fragment_nav5_account_notifications and pass the root to bind. bind
 * looks up each required id in order and either builds the object or throws, naming the first id
 * it could not find. page_content, pullToRefresh and shimmer_view_container are the same id names
 * the my-reviews binding uses, so both look up the same id values, each within its own tree.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import sa.eldarel.matajer.R;

public final class FragmentNav5AccountNotificationsBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNoNotifications;

  @NonNull
  public final FrameLayout pageContent;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Called only by bind, after all five lookups returned non-null views.
   */
  private FragmentNav5AccountNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoNotifications, @NonNull FrameLayout pageContent,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView rvNotification,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.layoutNoNotifications = layoutNoNotifications;
    this.pageContent = pageContent;
    this.pullToRefresh = pullToRefresh;
    this.rvNotification = rvNotification;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNav5AccountNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout's root. Attaching, when
   * requested, happens afterwards via addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentNav5AccountNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nav5_account_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the given view and its subtree. Each view is cast through its assignment, so a
   * mismatched class under a listed id throws ClassCastException.
   */
  @NonNull
  public static FragmentNav5AccountNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is set just before each search, a break leaves it at the missing view's id. For
    // example, if layout_no_notifications exists but page_content does not, R.id.page_content is
    // reported and the remaining three ids are skipped.
    missingId: {
      id = R.id.layout_no_notifications;
      LinearLayout layoutNoNotifications = rootView.findViewById(id);
      if (layoutNoNotifications == null) {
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

      id = R.id.rv_notification;
      RecyclerView rvNotification = rootView.findViewById(id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // Reached only when nothing was missing. Casting the root throws unless it is a
      // LinearLayout.
      return new FragmentNav5AccountNotificationsBinding((LinearLayout) rootView,
          layoutNoNotifications, pageContent, pullToRefresh, rvNotification, shimmerViewContainer);
    }
    // Reports the id's resource name in package:id/entry form rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
