/*
 * Binds OrderBillFragment's bill screen views for ButterKnife on top of the base binding. super
 * first binds the four optional base views, then each bill view is looked up by id and cast to its
 * field's type, and every one of these lookups is required. unbind clears the bill fields and then
 * calls super.unbind, so the base fields are cleared as well. The class keeps its own typed target
 * because the parent's field is private.
 */
package sa.eldarel.matajer.fragments.OrdersFragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import pereira.agnaldo.previewimgcol.ImageCollectionView;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment_ViewBinding;

/**
 * Extending the base binding means one unbind call clears both the bill fields and the base
 * fragment's optional views.
 */
public class OrderBillFragment_ViewBinding extends MyCallBackBasicFragment_ViewBinding {
    /**
     * The same fragment typed as OrderBillFragment, since the parent's field is private; unbind
     * sets it to null, after which it marks the binding as cleared.
     */
    private OrderBillFragment target;

    public OrderBillFragment_ViewBinding(OrderBillFragment target, View source) {
        // super must run first: it binds the optional base views and sets the parent's own target,
        // which the parent's unbind checks later.
        super(target, source);

        this.target = target;

        // Required lookups: if an id is missing from the inflated layout, or its view is of
        // another type, ButterKnife throws while binding instead of leaving a null field.
        target.pageContent = Utils.findRequiredViewAsType(source, R.id.page_content, "field 'pageContent'", LinearLayout.class);
        target.currencyNoteTxt = Utils.findRequiredViewAsType(source, R.id.currencyNoteTxt, "field 'currencyNoteTxt'", TextView.class);
        target.currencyNoteHintTxt = Utils.findRequiredViewAsType(source, R.id.currencyNoteHintTxt, "field 'currencyNoteHintTxt'", TextView.class);
        target.currencyHintView = Utils.findRequiredViewAsType(source, R.id.currencyHintView, "field 'currencyHintView'", LinearLayout.class);
        // The four recycler views (payment methods, addresses, products and shipping options) get
        // only their references here; no adapter or layout manager is set.
        target.rvPaymentMethods = Utils.findRequiredViewAsType(source, R.id.rv_payment_methods, "field 'rvPaymentMethods'", RecyclerView.class);
        target.lblComplete6 = Utils.findRequiredViewAsType(source, R.id.lbl_complete6, "field 'lblComplete6'", TextView.class);
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
        target.rvAddresses = Utils.findRequiredViewAsType(source, R.id.rv_addresses, "field 'rvAddresses'", RecyclerView.class);
        target.addressEmpty = Utils.findRequiredViewAsType(source, R.id.lbl_complete4, "field 'addressEmpty'", TextView.class);
        target.lblComplete4 = Utils.findRequiredViewAsType(source, R.id.addressEmpty, "field 'lblComplete4'", TextView.class);
        target.lblComplete3 = Utils.findRequiredViewAsType(source, R.id.lbl_complete3, "field 'lblComplete3'", TextView.class);
        target.lblComplete2 = Utils.findRequiredViewAsType(source, R.id.lbl_complete2, "field 'lblComplete2'", TextView.class);
        target.lblOrderDate = Utils.findRequiredViewAsType(source, R.id.lbl_order_date, "field 'lblOrderDate'", TextView.class);
        target.lblNoOfproducts = Utils.findRequiredViewAsType(source, R.id.lbl_noOfproducts, "field 'lblNoOfproducts'", TextView.class);
        target.lblStatus = Utils.findRequiredViewAsType(source, R.id.lbl_status, "field 'lblStatus'", TextView.class);
        target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lbl_price, "field 'lblPrice'", TextView.class);
        // Field name and id differ here: the view with id products_sum_lbl is stored in
        // lblTotalPriceWithoutTax.
        target.lblTotalPriceWithoutTax = Utils.findRequiredViewAsType(source, R.id.products_sum_lbl, "field 'lblTotalPriceWithoutTax'", TextView.class);
        target.lblTotalPriceWithTax = Utils.findRequiredViewAsType(source, R.id.lbl_total_price_withTax, "field 'lblTotalPriceWithTax'", TextView.class);
        target.lblShippingPrice = Utils.findRequiredViewAsType(source, R.id.lbl_shipping_price, "field 'lblShippingPrice'", TextView.class);
        target.lblTotalHint = Utils.findRequiredViewAsType(source, R.id.lbl_total_hint, "field 'lblTotalHint'", TextView.class);
        target.lblTotalAfterDiscount = Utils.findRequiredViewAsType(source, R.id.lbl_total_after_discount, "field 'lblTotalAfterDiscount'", TextView.class);
        target.lblPromoPrice = Utils.findRequiredViewAsType(source, R.id.lbl_promo_price, "field 'lblPromoPrice'", TextView.class);
        target.layoutPromo = Utils.findRequiredViewAsType(source, R.id.layout_promo, "field 'layoutPromo'", LinearLayout.class);
        target.layoutPriceOnDelivery = Utils.findRequiredViewAsType(source, R.id.layout_priceOnDelivery, "field 'layoutPriceOnDelivery'", LinearLayout.class);
        target.lblPriceOnDelivery = Utils.findRequiredViewAsType(source, R.id.lbl_priceOnDelivery, "field 'lblPriceOnDelivery'", TextView.class);
        target.lblTax = Utils.findRequiredViewAsType(source, R.id.lbl_tax, "field 'lblTax'", TextView.class);
        target.taxLayout = Utils.findRequiredViewAsType(source, R.id.tax_layout, "field 'taxLayout'", LinearLayout.class);
        target.lblTaxValue = Utils.findRequiredViewAsType(source, R.id.lbl_tax_value, "field 'lblTaxValue'", TextView.class);
        target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
        target.notesLayout = Utils.findRequiredViewAsType(source, R.id.notes_layout, "field 'notesLayout'", LinearLayout.class);
        target.noteTv = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'noteTv'", TextView.class);
        target.rvShippingOptions = Utils.findRequiredViewAsType(source, R.id.rv_shippingOptions, "field 'rvShippingOptions'", RecyclerView.class);
        // shipping_price_layout and shippingLayout are two separate views with different ids, so a
        // change to one leaves the other as it is.
        target.shipping_price_layout = Utils.findRequiredViewAsType(source, R.id.shipping_price_layout, "field 'shipping_price_layout'", LinearLayout.class);
        target.extraShippingLayout = Utils.findRequiredViewAsType(source, R.id.extra_shipping_layout, "field 'extraShippingLayout'", LinearLayout.class);
        target.lblExtrashipping = Utils.findRequiredViewAsType(source, R.id.lbl_extrashipping, "field 'lblExtrashipping'", TextView.class);
        target.lblExtrashippingPrice = Utils.findRequiredViewAsType(source, R.id.lbl_extrashipping_price, "field 'lblExtrashippingPrice'", TextView.class);
        target.shippingLayout = Utils.findRequiredViewAsType(source, R.id.shipping_layout, "field 'shippingLayout'", LinearLayout.class);
        // The one view from an outside library (ImageCollectionView); it is found and cast the
        // same way as the platform views.
        target.imageCollectionView = Utils.findRequiredViewAsType(source, R.id.imageCollectionView, "field 'imageCollectionView'", ImageCollectionView.class);
    }

    @Override
    public void unbind() {
        OrderBillFragment target = this.target;
        // Same once-only rule as the base binding: target doubles as the bound flag, so a second
        // unbind throws before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each reference is dropped, so the fragment stops holding these views; the clearing order
        // makes no difference.
        target.pageContent = null;
        target.currencyNoteTxt = null;
        target.currencyNoteHintTxt = null;
        target.currencyHintView = null;
        target.rvPaymentMethods = null;
        target.lblComplete6 = null;
        target.addressLayout = null;
        target.rvAddresses = null;
        target.addressEmpty = null;
        target.lblComplete4 = null;
        target.lblComplete3 = null;
        target.lblComplete2 = null;
        target.lblOrderDate = null;
        target.lblNoOfproducts = null;
        target.lblStatus = null;
        target.lblPrice = null;
        target.lblTotalPriceWithoutTax = null;
        target.lblTotalPriceWithTax = null;
        target.lblShippingPrice = null;
        target.lblTotalHint = null;
        target.lblTotalAfterDiscount = null;
        target.lblPromoPrice = null;
        target.layoutPromo = null;
        target.layoutPriceOnDelivery = null;
        target.lblPriceOnDelivery = null;
        target.lblTax = null;
        target.taxLayout = null;
        target.lblTaxValue = null;
        target.rvProducts = null;
        target.notesLayout = null;
        target.noteTv = null;
        target.rvShippingOptions = null;
        target.shipping_price_layout = null;
        target.extraShippingLayout = null;
        target.lblExtrashipping = null;
        target.lblExtrashippingPrice = null;
        target.shippingLayout = null;
        target.imageCollectionView = null;

        // Runs last so the base class clears its four optional fields and its own target; its own
        // cleared check also applies here.
        super.unbind();
    }
}
