/*
 * Binds the row_option_content layout, whose root is a FrameLayout, to typed fields for its two
 * required children. Both inflate overloads end in bind. bind looks up layout_radioItem and then
 * lbl_content, and builds the instance only when both are found.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowOptionContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutRadioItem;

  @NonNull
  public final TextView lblContent;

  private RowOptionContentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutRadioItem, @NonNull TextView lblContent) {
    this.rootView = rootView;
    this.layoutRadioItem = layoutRadioItem;
    this.lblContent = lblContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOptionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOptionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without attaching the
    // view. The explicit addView then attaches it only when asked, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_option_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOptionContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path on the first missing view.
    int id;
    missingId: {
      id = R.id.layout_radioItem;
      LinearLayout layoutRadioItem = rootView.findViewById(id);
      if (layoutRadioItem == null) {
        break missingId;
      }

      // This step runs only if layout_radioItem was found. If lbl_content is missing, id keeps
      // this value and the error message names lbl_content.
      id = R.id.lbl_content;
      TextView lblContent = rootView.findViewById(id);
      if (lblContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, unlike the LinearLayout roots of
      // the other row bindings.
      return new RowOptionContentBinding((FrameLayout) rootView, layoutRadioItem, lblContent);
    }
    // getResourceName turns the failed numeric ID back into its full resource name, so the
    // exception text shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
