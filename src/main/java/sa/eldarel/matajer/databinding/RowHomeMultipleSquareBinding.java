/*
 * Binds the row_home_multiple_square layout, a LinearLayout root holding a title TextView and a
 * RecyclerView, to typed fields. inflate creates the tree and passes it to bind, which locates
 * both children by ID and throws, naming the missing ID, if either is absent. A returned binding
 * always has both fields set.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowHomeMultipleSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final RecyclerView rvCategoryProducts;

  private RowHomeMultipleSquareBinding(@NonNull LinearLayout rootView, @NonNull TextView lblTitle,
      @NonNull RecyclerView rvCategoryProducts) {
    this.rootView = rootView;
    this.lblTitle = lblTitle;
    this.rvCategoryProducts = rvCategoryProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeMultipleSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeMultipleSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attachToRoot false gives the root matching layout
    // parameters. Adding it is left to the explicit step below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_home_multiple_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeMultipleSquareBinding bind(@NonNull View rootView) {
    int id;
    // The title is looked up before the list. Whichever lookup first returns null breaks out here,
    // and the exception reports that ID through the shared id variable.
    missingId: {
      id = R.id.lbl_title;
      TextView lblTitle = (TextView) rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.rv_category_products;
      RecyclerView rvCategoryProducts = (RecyclerView) rootView.findViewById(id);
      if (rvCategoryProducts == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than the
      // missing-view exception.
      return new RowHomeMultipleSquareBinding((LinearLayout) rootView, lblTitle,
          rvCategoryProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
