/*
 * Holds the ConstraintLayout root of the row_product_search layout and three children: a
 * RoundedImageView and two TextViews. Both inflate overloads pass the new root to bind. bind finds
 * the children by id and constructs the object only when all three are present, or else throws
 * with the name of the absent id.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import sa.eldarel.matajer.R;

public final class RowProductSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgProduct;

  @NonNull
  public final TextView priceTxv;

  @NonNull
  public final TextView titleTxv;

  /**
   * Only bind calls this, after every lookup has succeeded, so the three public fields are never
   * null.
   */
  private RowProductSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgProduct, @NonNull TextView priceTxv, @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.priceTxv = priceTxv;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent still supplies layout params, and the inflater returns the
    // row root itself for bind to search; if attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The ids are checked in this order, so if both img_product and titleTxv are missing, the
      // error reports img_product.
      id = R.id.img_product;
      RoundedImageView imgProduct = (RoundedImageView) rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.priceTxv;
      TextView priceTxv = (TextView) rootView.findViewById(id);
      if (priceTxv == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = (TextView) rootView.findViewById(id);
      if (titleTxv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new RowProductSearchBinding((ConstraintLayout) rootView, imgProduct, priceTxv,
          titleTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
