/*
 * Binds the row_appointment layout, exposing its LinearLayout root a second time as
 * layoutRadioItem, along with the lbl_content text view. inflate creates the layout and hands its
 * root to bind, which checks only lbl_content.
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

public final class RowAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRadioItem;

  @NonNull
  public final TextView lblContent;

  private RowAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRadioItem, @NonNull TextView lblContent) {
    this.rootView = rootView;
    this.layoutRadioItem = layoutRadioItem;
    this.lblContent = lblContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView below is called on it.
    View root = inflater.inflate(R.layout.row_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAppointmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // layoutRadioItem is the root itself, cast without a lookup, so it and getRoot return the
      // same object. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutRadioItem = (LinearLayout) rootView;

      id = R.id.lbl_content;
      TextView lblContent = rootView.findViewById(id);
      if (lblContent == null) {
        break missingId;
      }

      return new RowAppointmentBinding((LinearLayout) rootView, layoutRadioItem, lblContent);
    }
    // Only R.id.lbl_content can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
