/*
 * Binds toggle_switch_button into an existing parent rather than producing a root that stands
 * alone. The single inflate overload inflates the layout straight into parent, then runs bind on
 * parent itself. So rootView is the caller's container, and the three children are searched
 * anywhere beneath it. bind throws with the resource name of the first missing id among
 * clickable_wrapper, relative_layout_container and separator.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class ToggleSwitchButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout clickableWrapper;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final View separator;

  private ToggleSwitchButtonBinding(@NonNull View rootView, @NonNull LinearLayout clickableWrapper,
      @NonNull RelativeLayout relativeLayoutContainer, @NonNull View separator) {
    this.rootView = rootView;
    this.clickableWrapper = clickableWrapper;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are added directly to it; this class offers no
    // inflation path that leaves the view unattached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the content to parent. Its return
    // value is not needed, because bind searches parent.
    inflater.inflate(R.layout.toggle_switch_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ToggleSwitchButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.clickable_wrapper;
      LinearLayout clickableWrapper = rootView.findViewById(id);
      if (clickableWrapper == null) {
        break missingId;
      }

      id = R.id.relative_layout_container;
      RelativeLayout relativeLayoutContainer = rootView.findViewById(id);
      if (relativeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so the root may be any view type.
      return new ToggleSwitchButtonBinding(rootView, clickableWrapper, relativeLayoutContainer,
          separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
