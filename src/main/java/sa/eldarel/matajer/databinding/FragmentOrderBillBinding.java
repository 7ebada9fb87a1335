/*
 * Binds the fragment_order_bill layout, whose root must be a FrameLayout, to thirty-nine of its
 * descendants. These are mostly TextViews and LinearLayouts, plus four RecyclerViews and one
 * ImageCollectionView from the previewimgcol library. Both inflate methods end in bind, which
 * looks up every view by id in a fixed order and fails on the first one missing. On success it
 * passes all of them, with the root, to the private constructor. All fields are final and set
 * once, so a binding stays tied to the single tree it was built from.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pereira.agnaldo.previewimgcol.ImageCollectionView;

import sa.eldarel.matajer.R;

public final class FragmentOrderBillBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as FrameLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public final fields are read directly by callers and keep pointing at the views of the
   * tree given to bind for the binding's whole lifetime.
   */
  @NonNull
  public final TextView addressEmpty;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout currencyHintView;

  @NonNull
  public final TextView currencyNoteHintTxt;

  @NonNull
  public final TextView currencyNoteTxt;

  @NonNull
  public final TextView currencyTxt;

  @NonNull
  public final LinearLayout extraShippingLayout;

  /**
   * Comes from the previewimgcol library rather than the platform, so the view under
   * imageCollectionView in the XML must be that class or a subclass.
   */
  @NonNull
  public final ImageCollectionView imageCollectionView;

  @NonNull
  public final LinearLayout layoutPriceOnDelivery;

  @NonNull
  public final LinearLayout layoutPromo;

  /**
   * Only the ids lbl_complete2, lbl_complete3, lbl_complete4 and lbl_complete6 are bound, each a
   * separate required view; there is no field numbered 5.
   */
  @NonNull
  public final TextView lblComplete2;

  @NonNull
  public final TextView lblComplete3;

  @NonNull
  public final TextView lblComplete4;

  @NonNull
  public final TextView lblComplete6;

  @NonNull
  public final TextView lblExtrashipping;

  @NonNull
  public final TextView lblExtrashippingPrice;

  @NonNull
  public final TextView lblNoOfproducts;

  @NonNull
  public final TextView lblOrderDate;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final TextView lblPriceOnDelivery;

  @NonNull
  public final TextView lblPromoPrice;

  @NonNull
  public final TextView lblShippingPrice;

  @NonNull
  public final TextView lblStatus;

  @NonNull
  public final TextView lblTax;

  @NonNull
  public final TextView lblTaxValue;

  @NonNull
  public final TextView lblTotalAfterDiscount;

  @NonNull
  public final TextView lblTotalHint;

  @NonNull
  public final TextView lblTotalPriceWithTax;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final LinearLayout notesLayout;

  /**
   * The page_content id is also bound by the store shipping and payments binding. Because lookups
   * start from this binding's root, only this layout's view is found.
   */
  @NonNull
  public final LinearLayout pageContent;

  @NonNull
  public final TextView productsSumLbl;

  @NonNull
  public final RecyclerView rvAddresses;

  /**
   * A RecyclerView here, while the store shipping and payments binding maps the same
   * rv_payment_methods id to a LinearLayout. Each binding's type must match the view in its own
   * layout.
   */
  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvShippingOptions;

  @NonNull
  public final LinearLayout shippingLayout;

  @NonNull
  public final LinearLayout shippingPriceLayout;

  @NonNull
  public final LinearLayout taxLayout;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null; the constructor stores them without checks.
   */
  private FragmentOrderBillBinding(@NonNull FrameLayout rootView, @NonNull TextView addressEmpty,
      @NonNull LinearLayout addressLayout, @NonNull LinearLayout currencyHintView,
      @NonNull TextView currencyNoteHintTxt, @NonNull TextView currencyNoteTxt,
      @NonNull TextView currencyTxt, @NonNull LinearLayout extraShippingLayout,
      @NonNull ImageCollectionView imageCollectionView, @NonNull LinearLayout layoutPriceOnDelivery,
      @NonNull LinearLayout layoutPromo, @NonNull TextView lblComplete2, @NonNull TextView lblComplete3,
      @NonNull TextView lblComplete4, @NonNull TextView lblComplete6, @NonNull TextView lblExtrashipping,
      @NonNull TextView lblExtrashippingPrice, @NonNull TextView lblNoOfproducts,
      @NonNull TextView lblOrderDate, @NonNull TextView lblPrice, @NonNull TextView lblPriceOnDelivery,
      @NonNull TextView lblPromoPrice, @NonNull TextView lblShippingPrice,
      @NonNull TextView lblStatus, @NonNull TextView lblTax, @NonNull TextView lblTaxValue,
      @NonNull TextView lblTotalAfterDiscount, @NonNull TextView lblTotalHint,
      @NonNull TextView lblTotalPriceWithTax, @NonNull TextView noteTv,
      @NonNull LinearLayout notesLayout, @NonNull LinearLayout pageContent,
      @NonNull TextView productsSumLbl, @NonNull RecyclerView rvAddresses,
      @NonNull RecyclerView rvPaymentMethods, @NonNull RecyclerView rvProducts,
      @NonNull RecyclerView rvShippingOptions, @NonNull LinearLayout shippingLayout,
      @NonNull LinearLayout shippingPriceLayout, @NonNull LinearLayout taxLayout) {
    this.rootView = rootView;
    this.addressEmpty = addressEmpty;
    this.addressLayout = addressLayout;
    this.currencyHintView = currencyHintView;
    this.currencyNoteHintTxt = currencyNoteHintTxt;
    this.currencyNoteTxt = currencyNoteTxt;
    this.currencyTxt = currencyTxt;
    this.extraShippingLayout = extraShippingLayout;
    this.imageCollectionView = imageCollectionView;
    this.layoutPriceOnDelivery = layoutPriceOnDelivery;
    this.layoutPromo = layoutPromo;
    this.lblComplete2 = lblComplete2;
    this.lblComplete3 = lblComplete3;
    this.lblComplete4 = lblComplete4;
    this.lblComplete6 = lblComplete6;
    this.lblExtrashipping = lblExtrashipping;
    this.lblExtrashippingPrice = lblExtrashippingPrice;
    this.lblNoOfproducts = lblNoOfproducts;
    this.lblOrderDate = lblOrderDate;
    this.lblPrice = lblPrice;
    this.lblPriceOnDelivery = lblPriceOnDelivery;
    this.lblPromoPrice = lblPromoPrice;
    this.lblShippingPrice = lblShippingPrice;
    this.lblStatus = lblStatus;
    this.lblTax = lblTax;
    this.lblTaxValue = lblTaxValue;
    this.lblTotalAfterDiscount = lblTotalAfterDiscount;
    this.lblTotalHint = lblTotalHint;
    this.lblTotalPriceWithTax = lblTotalPriceWithTax;
    this.noteTv = noteTv;
    this.notesLayout = notesLayout;
    this.pageContent = pageContent;
    this.productsSumLbl = productsSumLbl;
    this.rvAddresses = rvAddresses;
    this.rvPaymentMethods = rvPaymentMethods;
    this.rvProducts = rvProducts;
    this.rvShippingOptions = rvShippingOptions;
    this.shippingLayout = shippingLayout;
    this.shippingPriceLayout = shippingPriceLayout;
    this.taxLayout = taxLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view bind received, the top of the bound tree.
    return rootView;
  }

  @NonNull
  public static FragmentOrderBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never attaches during inflation. Inflating with
    // attach true would return parent instead of the new root, and bind must receive the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_order_bill, parent, false);
    // attachToParent true requires a non-null parent, since the new view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBillBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Lookups run in field order and the block is left on the first miss, so this order decides
    // which id an error names. With both lbl_tax and tax_layout absent, for example, the message
    // names lbl_tax.
    missingId: {
      id = R.id.addressEmpty;
      // findViewById searches rootView and every descendant, so a view with this id anywhere in
      // the tree satisfies the check, not only direct children.
      TextView addressEmpty = rootView.findViewById(id);
      if (addressEmpty == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.currencyHintView;
      LinearLayout currencyHintView = rootView.findViewById(id);
      if (currencyHintView == null) {
        break missingId;
      }

      id = R.id.currencyNoteHintTxt;
      TextView currencyNoteHintTxt = rootView.findViewById(id);
      if (currencyNoteHintTxt == null) {
        break missingId;
      }

      id = R.id.currencyNoteTxt;
      TextView currencyNoteTxt = rootView.findViewById(id);
      if (currencyNoteTxt == null) {
        break missingId;
      }

      id = R.id.currencyTxt;
      TextView currencyTxt = rootView.findViewById(id);
      if (currencyTxt == null) {
        break missingId;
      }

      id = R.id.extra_shipping_layout;
      LinearLayout extraShippingLayout = rootView.findViewById(id);
      if (extraShippingLayout == null) {
        break missingId;
      }

      id = R.id.imageCollectionView;
      // The generic findViewById result is cast to ImageCollectionView on assignment. A view of
      // another class under this id throws ClassCastException here instead of breaking out with a
      // missing-view error.
      ImageCollectionView imageCollectionView = rootView.findViewById(id);
      if (imageCollectionView == null) {
        break missingId;
      }

      id = R.id.layout_priceOnDelivery;
      LinearLayout layoutPriceOnDelivery = rootView.findViewById(id);
      if (layoutPriceOnDelivery == null) {
        break missingId;
      }

      id = R.id.layout_promo;
      LinearLayout layoutPromo = rootView.findViewById(id);
      if (layoutPromo == null) {
        break missingId;
      }

      id = R.id.lbl_complete2;
      TextView lblComplete2 = rootView.findViewById(id);
      if (lblComplete2 == null) {
        break missingId;
      }

      id = R.id.lbl_complete3;
      TextView lblComplete3 = rootView.findViewById(id);
      if (lblComplete3 == null) {
        break missingId;
      }

      id = R.id.lbl_complete4;
      TextView lblComplete4 = rootView.findViewById(id);
      if (lblComplete4 == null) {
        break missingId;
      }

      id = R.id.lbl_complete6;
      TextView lblComplete6 = rootView.findViewById(id);
      if (lblComplete6 == null) {
        break missingId;
      }

      id = R.id.lbl_extrashipping;
      TextView lblExtrashipping = rootView.findViewById(id);
      if (lblExtrashipping == null) {
        break missingId;
      }

      id = R.id.lbl_extrashipping_price;
      TextView lblExtrashippingPrice = rootView.findViewById(id);
      if (lblExtrashippingPrice == null) {
        break missingId;
      }

      id = R.id.lbl_noOfproducts;
      TextView lblNoOfproducts = rootView.findViewById(id);
      if (lblNoOfproducts == null) {
        break missingId;
      }

      id = R.id.lbl_order_date;
      TextView lblOrderDate = rootView.findViewById(id);
      if (lblOrderDate == null) {
        break missingId;
      }

      id = R.id.lbl_price;
      TextView lblPrice = rootView.findViewById(id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.lbl_priceOnDelivery;
      TextView lblPriceOnDelivery = rootView.findViewById(id);
      if (lblPriceOnDelivery == null) {
        break missingId;
      }

      id = R.id.lbl_promo_price;
      TextView lblPromoPrice = rootView.findViewById(id);
      if (lblPromoPrice == null) {
        break missingId;
      }

      id = R.id.lbl_shipping_price;
      TextView lblShippingPrice = rootView.findViewById(id);
      if (lblShippingPrice == null) {
        break missingId;
      }

      id = R.id.lbl_status;
      TextView lblStatus = rootView.findViewById(id);
      if (lblStatus == null) {
        break missingId;
      }

      id = R.id.lbl_tax;
      TextView lblTax = rootView.findViewById(id);
      if (lblTax == null) {
        break missingId;
      }

      id = R.id.lbl_tax_value;
      TextView lblTaxValue = rootView.findViewById(id);
      if (lblTaxValue == null) {
        break missingId;
      }

      id = R.id.lbl_total_after_discount;
      TextView lblTotalAfterDiscount = rootView.findViewById(id);
      if (lblTotalAfterDiscount == null) {
        break missingId;
      }

      id = R.id.lbl_total_hint;
      TextView lblTotalHint = rootView.findViewById(id);
      if (lblTotalHint == null) {
        break missingId;
      }

      id = R.id.lbl_total_price_withTax;
      TextView lblTotalPriceWithTax = rootView.findViewById(id);
      if (lblTotalPriceWithTax == null) {
        break missingId;
      }

      id = R.id.note_tv;
      TextView noteTv = rootView.findViewById(id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.notes_layout;
      LinearLayout notesLayout = rootView.findViewById(id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.page_content;
      LinearLayout pageContent = rootView.findViewById(id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.products_sum_lbl;
      TextView productsSumLbl = rootView.findViewById(id);
      if (productsSumLbl == null) {
        break missingId;
      }

      id = R.id.rv_addresses;
      RecyclerView rvAddresses = rootView.findViewById(id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.rv_payment_methods;
      // Assigned as a RecyclerView, so a view of another type under rv_payment_methods in this
      // layout fails with ClassCastException rather than being reported as missing.
      RecyclerView rvPaymentMethods = rootView.findViewById(id);
      if (rvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.rv_shippingOptions;
      RecyclerView rvShippingOptions = rootView.findViewById(id);
      if (rvShippingOptions == null) {
        break missingId;
      }

      id = R.id.shipping_layout;
      LinearLayout shippingLayout = rootView.findViewById(id);
      if (shippingLayout == null) {
        break missingId;
      }

      id = R.id.shipping_price_layout;
      LinearLayout shippingPriceLayout = rootView.findViewById(id);
      if (shippingPriceLayout == null) {
        break missingId;
      }

      id = R.id.tax_layout;
      LinearLayout taxLayout = rootView.findViewById(id);
      if (taxLayout == null) {
        break missingId;
      }

      // Reached only when all thirty-nine lookups found a view. The argument order must match the
      // constructor's parameter order exactly, because many neighbouring parameters share the type
      // TextView or LinearLayout. A swap would still compile but bind the wrong view to a field.
      return new FragmentOrderBillBinding((FrameLayout) rootView, addressEmpty, addressLayout,
          currencyHintView, currencyNoteHintTxt, currencyNoteTxt, currencyTxt, extraShippingLayout,
          imageCollectionView, layoutPriceOnDelivery, layoutPromo, lblComplete2, lblComplete3,
          lblComplete4, lblComplete6, lblExtrashipping, lblExtrashippingPrice, lblNoOfproducts,
          lblOrderDate, lblPrice, lblPriceOnDelivery, lblPromoPrice, lblShippingPrice, lblStatus,
          lblTax, lblTaxValue, lblTotalAfterDiscount, lblTotalHint, lblTotalPriceWithTax, noteTv,
          notesLayout, pageContent, productsSumLbl, rvAddresses, rvPaymentMethods, rvProducts,
          rvShippingOptions, shippingLayout, shippingPriceLayout, taxLayout);
    }
    // Builds the message from the id left by the last assignment before the break. The resource
    // name takes the form package:id/entry, so a missing tax_layout is reported under its entry
    // name tax_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partly bound is returned: a single missing view makes the whole bind fail with this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
