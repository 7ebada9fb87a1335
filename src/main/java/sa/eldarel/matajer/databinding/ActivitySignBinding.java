/*
 * Holds typed references to the views of the activity_sign layout: a frame for the main content
 * and a toolbar container, both under a LinearLayout root. inflate builds the layout and passes it
 * to bind, which looks up the two views in order and throws, naming the first missing id, when
 * either is absent.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentSignMainContent;

  /**
   * The toolbar area is a plain LinearLayout, not a Toolbar widget.
   */
  @NonNull
  public final LinearLayout toolbarLayoutSign;

  private ActivitySignBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentSignMainContent, @NonNull LinearLayout toolbarLayoutSign) {
    this.rootView = rootView;
    this.fragmentSignMainContent = fragmentSignMainContent;
    this.toolbarLayoutSign = toolbarLayoutSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is added to it only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if both ids are missing the exception names fragment_sign_main_content.
      id = R.id.fragment_sign_main_content;
      FrameLayout fragmentSignMainContent = rootView.findViewById(id);
      if (fragmentSignMainContent == null) {
        break missingId;
      }

      id = R.id.toolbarLayoutSign;
      LinearLayout toolbarLayoutSign = rootView.findViewById(id);
      if (toolbarLayoutSign == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout and raises ClassCastException for any other type.
      return new ActivitySignBinding((LinearLayout) rootView, fragmentSignMainContent,
          toolbarLayoutSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
