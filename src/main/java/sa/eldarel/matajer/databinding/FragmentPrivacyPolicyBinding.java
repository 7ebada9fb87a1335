/*
 * Binds R.layout.fragment_privacy_policy, exposing a SwipeRefreshLayout, a ShimmerFrameLayout and
 * a WebView found under a LinearLayout root. Every inflation path goes through bind, which looks
 * up all three views in order and throws on the first absent ID, naming it.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import sa.eldarel.matajer.R;

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final WebView webViewLinkContent;

  /**
   * Receives the three views only after bind has confirmed that each one exists.
   */
  private FragmentPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull WebView webViewLinkContent) {
    this.rootView = rootView;
    this.pullToRefresh = pullToRefresh;
    this.shimmerViewContainer = shimmerViewContainer;
    this.webViewLinkContent = webViewLinkContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the returned view the layout
    // root, whether or not a parent is supplied.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    // If the flag is true and the parent is null, this fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Exiting the block early skips construction, and id then names the missing view. For example,
    // it holds R.id.webViewLinkContent if the first two lookups succeeded.
    missingId: {
      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.webViewLinkContent;
      WebView webViewLinkContent = rootView.findViewById(id);
      if (webViewLinkContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentPrivacyPolicyBinding((LinearLayout) rootView, pullToRefresh,
          shimmerViewContainer, webViewLinkContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
