/*
 * Binds the row_cat_filter layout: a LinearLayout root containing an arrow icon, a check box
 * inside a frame, a ConstraintLayout, a label and a nested RecyclerView. inflate creates the tree
 * from the resource and passes its root to bind. bind looks up the six children by ID in field
 * order and stops at the first absent one, throwing a NullPointerException that names its
 * resource. On success the children and the root are stored in the final fields of one holder.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowCatFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout checkboxView;

  /**
   * The root itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout item;

  /**
   * A ConstraintLayout found by the itemView ID, separate from the root stored in item.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView labelTxv;

  /**
   * Nested list inside the row; binding only locates it, so callers set any adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private RowCatFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull CheckBox checkBox, @NonNull FrameLayout checkboxView, @NonNull LinearLayout item,
      @NonNull ConstraintLayout itemView, @NonNull TextView labelTxv,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.checkBox = checkBox;
    this.checkboxView = checkboxView;
    this.item = item;
    this.itemView = itemView;
    this.labelTxv = labelTxv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCatFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCatFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_cat_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCatFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkboxView;
      FrameLayout checkboxView = rootView.findViewById(id);
      if (checkboxView == null) {
        break missingId;
      }

      // The cast comes partway through: a root that is not a LinearLayout throws
      // ClassCastException after arrowIcon, checkBox and checkboxView have been checked but before
      // the later IDs are.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.itemView;
      ConstraintLayout itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.labelTxv;
      TextView labelTxv = rootView.findViewById(id);
      if (labelTxv == null) {
        break missingId;
      }

      // Last lookup, so a missing recyclerView is reported only when every earlier view was found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RowCatFilterBinding((LinearLayout) rootView, arrowIcon, checkBox, checkboxView,
          item, itemView, labelTxv, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
