/*
 * Holds typed references to the fourteen required views of the row_product_order_details layout,
 * plus its LinearLayout root. Both inflate overloads end in bind, and bind can also take a view
 * that was inflated elsewhere. bind looks up each view by id in a fixed order and builds the
 * object only once every one is found, so no public field is ever null. All fields are final and
 * are set once in the private constructor.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.travijuu.numberpicker.library.NumberPicker;

import sa.eldarel.matajer.R;

public final class RowProductOrderDetailsBinding implements ViewBinding {
  /**
   * The same view bind received, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddReview;

  @NonNull
  public final LinearLayout btnReorder;

  @NonNull
  public final TextView currencyTxt;

  @NonNull
  public final RoundedImageView imgProduct;

  @NonNull
  public final TextView lblCurrentPrice;

  @NonNull
  public final TextView lblPraviousCurrency;

  @NonNull
  public final TextView lblPraviousPrice;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final TextView lblProductCat;

  @NonNull
  public final TextView lblProductDate;

  @NonNull
  public final TextView lblProductTitle;

  @NonNull
  public final TextView lblQuantity;

  @NonNull
  public final TextView lblSelectedOption;

  /**
   * Widget from the imported number picker library, found under number_picker.
   */
  @NonNull
  public final NumberPicker numberPicker;

  /**
   * Private, so bind is the only way to build one; it passes the cast root first and then each
   * child view in field order.
   */
  private RowProductOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddReview, @NonNull LinearLayout btnReorder,
      @NonNull TextView currencyTxt, @NonNull RoundedImageView imgProduct,
      @NonNull TextView lblCurrentPrice, @NonNull TextView lblPraviousCurrency,
      @NonNull TextView lblPraviousPrice, @NonNull TextView lblPrice,
      @NonNull TextView lblProductCat, @NonNull TextView lblProductDate,
      @NonNull TextView lblProductTitle, @NonNull TextView lblQuantity,
      @NonNull TextView lblSelectedOption, @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.btnAddReview = btnAddReview;
    this.btnReorder = btnReorder;
    this.currencyTxt = currencyTxt;
    this.imgProduct = imgProduct;
    this.lblCurrentPrice = lblCurrentPrice;
    this.lblPraviousCurrency = lblPraviousCurrency;
    this.lblPraviousPrice = lblPraviousPrice;
    this.lblPrice = lblPrice;
    this.lblProductCat = lblProductCat;
    this.lblProductDate = lblProductDate;
    this.lblProductTitle = lblProductTitle;
    this.lblQuantity = lblQuantity;
    this.lblSelectedOption = lblSelectedOption;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container, and the caller must add getRoot() to a view itself.
   */
  @NonNull
  public static RowProductOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false stops the
    // inflater from attaching; with true it would return parent instead of the row root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.row_product_order_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any LinearLayout that holds all fourteen ids. If a lookup finds a view of another
   * class, the cast throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public static RowProductOrderDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the error names the first
      // one; for example, if both btn_reorder and number_picker are missing, the message reports
      // btn_reorder.
      id = R.id.btn_add_review;
      LinearLayout btnAddReview = (LinearLayout) rootView.findViewById(id);
      if (btnAddReview == null) {
        break missingId;
      }

      id = R.id.btn_reorder;
      LinearLayout btnReorder = (LinearLayout) rootView.findViewById(id);
      if (btnReorder == null) {
        break missingId;
      }

      id = R.id.currencyTxt;
      TextView currencyTxt = (TextView) rootView.findViewById(id);
      if (currencyTxt == null) {
        break missingId;
      }

      id = R.id.img_product;
      RoundedImageView imgProduct = (RoundedImageView) rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.lbl_current_price;
      TextView lblCurrentPrice = (TextView) rootView.findViewById(id);
      if (lblCurrentPrice == null) {
        break missingId;
      }

      id = R.id.lbl_pravious_currency;
      TextView lblPraviousCurrency = (TextView) rootView.findViewById(id);
      if (lblPraviousCurrency == null) {
        break missingId;
      }

      id = R.id.lbl_pravious_price;
      TextView lblPraviousPrice = (TextView) rootView.findViewById(id);
      if (lblPraviousPrice == null) {
        break missingId;
      }

      id = R.id.lbl_price;
      TextView lblPrice = (TextView) rootView.findViewById(id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.lbl_product_cat;
      TextView lblProductCat = (TextView) rootView.findViewById(id);
      if (lblProductCat == null) {
        break missingId;
      }

      id = R.id.lbl_product_date;
      TextView lblProductDate = (TextView) rootView.findViewById(id);
      if (lblProductDate == null) {
        break missingId;
      }

      id = R.id.lbl_product_title;
      TextView lblProductTitle = (TextView) rootView.findViewById(id);
      if (lblProductTitle == null) {
        break missingId;
      }

      id = R.id.lbl_quantity;
      TextView lblQuantity = (TextView) rootView.findViewById(id);
      if (lblQuantity == null) {
        break missingId;
      }

      id = R.id.lbl_selected_option;
      TextView lblSelectedOption = (TextView) rootView.findViewById(id);
      if (lblSelectedOption == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = (NumberPicker) rootView.findViewById(id);
      if (numberPicker == null) {
        break missingId;
      }

      return new RowProductOrderDetailsBinding((LinearLayout) rootView, btnAddReview, btnReorder,
          currencyTxt, imgProduct, lblCurrentPrice, lblPraviousCurrency, lblPraviousPrice, lblPrice,
          lblProductCat, lblProductDate, lblProductTitle, lblQuantity, lblSelectedOption,
          numberPicker);
    }
    // getResourceName gives the full package:type/entry form, so a missing lbl_quantity produces a
    // message ending in id/lbl_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
