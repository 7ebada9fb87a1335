/*
 * Binds the dialog_webview resource: a FrameLayout root with a close ImageView, a shimmer
 * placeholder layout and a WebView, all required. The inflate overloads inflate the resource and
 * pass it to bind. bind looks up the three children in order and builds the holder, or throws
 * naming the first absent ID.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import sa.eldarel.matajer.R;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final WebView webView;

  private DialogWebviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.shimmerView = shimmerView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the inflated FrameLayout rather than the parent.
    // Attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The order is closeButton, shimmerView, webView. If shimmerView and webView are both missing,
    // only shimmerView is reported, since the break ends the checks.
    missingId: {
      ImageView closeButton = rootView.findViewById(R.id.closeButton);
      if (closeButton == null) {
        id = R.id.closeButton;
        break missingId;
      }

      ShimmerFrameLayout shimmerView = rootView.findViewById(R.id.shimmerView);
      if (shimmerView == null) {
        id = R.id.shimmerView;
        break missingId;
      }

      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        id = R.id.webView;
        break missingId;
      }

      // The cast assumes the resource's top element is a FrameLayout; a different root type would
      // throw ClassCastException here.
      return new DialogWebviewBinding((FrameLayout) rootView, closeButton, shimmerView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
