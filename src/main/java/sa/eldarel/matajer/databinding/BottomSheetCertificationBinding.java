/*
 * Binds the certification bottom sheet, which holds a zoomable PhotoView and a WebView under a
 * LinearLayout root. The root doubles as designBottomSheet. bind finds the two children by id
 * before constructing the holder, and throws with the resource name of the first one that is
 * missing.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import sa.eldarel.matajer.R;

public final class BottomSheetCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final LinearLayout designBottomSheet;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final WebView webview;

  private BottomSheetCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout designBottomSheet, @NonNull PhotoView photoView,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.designBottomSheet = designBottomSheet;
    this.photoView = photoView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. Attaching happens before bind, so a
   * failed bind still leaves the view in parent.
   */
  @NonNull
  public static BottomSheetCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCertificationBinding bind(@NonNull View rootView) {
    // Cast first, outside the labelled block, so a root that is not a LinearLayout fails with
    // ClassCastException before any lookup.
    LinearLayout designBottomSheet = (LinearLayout) rootView;

    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only photoView and webview are looked up; the root needs no search because it is the view
    // itself.
    missingId: {
      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new BottomSheetCertificationBinding((LinearLayout) rootView, designBottomSheet,
          photoView, webview);
    }
    // Reached only through a break. getResourceName maps id to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
