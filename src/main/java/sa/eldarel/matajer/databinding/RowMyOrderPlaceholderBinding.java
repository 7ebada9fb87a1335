/*
 * Wraps an inflated row_my_order_placeholder layout, exposing a card container and a steps
 * container as typed fields. Both inflate overloads end in bind, which finds the two views by id
 * and throws naming the first one absent.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowMyOrderPlaceholderBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final LinearLayout cardView;

  public final LinearLayout layoutSteps;

  private RowMyOrderPlaceholderBinding(LinearLayout rootView, LinearLayout cardView,
      LinearLayout layoutSteps) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutSteps = layoutSteps;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowMyOrderPlaceholderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowMyOrderPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attach false gives parent-based layout params; a true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_my_order_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowMyOrderPlaceholderBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // If card_view is missing the message names it even when layout_steps is also missing, since
    // lookups stop at the first failure.
    missingId: {
      id = R.id.card_view;
      LinearLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layout_steps;
      LinearLayout layoutSteps = rootView.findViewById(id);
      if (layoutSteps == null) {
        break missingId;
      }

      return new RowMyOrderPlaceholderBinding((LinearLayout) rootView, cardView, layoutSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
