/*
 * Wraps an inflated row_my_review_placeholder layout whose only required child is a plain View
 * with id img_product. Both inflate overloads end in bind, which throws naming that id when it is
 * absent.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowMyReviewPlaceholderBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final View imgProduct;

  private RowMyReviewPlaceholderBinding(LinearLayout rootView, View imgProduct) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowMyReviewPlaceholderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowMyReviewPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent gives layout params only; addView runs when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_my_review_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowMyReviewPlaceholderBinding bind(View rootView) {
    // Reports the id of the required view when it is missing.
    int id;
    missingId: {
      // Here id is set only inside the failure branch, since this is the sole lookup and nothing
      // else can fail.
      View imgProduct = rootView.findViewById(R.id.img_product);
      if (imgProduct == null) {
        id = R.id.img_product;
        break missingId;
      }
      return new RowMyReviewPlaceholderBinding((LinearLayout) rootView, imgProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
