/*
 * Holds a typed reference to the WebView with id lbl_description in the activity_pages layout,
 * whose root is a CoordinatorLayout. inflate builds the layout and passes it to bind, which looks
 * up that one view and throws an exception naming the id when it is absent.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class ActivityPagesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This view is a WebView, so its content is loaded through WebView methods rather than setText.
   */
  @NonNull
  public final WebView lblDescription;

  private ActivityPagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WebView lblDescription) {
    this.rootView = rootView;
    this.lblDescription = lblDescription;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is added to it only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lbl_description;
      WebView lblDescription = rootView.findViewById(id);
      if (lblDescription == null) {
        break missingId;
      }

      // The cast expects a CoordinatorLayout root and raises ClassCastException for any other
      // type.
      return new ActivityPagesBinding((CoordinatorLayout) rootView, lblDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
