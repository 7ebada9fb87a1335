/*
 * Wraps the root of the row_address_placeholder layout without resolving any child views, so
 * getRoot is its only way to reach a view.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowAddressPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowAddressPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddressPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddressPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_address_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddressPlaceholderBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so a null root is the only check. It is reported with the
    // parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowAddressPlaceholderBinding((LinearLayout) rootView);
  }
}
