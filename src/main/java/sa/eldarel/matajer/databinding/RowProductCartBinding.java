/*
 * Holds typed references to the twenty-four required children of the row_product_cart layout and
 * its LinearLayout root. The inflate overloads create the tree and hand the root to bind. bind
 * finds every child by ID in a fixed order, breaks out at the first one that is absent, and
 * reports that ID in a NullPointerException. The class only stores views and sets no listeners or
 * values, so all text, images and click handling come from the caller.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import sa.eldarel.matajer.R;

public final class RowProductCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout digitalProductLayout;

  @NonNull
  public final LinearLayout giftLayout;

  @NonNull
  public final TextView giftTitleTxv;

  @NonNull
  public final EditText giftTxv;

  @NonNull
  public final LinearLayout horizontalCounter;

  /**
   * Declared as RoundedImageView from the makeramen library, so its rounding setters can be called
   * without a cast. The view in the layout must be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView imgProduct;

  @NonNull
  public final LinearLayout layoutLastprice;

  @NonNull
  public final RelativeLayout layoutOfferPrice;

  @NonNull
  public final TextView lblCurrentCurrency;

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

  /**
   * This is an ImageView, not a TextView, so text setters are not available on it.
   */
  @NonNull
  public final ImageView lblRemove;

  @NonNull
  public final TextView lblReservationDate;

  @NonNull
  public final TextView lblSelectedOption;

  /**
   * minus, plus and value are stored separately. Nothing here links clicks on minus or plus to the
   * text in value, so any such behavior must be wired by the caller.
   */
  @NonNull
  public final ImageView minus;

  @NonNull
  public final ImageView plus;

  /**
   * A RecyclerView nested in the row shows nothing until a layout manager and an adapter are set
   * on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * An EditText, so its content can be edited in the row and must be read back by the caller.
   */
  @NonNull
  public final EditText value;

  /**
   * The parameter order matches the argument order in bind. Many parameters share a type such as
   * TextView, so swapping two in either place still compiles but binds the wrong view to a field.
   */
  private RowProductCartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout digitalProductLayout, @NonNull LinearLayout giftLayout,
      @NonNull TextView giftTitleTxv, @NonNull EditText giftTxv,
      @NonNull LinearLayout horizontalCounter, @NonNull RoundedImageView imgProduct,
      @NonNull LinearLayout layoutLastprice, @NonNull RelativeLayout layoutOfferPrice,
      @NonNull TextView lblCurrentCurrency, @NonNull TextView lblCurrentPrice,
      @NonNull TextView lblPraviousCurrency, @NonNull TextView lblPraviousPrice,
      @NonNull TextView lblPrice, @NonNull TextView lblProductCat,
      @NonNull TextView lblProductDate, @NonNull TextView lblProductTitle,
      @NonNull TextView lblQuantity, @NonNull ImageView lblRemove,
      @NonNull TextView lblReservationDate, @NonNull TextView lblSelectedOption,
      @NonNull ImageView minus, @NonNull ImageView plus, @NonNull RecyclerView recyclerView,
      @NonNull EditText value) {
    this.rootView = rootView;
    this.digitalProductLayout = digitalProductLayout;
    this.giftLayout = giftLayout;
    this.giftTitleTxv = giftTitleTxv;
    this.giftTxv = giftTxv;
    this.horizontalCounter = horizontalCounter;
    this.imgProduct = imgProduct;
    this.layoutLastprice = layoutLastprice;
    this.layoutOfferPrice = layoutOfferPrice;
    this.lblCurrentCurrency = lblCurrentCurrency;
    this.lblCurrentPrice = lblCurrentPrice;
    this.lblPraviousCurrency = lblPraviousCurrency;
    this.lblPraviousPrice = lblPraviousPrice;
    this.lblPrice = lblPrice;
    this.lblProductCat = lblProductCat;
    this.lblProductDate = lblProductDate;
    this.lblProductTitle = lblProductTitle;
    this.lblQuantity = lblQuantity;
    this.lblRemove = lblRemove;
    this.lblReservationDate = lblReservationDate;
    this.lblSelectedOption = lblSelectedOption;
    this.minus = minus;
    this.plus = plus;
    this.recyclerView = recyclerView;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_product_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductCartBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path on the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. When several views are
      // missing, the error names the earliest one: if both gift_layout and value are absent,
      // gift_layout is reported.
      id = R.id.digital_product_layout;
      LinearLayout digitalProductLayout = rootView.findViewById(id);
      if (digitalProductLayout == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      LinearLayout giftLayout = rootView.findViewById(id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.gift_title_txv;
      TextView giftTitleTxv = rootView.findViewById(id);
      if (giftTitleTxv == null) {
        break missingId;
      }

      id = R.id.gift_txv;
      // This must be an EditText in the layout. Assigning a view of another class here throws
      // ClassCastException, not the missing-view error.
      EditText giftTxv = rootView.findViewById(id);
      if (giftTxv == null) {
        break missingId;
      }

      id = R.id.horizontal_counter;
      LinearLayout horizontalCounter = rootView.findViewById(id);
      if (horizontalCounter == null) {
        break missingId;
      }

      id = R.id.img_product;
      RoundedImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.layout_lastprice;
      LinearLayout layoutLastprice = rootView.findViewById(id);
      if (layoutLastprice == null) {
        break missingId;
      }

      id = R.id.layout_offer_price;
      // This is the only RelativeLayout among the children, so the layout must use that class at
      // this ID.
      RelativeLayout layoutOfferPrice = rootView.findViewById(id);
      if (layoutOfferPrice == null) {
        break missingId;
      }

      id = R.id.lbl_current_currency;
      TextView lblCurrentCurrency = rootView.findViewById(id);
      if (lblCurrentCurrency == null) {
        break missingId;
      }

      id = R.id.lbl_current_price;
      TextView lblCurrentPrice = rootView.findViewById(id);
      if (lblCurrentPrice == null) {
        break missingId;
      }

      id = R.id.lbl_pravious_currency;
      TextView lblPraviousCurrency = rootView.findViewById(id);
      if (lblPraviousCurrency == null) {
        break missingId;
      }

      id = R.id.lbl_pravious_price;
      TextView lblPraviousPrice = rootView.findViewById(id);
      if (lblPraviousPrice == null) {
        break missingId;
      }

      id = R.id.lbl_price;
      TextView lblPrice = rootView.findViewById(id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.lbl_product_cat;
      TextView lblProductCat = rootView.findViewById(id);
      if (lblProductCat == null) {
        break missingId;
      }

      id = R.id.lbl_product_date;
      TextView lblProductDate = rootView.findViewById(id);
      if (lblProductDate == null) {
        break missingId;
      }

      id = R.id.lbl_product_title;
      TextView lblProductTitle = rootView.findViewById(id);
      if (lblProductTitle == null) {
        break missingId;
      }

      id = R.id.lbl_quantity;
      TextView lblQuantity = rootView.findViewById(id);
      if (lblQuantity == null) {
        break missingId;
      }

      id = R.id.lbl_remove;
      ImageView lblRemove = rootView.findViewById(id);
      if (lblRemove == null) {
        break missingId;
      }

      id = R.id.lbl_reservation_date;
      TextView lblReservationDate = rootView.findViewById(id);
      if (lblReservationDate == null) {
        break missingId;
      }

      id = R.id.lbl_selected_option;
      TextView lblSelectedOption = rootView.findViewById(id);
      if (lblSelectedOption == null) {
        break missingId;
      }

      id = R.id.minus;
      ImageView minus = rootView.findViewById(id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = rootView.findViewById(id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The ID is recyclerView, written in camel case unlike most IDs in this layout, and the
      // lookup must use that exact name.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.value;
      EditText value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. All twenty-four children are non-null at
      // this point because each check above has passed.
      return new RowProductCartBinding((LinearLayout) rootView, digitalProductLayout, giftLayout,
          giftTitleTxv, giftTxv, horizontalCounter, imgProduct, layoutLastprice, layoutOfferPrice,
          lblCurrentCurrency, lblCurrentPrice, lblPraviousCurrency, lblPraviousPrice, lblPrice,
          lblProductCat, lblProductDate, lblProductTitle, lblQuantity, lblRemove,
          lblReservationDate, lblSelectedOption, minus, plus, recyclerView, value);
    }
    // id is left at the failed lookup, so for a missing lbl_quantity the message ends in
    // id/lbl_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
