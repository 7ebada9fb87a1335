/*
 * Binds the row_specification layout, a LinearLayout holding a key label and a value label. The
 * inflate overloads inflate the layout and hand the root to bind. bind takes the container from
 * the root and finds the two labels by ID, throwing with the missing ID's name if either is
 * absent.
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

public final class RowSpecificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child; it and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout layoutSpecification;

  @NonNull
  public final TextView lblKey;

  @NonNull
  public final TextView lblValue;

  private RowSpecificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSpecification, @NonNull TextView lblKey,
      @NonNull TextView lblValue) {
    this.rootView = rootView;
    this.layoutSpecification = layoutSpecification;
    this.lblKey = lblKey;
    this.lblValue = lblValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so parent only supplies layout params; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpecificationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup and before id is first assigned. This compiles because
      // only breaks that follow an assignment reach the code that reads id, and a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout layoutSpecification = (LinearLayout) rootView;

      id = R.id.lbl_key;
      TextView lblKey = rootView.findViewById(id);
      if (lblKey == null) {
        break missingId;
      }

      id = R.id.lbl_value;
      TextView lblValue = rootView.findViewById(id);
      if (lblValue == null) {
        break missingId;
      }

      return new RowSpecificationBinding((LinearLayout) rootView, layoutSpecification, lblKey,
          lblValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
