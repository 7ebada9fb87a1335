/*
 * Binds the fragment_nav2_category_placeholder layout, a FrameLayout root holding one LinearLayout
 * with id page_content. bind resolves that single child or throws a NullPointerException naming
 * the id.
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

public final class FragmentNav2CategoryPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout pageContent;

  private FragmentNav2CategoryPlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout pageContent) {
    this.rootView = rootView;
    this.pageContent = pageContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNav2CategoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNav2CategoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards if asked, so bind receives the placeholder root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_nav2_category_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNav2CategoryPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Only page_content is required; the root is not looked up and is cast to FrameLayout on
    // success.
    missingId: {
      id = R.id.page_content;
      LinearLayout pageContent = rootView.findViewById(id);
      if (pageContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the placeholder's root element is not a FrameLayout.
      return new FragmentNav2CategoryPlaceholderBinding((FrameLayout) rootView, pageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
