/*
 * Gives the order-completion screen one object holding typed references to its 41 required views,
 * under a FrameLayout root. The two inflate overloads build the layout and pass its root to bind.
 * Bind looks up each id under that root in a fixed order and stops at the first that yields null,
 * throwing a NullPointerException that names it. Otherwise it casts the root to FrameLayout and
 * calls the private constructor. The references are set once and never reassigned, so the object
 * stays tied to the one view tree it was bound to.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import sa.eldarel.matajer.R;

/**
 * Every field is final, so refreshing this screen means changing the views these fields point to,
 * not the binding itself.
 */
public final class FragmentNav3CartCompleteOrderBinding implements ViewBinding {
  /**
   * Private and read through getRoot, whose FrameLayout return type narrows the View that the
   * ViewBinding interface declares.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is non-null once construction finishes, because bind reaches the
   * constructor only after each lookup has passed its null check.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final Button btnCheckPromo;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView couponNote;

  @NonNull
  public final LinearLayout couponNoteView;

  @NonNull
  public final LinearLayout extraShippingLayout;

  @NonNull
  public final LinearLayout layoutEmptyShippingMethod;

  @NonNull
  public final LinearLayout layoutPriceOnDelivery;

  @NonNull
  public final LinearLayout layoutPromo;

  /**
   * Typed as a FrameLayout despite the lbl prefix, so callers get FrameLayout methods on it, not
   * TextView ones.
   */
  @NonNull
  public final FrameLayout lblAddAddress;

  @NonNull
  public final TextView lblComplete1;

  @NonNull
  public final TextView lblComplete2;

  @NonNull
  public final TextView lblComplete3;

  @NonNull
  public final TextView lblComplete4;

  @NonNull
  public final TextView lblComplete5;

  @NonNull
  public final TextView lblComplete6;

  @NonNull
  public final TextView lblExtrashipping;

  @NonNull
  public final TextView lblExtrashippingPrice;

  @NonNull
  public final TextView lblPriceOnDelivery;

  @NonNull
  public final TextView lblPromoPrice;

  @NonNull
  public final TextView lblShippingPrice;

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
  public final TextView lblTotalPriceWithoutTax;

  @NonNull
  public final TextView noAddressShippingMethod;

  /**
   * An EditText, so callers can read typed input through getText; the binding itself never reads
   * or writes its content.
   */
  @NonNull
  public final EditText noteEdittext;

  @NonNull
  public final LinearLayout pageContent;

  @NonNull
  public final TextView productsSumLbl;

  /**
   * A SwipeRefreshLayout found by id like the rest, so it need not be the root and may sit
   * anywhere under the FrameLayout.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * One of four RecyclerViews here. The binding only stores the reference and sets no adapter or
   * layout manager on any of them.
   */
  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final RecyclerView rvProductsInCart;

  @NonNull
  public final RecyclerView rvShippingOptions;

  /**
   * Container from Facebook's shimmer library. Holding the reference here neither starts nor stops
   * its animation; that is up to whoever uses the binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout shippingLayout;

  @NonNull
  public final LinearLayout shippingPriceLayout;

  @NonNull
  public final LinearLayout taxLayout;

  /**
   * The second EditText, alongside noteEdittext. This class sets up no link between btnCheckPromo
   * and this field; it only hands out both references.
   */
  @NonNull
  public final EditText txtPromo;

