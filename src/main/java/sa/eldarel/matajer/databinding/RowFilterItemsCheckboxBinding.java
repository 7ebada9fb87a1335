/*
 * Binds a row_filter_items_checkbox layout rooted at a LinearLayout that holds an expandable child
 * LinearLayout, a label, a MaterialRatingBar and a CheckBox under the id radio_button, where
 * RowFilterItemsBinding has a RadioButton under that id. inflate delegates to bind, which resolves
 * all four children once and throws on the first absent one.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sa.eldarel.matajer.R;

public final class RowFilterItemsCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expandableChildLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final CheckBox radioButton;

  @NonNull
  public final MaterialRatingBar ratingRate;

  private RowFilterItemsCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expandableChildLayout, @NonNull TextView label,
      @NonNull CheckBox radioButton, @NonNull MaterialRatingBar ratingRate) {
    this.rootView = rootView;
    this.expandableChildLayout = expandableChildLayout;
    this.label = label;
    this.radioButton = radioButton;
    this.ratingRate = ratingRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterItemsCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterItemsCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent only to get its layout parameters and is returned
    // unattached. addView attaches it when requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.row_filter_items_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterItemsCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expandable_child_layout;
      LinearLayout expandableChildLayout = rootView.findViewById(id);
      if (expandableChildLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.radio_button;
      // findViewById is generic, so the result is cast to CheckBox on assignment. If the layout
      // defines radio_button as another widget type, this line throws a ClassCastException rather
      // than taking the missing-view path.
      CheckBox radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.rating_rate;
      MaterialRatingBar ratingRate = rootView.findViewById(id);
      if (ratingRate == null) {
        break missingId;
      }

      return new RowFilterItemsCheckboxBinding((LinearLayout) rootView, expandableChildLayout, label,
          radioButton, ratingRate);
    }
    // Runs only after a break: id still names the view whose lookup returned null, and
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
