/*
 * Gives typed access to the views of the web-view screen: a toolbar with a title, a frame, a
 * progress bar and a WebView, all under a RelativeLayout root. inflate creates the layout and
 * defers to bind. bind resolves the five children by id in order and builds the holder only when
 * every one is present. Otherwise it throws with the resource name of the first missing id.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class ActivityWebViewBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewLinkContent;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frame,
      @NonNull ProgressBar progressBar, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull WebView webViewLinkContent) {
    this.rootView = rootView;
    this.frame = frame;
    this.progressBar = progressBar;
    this.title = title;
    this.toolbar = toolbar;
    this.webViewLinkContent = webViewLinkContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. Attaching happens before bind, so if a
   * lookup then fails, the view has already been added to parent.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById casts to the declared type. A view with this id but a different class
      // therefore fails with ClassCastException rather than giving null.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webViewLinkContent;
      WebView webViewLinkContent = rootView.findViewById(id);
      if (webViewLinkContent == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((RelativeLayout) rootView, frame, progressBar, title,
          toolbar, webViewLinkContent);
    }
    // For example, if webViewLinkContent is absent, id still holds R.id.webViewLinkContent and the
    // message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