  /**
   * Private, so bind is the only way in. Its 42 parameters must line up with the argument list at
   * the end of bind. Many share a type, TextView above all, so a swapped pair would still compile
   * and wire a field to the wrong view.
   */
  private FragmentNav3CartCompleteOrderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull Button btnCheckPromo, @NonNull Button btnConfirm,
      @NonNull TextView couponNote, @NonNull LinearLayout couponNoteView,
      @NonNull LinearLayout extraShippingLayout, @NonNull LinearLayout layoutEmptyShippingMethod,
      @NonNull LinearLayout layoutPriceOnDelivery, @NonNull LinearLayout layoutPromo,
      @NonNull FrameLayout lblAddAddress, @NonNull TextView lblComplete1,
      @NonNull TextView lblComplete2, @NonNull TextView lblComplete3, @NonNull TextView lblComplete4,
      @NonNull TextView lblComplete5, @NonNull TextView lblComplete6,
      @NonNull TextView lblExtrashipping, @NonNull TextView lblExtrashippingPrice,
      @NonNull TextView lblPriceOnDelivery, @NonNull TextView lblPromoPrice,
      @NonNull TextView lblShippingPrice, @NonNull TextView lblTax, @NonNull TextView lblTaxValue,
      @NonNull TextView lblTotalAfterDiscount, @NonNull TextView lblTotalHint,
      @NonNull TextView lblTotalPriceWithTax, @NonNull TextView lblTotalPriceWithoutTax,
      @NonNull TextView noAddressShippingMethod, @NonNull EditText noteEdittext,
      @NonNull LinearLayout pageContent, @NonNull TextView productsSumLbl,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView rvAddresses,
      @NonNull RecyclerView rvPaymentMethods, @NonNull RecyclerView rvProductsInCart,
      @NonNull RecyclerView rvShippingOptions, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull LinearLayout shippingLayout, @NonNull LinearLayout shippingPriceLayout,
      @NonNull LinearLayout taxLayout, @NonNull EditText txtPromo) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.btnCheckPromo = btnCheckPromo;
    this.btnConfirm = btnConfirm;
    this.couponNote = couponNote;
    this.couponNoteView = couponNoteView;
    this.extraShippingLayout = extraShippingLayout;
    this.layoutEmptyShippingMethod = layoutEmptyShippingMethod;
    this.layoutPriceOnDelivery = layoutPriceOnDelivery;
    this.layoutPromo = layoutPromo;
    this.lblAddAddress = lblAddAddress;
    this.lblComplete1 = lblComplete1;
    this.lblComplete2 = lblComplete2;
    this.lblComplete3 = lblComplete3;
    this.lblComplete4 = lblComplete4;
    this.lblComplete5 = lblComplete5;
    this.lblComplete6 = lblComplete6;
    this.lblExtrashipping = lblExtrashipping;
    this.lblExtrashippingPrice = lblExtrashippingPrice;
    this.lblPriceOnDelivery = lblPriceOnDelivery;
    this.lblPromoPrice = lblPromoPrice;
    this.lblShippingPrice = lblShippingPrice;
    this.lblTax = lblTax;
    this.lblTaxValue = lblTaxValue;
    this.lblTotalAfterDiscount = lblTotalAfterDiscount;
    this.lblTotalHint = lblTotalHint;
    this.lblTotalPriceWithTax = lblTotalPriceWithTax;
    this.lblTotalPriceWithoutTax = lblTotalPriceWithoutTax;
    this.noAddressShippingMethod = noAddressShippingMethod;
    this.noteEdittext = noteEdittext;
    this.pageContent = pageContent;
    this.productsSumLbl = productsSumLbl;
    this.pullToRefresh = pullToRefresh;
    this.rvAddresses = rvAddresses;
    this.rvPaymentMethods = rvPaymentMethods;
    this.rvProductsInCart = rvProductsInCart;
    this.rvShippingOptions = rvShippingOptions;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shippingLayout = shippingLayout;
    this.shippingPriceLayout = shippingPriceLayout;
    this.taxLayout = taxLayout;
    this.txtPromo = txtPromo;
  }

  /**
   * Returns the FrameLayout that bind received, the top of this layout, for the host to attach or
   * return as its view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes are not applied against any
   * container and the result is left detached.
   */
  @NonNull
  public static FragmentNav3CartCompleteOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNav3CartCompleteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, the FrameLayout that
    // bind expects. With true it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_nav3_cart_complete_order, parent, false);
    // parent is annotated nullable but must be non-null whenever attachToParent is true, since
    // addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is itself a FrameLayout and whose tree holds all 41 ids. findViewById
   * also checks the root view itself, so an id set on the root counts.
   */
  @NonNull
  public static FragmentNav3CartCompleteOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go in the order written below, and when several ids are absent only the first is
      // reported. For example, if both coupon_note and txt_promo are missing, the message names
      // coupon_note.
      id = R.id.address_layout;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.btn_check_promo;
      Button btnCheckPromo = rootView.findViewById(id);
      if (btnCheckPromo == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.coupon_note;
      TextView couponNote = rootView.findViewById(id);
      if (couponNote == null) {
        break missingId;
      }

      id = R.id.coupon_note_view;
      LinearLayout couponNoteView = rootView.findViewById(id);
      if (couponNoteView == null) {
        break missingId;
      }

      id = R.id.extra_shipping_layout;
      LinearLayout extraShippingLayout = rootView.findViewById(id);
      if (extraShippingLayout == null) {
        break missingId;
      }

      id = R.id.layout_empty_shipping_method;
      LinearLayout layoutEmptyShippingMethod = rootView.findViewById(id);
      if (layoutEmptyShippingMethod == null) {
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

      id = R.id.lbl_add_address;
      FrameLayout lblAddAddress = rootView.findViewById(id);
      if (lblAddAddress == null) {
        break missingId;
      }

      // lbl_complete1 to lbl_complete6 are six separate ids with six separate lookups. A gap in
      // the layout, such as a missing lbl_complete4, is reported by that exact name.
      id = R.id.lbl_complete1;
      TextView lblComplete1 = rootView.findViewById(id);
      if (lblComplete1 == null) {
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

      id = R.id.lbl_complete5;
      TextView lblComplete5 = rootView.findViewById(id);
      if (lblComplete5 == null) {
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

      id = R.id.lbl_total_price_withoutTax;
      TextView lblTotalPriceWithoutTax = rootView.findViewById(id);
      if (lblTotalPriceWithoutTax == null) {
        break missingId;
      }

      id = R.id.no_address_shipping_method;
      TextView noAddressShippingMethod = rootView.findViewById(id);
      if (noAddressShippingMethod == null) {
        break missingId;
      }

      id = R.id.note_edittext;
      EditText noteEdittext = rootView.findViewById(id);
      if (noteEdittext == null) {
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

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rv_addresses;
      RecyclerView rvAddresses = rootView.findViewById(id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.rv_payment_methods;
      RecyclerView rvPaymentMethods = rootView.findViewById(id);
      if (rvPaymentMethods == null) {
        break missingId;
      }

      // rv_products_in_cart is the same R.id constant the cart screen's binding uses. The lookup
      // is scoped to this rootView, so it returns this layout's list, not that screen's.
      id = R.id.rv_products_in_cart;
      RecyclerView rvProductsInCart = rootView.findViewById(id);
      if (rvProductsInCart == null) {
        break missingId;
      }

      id = R.id.rv_shippingOptions;
      RecyclerView rvShippingOptions = rootView.findViewById(id);
      if (rvShippingOptions == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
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

      id = R.id.txt_promo;
      EditText txtPromo = rootView.findViewById(id);
      if (txtPromo == null) {
        break missingId;
      }

      // Reached only after all 41 lookups succeed. The cast to FrameLayout comes last, so a root
      // of another type fails with ClassCastException rather than the missing-view message.
      return new FragmentNav3CartCompleteOrderBinding((FrameLayout) rootView, addressLayout,
          btnCheckPromo, btnConfirm, couponNote, couponNoteView, extraShippingLayout,
          layoutEmptyShippingMethod, layoutPriceOnDelivery, layoutPromo, lblAddAddress,
          lblComplete1, lblComplete2, lblComplete3, lblComplete4, lblComplete5, lblComplete6,
          lblExtrashipping, lblExtrashippingPrice, lblPriceOnDelivery, lblPromoPrice,
          lblShippingPrice, lblTax, lblTaxValue, lblTotalAfterDiscount, lblTotalHint,
          lblTotalPriceWithTax, lblTotalPriceWithoutTax, noAddressShippingMethod, noteEdittext,
          pageContent, productsSumLbl, pullToRefresh, rvAddresses, rvPaymentMethods,
          rvProductsInCart, rvShippingOptions, shimmerViewContainer, shippingLayout,
          shippingPriceLayout, taxLayout, txtPromo);
    }
    // id still holds the last id tried, the one that came back null. getResourceName renders it as
    // package:type/entry text so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need not catch it. A layout lacking a
    // required view fails here at bind time instead of at the view's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
