/*
 * Binds the row_category_parent_item layout: a LinearLayout root that also serves as
 * layoutCategory, with a drop icon, two labels, a separator and a nested RecyclerView. inflate
 * builds the tree and calls bind. bind looks up the five children in field order and either
 * returns a holder of final references or throws a NullPointerException naming the first missing
 * resource.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowCategoryParentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDrop;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final TextView lblMore;

  @NonNull
  public final TextView lblTitle;

  /**
   * Typed as plain View, so any widget carrying line_separtor satisfies the lookup.
   */
  @NonNull
  public final View lineSepartor;

  /**
   * Nested list inside the row; binding only locates it.
   */
  @NonNull
  public final RecyclerView rvCategoryProducts;

  private RowCategoryParentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDrop,
      @NonNull LinearLayout layoutCategory, @NonNull TextView lblMore, @NonNull TextView lblTitle,
      @NonNull View lineSepartor, @NonNull RecyclerView rvCategoryProducts) {
    this.rootView = rootView;
    this.imgDrop = imgDrop;
    this.layoutCategory = layoutCategory;
    this.lblMore = lblMore;
    this.lblTitle = lblTitle;
    this.lineSepartor = lineSepartor;
    this.rvCategoryProducts = rvCategoryProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_category_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryParentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_drop;
      ImageView imgDrop = rootView.findViewById(id);
      if (imgDrop == null) {
        break missingId;
      }

      // layoutCategory is the root itself; the cast throws ClassCastException for any other root
      // type, after imgDrop has already been found.
      LinearLayout layoutCategory = (LinearLayout) rootView;

      id = R.id.lbl_more;
      TextView lblMore = rootView.findViewById(id);
      if (lblMore == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      // The result needs no type beyond View, so this lookup fails only when the ID is absent.
      id = R.id.line_separtor;
      View lineSepartor = rootView.findViewById(id);
      if (lineSepartor == null) {
        break missingId;
      }

      id = R.id.rv_category_products;
      RecyclerView rvCategoryProducts = rootView.findViewById(id);
      if (rvCategoryProducts == null) {
        break missingId;
      }

      return new RowCategoryParentItemBinding((LinearLayout) rootView, imgDrop, layoutCategory,
          lblMore, lblTitle, lineSepartor, rvCategoryProducts);
    }
    // id still holds the ID of the failed lookup; for example, an absent lbl_more stops at its own
    // break, so the message names lbl_more and not any later ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
