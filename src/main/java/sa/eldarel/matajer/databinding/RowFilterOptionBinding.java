/*
 * Binds a row_filter_option layout rooted at a LinearLayout that holds two text views, a title and
 * a content label. inflate inflates the layout and passes it to bind, which finds both views once
 * so callers can reach them through the fields.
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

public final class RowFilterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblContent;

  @NonNull
  public final TextView lblTitle;

  private RowFilterOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView lblContent,
      @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.lblContent = lblContent;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the row the parent's layout parameters while
    // returning the row itself. The optional addView below attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterOptionBinding bind(@NonNull View rootView) {
    int id;
    // lbl_content is checked before lbl_title, so a layout missing both reports lbl_content.
    missingId: {
      id = R.id.lbl_content;
      TextView lblContent = rootView.findViewById(id);
      if (lblContent == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      return new RowFilterOptionBinding((LinearLayout) rootView, lblContent, lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
