/*
 * Binds a row_filter_subcategory_items layout rooted at a LinearLayout that contains a
 * ConstraintLayout with the id parentView, an arrow image, a label, a CheckBox under the
 * radio_button id, a MaterialRatingBar, an expandable child LinearLayout and a RecyclerView.
 * inflate always ends in bind, which looks up all seven children once in field order. bind either
 * returns a binding holding every one or throws a NullPointerException naming the first absent id.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sa.eldarel.matajer.R;

public final class RowFilterSubcategoryItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout expandableChildLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final CheckBox radioButton;

  @NonNull
  public final MaterialRatingBar ratingRate;

  @NonNull
  public final RecyclerView recyclerView;

  private RowFilterSubcategoryItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull LinearLayout expandableChildLayout,
      @NonNull TextView label, @NonNull ConstraintLayout parentView,
      @NonNull CheckBox radioButton, @NonNull MaterialRatingBar ratingRate,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.expandableChildLayout = expandableChildLayout;
    this.label = label;
    this.parentView = parentView;
    this.radioButton = radioButton;
    this.ratingRate = ratingRate;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterSubcategoryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterSubcategoryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the row is returned unattached, because attaching
    // inside inflate would return the parent instead. addView does the attaching, so a null parent
    // with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.row_filter_subcategory_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterSubcategoryItemsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the first absent one in id. With
    // seven checks in sequence, a layout lacking both label and recyclerView reports only label.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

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

      id = R.id.parentView;
      // parentView is looked up like any other child even though it is a layout container. It is a
      // separate view from the root, which must be a LinearLayout for the cast at the end to
      // succeed.
      ConstraintLayout parentView = rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.radio_button;
      CheckBox radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.rating_rate;
      MaterialRatingBar ratingRate = rootView.findViewById(id);
      if (ratingRate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RowFilterSubcategoryItemsBinding((LinearLayout) rootView, arrowIcon,
          expandableChildLayout, label, parentView, radioButton, ratingRate, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
