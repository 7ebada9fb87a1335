/*
 * Binds the row_category_left_slide_item layout, a LinearLayout root holding a title label and a
 * radio button. inflate builds the tree and passes the root to bind. bind looks up lbl_title and
 * then radio_button, and the first absent one ends binding with a NullPointerException naming its
 * resource. Otherwise it returns a holder with all three views.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowCategoryLeftSlideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final RadioButton radioButton;

  private RowCategoryLeftSlideItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblTitle, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.lblTitle = lblTitle;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryLeftSlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryLeftSlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs; attaching is then done explicitly.
    View root = inflater.inflate(R.layout.row_category_left_slide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryLeftSlideItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lbl_title;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a LinearLayout is detected only
      // after both children are found.
      return new RowCategoryLeftSlideItemBinding((LinearLayout) rootView, lblTitle, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
