/*
 * Holds typed references to the views of the activity_tabby_web_view layout: a close image, a
 * title text, a frame and a WebView, all under a LinearLayout root. inflate builds the layout and
 * passes it to bind, which looks up the four views in order and returns an instance only when all
 * are present. A missing view stops the lookups, and the exception names the first id that was not
 * found.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class ActivityTabbyWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The close control is an ImageView, not a Button.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webViewLinkContent;

  private ActivityTabbyWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout frame, @NonNull TextView title, @NonNull WebView webViewLinkContent) {
    this.rootView = rootView;
    this.close = close;
    this.frame = frame;
    this.title = title;
    this.webViewLinkContent = webViewLinkContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabbyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabbyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is added to it only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tabby_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabbyWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups go close, frame, title, webViewLinkContent; with both title and webViewLinkContent
      // missing, for example, the message names title.
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webViewLinkContent;
      WebView webViewLinkContent = rootView.findViewById(id);
      if (webViewLinkContent == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null views; the root cast expects a
      // LinearLayout.
      return new ActivityTabbyWebViewBinding((LinearLayout) rootView, close, frame, title,
          webViewLinkContent);
    }
    // id still holds the id of the view whose lookup failed, since the block was left right after
    // setting it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
