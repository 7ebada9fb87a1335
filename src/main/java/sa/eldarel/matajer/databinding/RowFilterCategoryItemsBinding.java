/*
 * Binds a row_filter_category_items layout rooted at a LinearLayout that holds a title, a drop
 * image, a separator view, a check box, an expandable LinearLayout and a nested RecyclerView. Code
 * that inflates or receives such a row calls inflate or bind once and then reaches the views
 * through the fields. bind resolves all six children and refuses to build a binding if any of them
 * is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowFilterCategoryItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expandableLayout;

  @NonNull
  public final ImageView imgDrop;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final View lineSepartor;

  @NonNull
  public final CheckBox radioButton;

  @NonNull
  public final RecyclerView recyclerView;

  private RowFilterCategoryItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expandableLayout, @NonNull ImageView imgDrop,
      @NonNull TextView lblTitle, @NonNull View lineSepartor, @NonNull CheckBox radioButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.imgDrop = imgDrop;
    this.lblTitle = lblTitle;
    this.lineSepartor = lineSepartor;
    this.radioButton = radioButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterCategoryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterCategoryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching applies the parent's layout parameters and
    // returns the row itself, which is what bind expects. When attachToParent is true the row is
    // added by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.row_filter_category_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterCategoryItemsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes every failed lookup to one exit. Because id is set before each
    // findViewById, after a break it holds the first absent id, checked in the order
    // expandable_layout, img_drop, lbl_title, line_separtor, radio_button, recyclerView.
    missingId: {
      id = R.id.expandable_layout;
      LinearLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.img_drop;
      ImageView imgDrop = rootView.findViewById(id);
      if (imgDrop == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.line_separtor;
      View lineSepartor = rootView.findViewById(id);
      if (lineSepartor == null) {
        break missingId;
      }

      id = R.id.radio_button;
      CheckBox radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RowFilterCategoryItemsBinding((LinearLayout) rootView, expandableLayout, imgDrop,
          lblTitle, lineSepartor, radioButton, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the absent view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
