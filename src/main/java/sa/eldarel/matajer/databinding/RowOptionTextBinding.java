/*
 * Wraps the row_option_text layout, exposing its root LinearLayout and two required TextViews as
 * final fields. Callers can inflate a new tree, optionally attaching it to a parent, or bind a
 * view that already exists. Either path checks lbl_addiontal_price before lbl_content and rejects
 * a tree that lacks either one.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowOptionTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblAddiontalPrice;

  /**
   * RowOptionContentBinding looks up the same lbl_content ID. Each binding searches only within
   * its own root, so the two never return each other's view.
   */
  @NonNull
  public final TextView lblContent;

  private RowOptionTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblAddiontalPrice, @NonNull TextView lblContent) {
    this.rootView = rootView;
    this.lblAddiontalPrice = lblAddiontalPrice;
    this.lblContent = lblContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOptionTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters derived from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_option_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOptionTextBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path on the first missing view.
    int id;
    missingId: {
      // Checked first, so if both views are absent, the error reports lbl_addiontal_price.
      id = R.id.lbl_addiontal_price;
      TextView lblAddiontalPrice = rootView.findViewById(id);
      if (lblAddiontalPrice == null) {
        break missingId;
      }

      id = R.id.lbl_content;
      TextView lblContent = rootView.findViewById(id);
      if (lblContent == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new RowOptionTextBinding((LinearLayout) rootView, lblAddiontalPrice, lblContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
