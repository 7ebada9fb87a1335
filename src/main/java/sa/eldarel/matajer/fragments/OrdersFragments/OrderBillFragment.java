/*
 * Builds a read-only bill screen for one existing order that arrives serialized in the fragment
 * arguments. onCreateView inflates the layout, binds the views and stores the order in
 * CurrentOrder. It then runs the setup steps in turn: the product list and image strip, the
 * payment method used, the delivery address, the chosen shipping option, notes, the price
 * breakdown, and finally the visibility rules for digital orders and for currencies flagged as
 * unsupported. Each step only reads CurrentOrder and writes into views, so every step depends on
 * the view being inflated and bound and on the order being set first.
 */
package sa.eldarel.matajer.fragments.OrdersFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import pereira.agnaldo.previewimgcol.ImageCollectionView;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.adapters.PaymentMethodAdapter;
import sa.eldarel.matajer.adapters.ShippingMethodAdapter;
import sa.eldarel.matajer.adapters.addressAdapters.AddressCompleteOrderAdapter;
import sa.eldarel.matajer.adapters.productsAdapters.CartProductsAdapter;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.DeliveryAddress;
import sa.eldarel.matajer.models.Order.Order;
import sa.eldarel.matajer.models.PaymentMethod;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.models.ShippingMethod;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.Utility;

import timber.log.Timber;

/**
 * ButterKnife binds the views in onCreateView, so none of the annotated fields may be used before
 * that call. Several setup methods still look their views up again from the inflated root.
 */
public class OrderBillFragment extends MyCallBackBasicFragment {
    /**
     * Root view returned from onCreateView. The setup methods call findViewById on it, so it must
     * be inflated before any of them run.
     */
    View fragment;

    @BindView(R.id.page_content)
    LinearLayout pageContent;
    @BindView(R.id.currencyNoteTxt)
    TextView currencyNoteTxt;
    @BindView(R.id.currencyNoteHintTxt)
    TextView currencyNoteHintTxt;
    @BindView(R.id.currencyHintView)
    LinearLayout currencyHintView;
    @BindView(R.id.rv_payment_methods)
    RecyclerView rvPaymentMethods;
    @BindView(R.id.lbl_complete6)
    TextView lblComplete6;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.rv_addresses)
    RecyclerView rvAddresses;
    @BindView(R.id.lbl_complete4)
    TextView addressEmpty;
    @BindView(R.id.addressEmpty)
    TextView lblComplete4;
    @BindView(R.id.lbl_complete3)
    TextView lblComplete3;
    @BindView(R.id.lbl_complete2)
    TextView lblComplete2;
    @BindView(R.id.lbl_order_date)
    TextView lblOrderDate;
    @BindView(R.id.lbl_noOfproducts)
    TextView lblNoOfproducts;
    @BindView(R.id.lbl_status)
    TextView lblStatus;
    @BindView(R.id.lbl_price)
    TextView lblPrice;
    @BindView(R.id.products_sum_lbl)
    TextView lblTotalPriceWithoutTax;
    @BindView(R.id.lbl_total_price_withTax)
    TextView lblTotalPriceWithTax;
    @BindView(R.id.lbl_shipping_price)
    TextView lblShippingPrice;
    @BindView(R.id.lbl_total_hint)
    TextView lblTotalHint;
    @BindView(R.id.lbl_total_after_discount)
    TextView lblTotalAfterDiscount;
    @BindView(R.id.lbl_promo_price)
    TextView lblPromoPrice;
    @BindView(R.id.layout_promo)
    LinearLayout layoutPromo;
    @BindView(R.id.layout_priceOnDelivery)
    LinearLayout layoutPriceOnDelivery;
    @BindView(R.id.lbl_priceOnDelivery)
    TextView lblPriceOnDelivery;
    @BindView(R.id.lbl_tax)
    TextView lblTax;
    @BindView(R.id.tax_layout)
    LinearLayout taxLayout;
    @BindView(R.id.lbl_tax_value)
    TextView lblTaxValue;
    @BindView(R.id.rv_products)
    RecyclerView rvProducts;
    @BindView(R.id.notes_layout)
    LinearLayout notesLayout;
    @BindView(R.id.note_tv)
    TextView noteTv;
    @BindView(R.id.rv_shippingOptions)
    RecyclerView rvShippingOptions;
    @BindView(R.id.shipping_price_layout)
    LinearLayout shipping_price_layout;
    @BindView(R.id.extra_shipping_layout)
    LinearLayout extraShippingLayout;
    @BindView(R.id.lbl_extrashipping)
    TextView lblExtrashipping;
    @BindView(R.id.lbl_extrashipping_price)
    TextView lblExtrashippingPrice;
    @BindView(R.id.shipping_layout)
    LinearLayout shippingLayout;
    @BindView(R.id.imageCollectionView)
    ImageCollectionView imageCollectionView;

    PaymentMethodAdapter paymentMethodAdapter;
    ShippingMethodAdapter shippingMethodAdapter;
    /**
     * Order shown on this screen. It is read from the "DATA" argument on each view creation, is
     * never changed here, and is read by every setup method.
     */
    Order CurrentOrder;
    AddressCompleteOrderAdapter addressCompleteOrderAdapter;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.fragment_order_bill, container, false);
        ButterKnife.bind(this, fragment);
        // The fragment must be created with an arguments Bundle holding a serializable Order under
        // "DATA". Without arguments, getArguments returns null and this line throws.
        CurrentOrder = (Order) getArguments().getSerializable("DATA");
        // The setup calls all read CurrentOrder, so they must stay after the line above. hideViews
        // runs last, so for digital orders its hiding of the address and shipping sections applies
        // after those sections have been filled.
        setupOrderProducts();
        setupPaymentMethods();
        setupAddresses();
        setupShippingOptions();
        setupNotes();
        setupPrices();
        hideViews();
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //apply fonts
        AppConst.applyFont(true, getActivity(), lblTotalHint);
        AppConst.applyFont(true, getActivity(), lblTotalPriceWithTax);
        AppConst.applyFontBoldMedium(getActivity(), currencyNoteHintTxt);
    }

    private void setupNotes() {
        // A null note and an empty note both collapse the notes section, so an order without a
        // note leaves no blank block.
        if (CurrentOrder.getNote() != null && !CurrentOrder.getNote().isEmpty()) {
            notesLayout.setVisibility(View.VISIBLE);
            noteTv.setText(CurrentOrder.getNote());
        } else
            notesLayout.setVisibility(View.GONE);
    }

    private void hideViews() {
        //hide non-related stuff when it comes to digital products
        if (CurrentOrder.getIs_digital_products() == 1) {
            lblComplete3.setVisibility(View.GONE);
            lblComplete4.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);
            shippingLayout.setVisibility(View.GONE);
        }

        // A value of 0 shows the hint bar and any other value hides it. Example: with a dollar
        // total of 26.6 and currency SAR, the text is hint_lbl_1, then "26.6$ ", then hint_lbl_2,
        // then "(SAR)".
        if (CurrentOrder.getIs_currency_supported_by_tap() == 0) {
            //show hint bar
            currencyHintView.setVisibility(View.VISIBLE);
            String note = getString(R.string.hint_lbl_1) + " " + CurrentOrder.getGrand_total_in_dollar() + "$ " + getString(R.string.hint_lbl_2) + " (" + CurrentOrder.getCurrency() + ")";
            currencyNoteTxt.setText(note);
        } else
            currencyHintView.setVisibility(View.GONE);


    }

    private void setupOrderProducts() {
        // At most this many product images go into the preview strip, however many products the
        // order has.
        int imgSize = 4;
        rvProducts = fragment.findViewById(R.id.rv_products);
        List<Product> products = CurrentOrder.getProducts();
        rvProducts.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The list shows every product, unlike the image strip below, which is capped at imgSize.
        CartProductsAdapter adapter = new CartProductsAdapter(this, R.layout.row_product_cart, products, CurrentOrder.getStatus());
        rvProducts.setAdapter(adapter);

        final ImageCollectionView imageCollectionView = (ImageCollectionView) fragment.findViewById(R.id.imageCollectionView);
        imageCollectionView._$_clearFindViewByIdCache();
        // Images are appended as they load, so clearing first stops images from an earlier view
        // creation from staying in the strip.
        imageCollectionView.clearImages();
        // With 6 products the loop requests images 0 to 3; with 2 products it requests both.
        // Requests can finish asynchronously, so images are added in the order they arrive, not
        // necessarily in product order.
        for (int i = 0; i < CurrentOrder.getProducts().size() && i < imgSize; i++) {
            MyApp.getInstance().getImageLoader().get(CurrentOrder.getProducts().get(i).getImg(),
                    new ImageLoader.ImageListener() {
                        @Override
                        public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {
                            // Volley can call onResponse first with a null bitmap while the load
                            // is still running, so only a non-null bitmap is added.
                            if (imageContainer.getBitmap() != null) {
                                // Any exception from addImage is caught and ignored, so this
                                // callback never throws back into the image loader.
                                try {
                                    imageCollectionView.addImage(imageContainer.getBitmap());
                                } catch (Exception e) {

                                }
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // A failed load is only logged, and the strip simply shows fewer
                            // images.
                            Timber.e(volleyError, "error");
                        }
                    });
            // For orders with one or two products, the base image height is set to the view's
            // layout height. The call repeats on each pass of the loop with the same value.
            if (CurrentOrder.getProducts().size() < 3)
                imageCollectionView.setBaseImageHeight(imageCollectionView.getLayoutParams().height);
        }
    }

    private void setupPaymentMethods() {
        ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
        // The stored method string must be non-null. It maps to exactly one PaymentMethod entry,
        // and any string not matched below falls through to method id 1. The two strings that
        // share id 5 differ only in their title.
        String paymentMethod = CurrentOrder.getPaymentMethod();
        if (paymentMethod.equals("cashOnDelivery"))
            paymentMethods.add(new PaymentMethod(3, getString(R.string.payment_method3), R.drawable.ic_pay_on_delivery2));
        else if (paymentMethod.equals("tabby-installments"))
            paymentMethods.add(new PaymentMethod(5, getString(R.string.pay_installment), R.drawable.ic_pay_tabby));
        else if (paymentMethod.equals("tabby-payLater"))
            paymentMethods.add(new PaymentMethod(5, getString(R.string.pay_later), R.drawable.ic_pay_tabby));
        else if (paymentMethod.equals("bank"))
            paymentMethods.add(new PaymentMethod(2, getString(R.string.payment_method2), R.drawable.ic_bank2, CurrentOrder.getBanks_accountsImages()));
        else
            paymentMethods.add(new PaymentMethod(1, getString(R.string.payment_method1), R.drawable.ic_payment_new));
        rvPaymentMethods = fragment.findViewById(R.id.rv_payment_methods);
        rvPaymentMethods.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter receives the order's grand total together with the one-item list.
        paymentMethodAdapter = new PaymentMethodAdapter(CurrentOrder.getGrandTotal(), getActivity(), R.layout.row_payment_method, paymentMethods);
        rvPaymentMethods.setAdapter(paymentMethodAdapter);
    }

    private void setupAddresses() {
        ArrayList<DeliveryAddress> deliveryAddresses = new ArrayList<>();
        // The regular address takes priority over the gift address; when both are null, the
        // adapter gets an empty list.
        if (CurrentOrder.getAddress() != null)
            deliveryAddresses.add(CurrentOrder.getAddress());
        else if (CurrentOrder.getGift_address() != null)
            deliveryAddresses.add(CurrentOrder.getGift_address());

        rvAddresses = fragment.findViewById(R.id.rv_addresses);
        rvAddresses.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The international flag comes from the app settings and becomes a boolean by comparison
        // with 1.
        addressCompleteOrderAdapter = new AddressCompleteOrderAdapter(this, R.layout.row_address_complete_order, deliveryAddresses,
                preferencesHelper.getAppSettingContent().isInternational() == 1, true, null);

        rvAddresses.setAdapter(addressCompleteOrderAdapter);
        // Index 0 selects the first, and at most only, address in the list.
        addressCompleteOrderAdapter.setSelectedBill(0);
    }

    private void setupShippingOptions() {
        // Without shipping details, the shipping list gets no adapter and shippingMethodAdapter
        // stays null.
        if (CurrentOrder.getShippingDetails() == null)
            return;

        ArrayList<ShippingMethod> shippingMethods = new ArrayList<>();
        rvShippingOptions = fragment.findViewById(R.id.rv_shippingOptions);

        shippingMethods.add(CurrentOrder.getShippingDetails());
        rvShippingOptions.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The products total is stored as a string and must parse as a number, or parseDouble
        // throws NumberFormatException.
        shippingMethodAdapter = new ShippingMethodAdapter(
                getActivity(), R.layout.row_shipping_methods, shippingMethods, Double.parseDouble(CurrentOrder.getGrandProductsPrices()),
                CurrentOrder.getCurrency());

        // Only the value 1 marks free shipping. Free orders are also excluded from the
        // extra-weight charge in setupPrices.
        shippingMethodAdapter.setFree(CurrentOrder.getShippingDetails().getIs_free() == 1);

        rvShippingOptions.setAdapter(shippingMethodAdapter);
    }

    private void setupPrices() {

        // These locals shadow the bound fields of the same names and look up the same ids under
        // the root.
        TextView lblOrderDate = fragment.findViewById(R.id.lbl_order_date);
        TextView lblNoOfproducts = fragment.findViewById(R.id.lbl_noOfproducts);
        TextView lblPrice = fragment.findViewById(R.id.lbl_price);
        TextView currencyTxt = fragment.findViewById(R.id.currencyTxt);
        TextView lblOrderStatus = fragment.findViewById(R.id.lbl_status);

        lblOrderDate.setText(CurrentOrder.getCreatedAt());
        lblNoOfproducts.setText("" + CurrentOrder.getProductsCount());
        lblPrice.setText("" + CurrentOrder.getGrandTotal());
        currencyTxt.setText(CurrentOrder.getCurrency());
        String status = CurrentOrder.getStatus();
        // Six known statuses map to their own labels. Any other value shows the same in-progress
        // label as "processing". The status must be non-null.
        lblOrderStatus.setText("" + (status.equals("new") ? getString(R.string.lbl_orders_status_new) : status.equals("delivering") ? getString(R.string.lbl_orders_status_delivering) :
                status.equals("processing") ? getString(R.string.lbl_orders_status_inprogress) : status.equals("ready") ? getString(R.string.lbl_orders_status_ready) :
                        status.equals("completed") ? getString(R.string.lbl_orders_status_complete) : status.equals("rejected") ? getString(R.string.lbl_orders_status_rejected) : getString(R.string.lbl_orders_status_inprogress)));


        // Coupon value, tax percentage and cash-on-delivery cost are parsed with parseDouble
        // below, so each must be a numeric string; null or non-numeric text throws.
        String coupon_Value = CurrentOrder.getCouponValue();
        String coupon_Type = CurrentOrder.getCouponType();
        String tax_cost = CurrentOrder.getTaxCost();
        String tax_percentage = CurrentOrder.getTaxPercentage();
        String tax_name = CurrentOrder.getTax_name();
        String cod_cost = CurrentOrder.getCashOnDeliveryCost();
        String grandProductsPrices = CurrentOrder.getGrandProductsPrices();
        String total = CurrentOrder.getGrandTotal();
        Double totalWeight = CurrentOrder.getGrandWeight();
        //re-shipping
        if (CurrentOrder.getShippingDetails() != null) {
            String shippingPrice = CurrentOrder.getShippingDetails().getPrice();
            lblShippingPrice.setText(shippingPrice + " " + CurrentOrder.getCurrency());
        }
        // With shipping details, the price label gets the price plus the currency; without them,
        // the whole shipping price row is hidden.
        if (CurrentOrder.getShippingDetails() != null)
            lblShippingPrice.setText(CurrentOrder.getShippingDetails().getPrice() + " " + CurrentOrder.getCurrency());
        else
            shipping_price_layout.setVisibility(View.GONE);

        //Extra shipping price
        if (CurrentOrder.getShippingDetails() != null) {
            Double criticalweight = CurrentOrder.getShippingDetails().getCritical_weight();
            // The extra charge applies only when a positive critical weight exists and shipping is
            // not free; otherwise the extra row is hidden.
            if (criticalweight != null && criticalweight > 0 && CurrentOrder.getShippingDetails().getIs_free() == 0) {
                if (totalWeight > criticalweight) {
                    extraShippingLayout.setVisibility(View.VISIBLE);
                    // Example: a total weight of 12 and a critical weight of 10 give an extra
                    // weight of 2.0. The expression passed to calculateEquation then starts with
                    // "2.0/", followed by the per-weight step, "*" and the price per step. Its
                    // result comes back as a string and is parsed to a double.
                    double extraWeight = totalWeight - criticalweight;
                    String shippingPrice = Utility.calculateEquation(extraWeight + "/" + CurrentOrder.getShippingDetails().getPer_weight() + "*" + CurrentOrder.getShippingDetails().getPer_weight_price());
                    Double shippingPriceLong = Double.parseDouble(shippingPrice);

                    if (CurrentOrder.getShippingDetails().getPer_weight() % 1 == 0)
                        lblExtrashipping.setText(getString(R.string.lbl_extra_shipping, String.valueOf(criticalweight.intValue())));
                    else
                        lblExtrashipping.setText(getString(R.string.lbl_extra_shipping, Utility.formatDecimal(String.valueOf(criticalweight))));

                    // A whole result such as 5.0 is shown as "5", while a fractional one such as
                    // 7.5 goes through formatDecimal; the currency follows either way.
                    if (shippingPriceLong % 1 == 0)
                        lblExtrashippingPrice.setText(shippingPriceLong.intValue() + " " + CurrentOrder.getCurrency());
                    else
                        lblExtrashippingPrice.setText(Utility.formatDecimal(String.valueOf(shippingPriceLong)) + " " + CurrentOrder.getCurrency());
                }
            } else
                extraShippingLayout.setVisibility(View.GONE);
        }

        lblTotalPriceWithoutTax.setText(grandProductsPrices + " " + CurrentOrder.getCurrency());
        lblPriceOnDelivery.setText(cod_cost + " " + CurrentOrder.getCurrency());
        lblTotalPriceWithTax.setText(total + " " + CurrentOrder.getCurrency());
        // Example: "15" parses to 15.0, which is whole, so the tax line shows the tax name then
        // "15%"; "2.5" keeps its fraction and shows "2.5%". A zero or negative rate hides the tax
        // row and uses the plain total hint.
        Double tax_percentage_double = Double.parseDouble(tax_percentage);
        if (tax_percentage_double > 0) {
            lblTotalHint.setText(getString(R.string.lbl_final_total_tax) + " " + tax_name);
            if(taxLayout != null)
                taxLayout.setVisibility(View.VISIBLE);
            if (Double.parseDouble(tax_percentage) % 1 == 0)
                lblTax.setText(tax_name + " " + tax_percentage_double.intValue() + "%");
            else
                lblTax.setText(tax_name + " " + tax_percentage_double + "%");
            lblTaxValue.setText(tax_cost + " " + CurrentOrder.getCurrency());
        } else {
            lblTotalHint.setText(getString(R.string.lbl_final_total));
            taxLayout.setVisibility(View.GONE);
        }


        // Example: a products total of "200" with a 10 percentage coupon gives 200 - 200 * 10 /
        // 100 = 180.0, shown as "180" plus the currency. A fixed coupon of 15.5 gives 184.5, shown
        // through formatDecimal. The discounted figure covers products only and is computed here
        // from the strings, not read from the order.
        if (Double.parseDouble(coupon_Value) > 0) {
            layoutPromo.setVisibility(View.VISIBLE);
            if (coupon_Type.equals("percentage"))
                lblPromoPrice.setText("- " + coupon_Value + " %");
            else
                lblPromoPrice.setText("- " + coupon_Value + " " + CurrentOrder.getCurrency());

            Double totalAfterDiscount = Double.parseDouble(grandProductsPrices) - (coupon_Type.equals("percentage")
                    ? Double.parseDouble(grandProductsPrices) * Double.parseDouble(coupon_Value) / 100
                    : Double.parseDouble(coupon_Value));
            if (totalAfterDiscount % 1 == 0)
                lblTotalAfterDiscount.setText(totalAfterDiscount.intValue() + " " + CurrentOrder.getCurrency());
            else
                lblTotalAfterDiscount.setText(Utility.formatDecimal(String.valueOf(totalAfterDiscount)) + " " + CurrentOrder.getCurrency());
        } else {
            layoutPromo.setVisibility(View.GONE);
        }

        // The cash-on-delivery row shows only for a positive cost, while its label text was set
        // above in either case.
        if (Double.parseDouble(cod_cost) > 0) {
            layoutPriceOnDelivery.setVisibility(View.VISIBLE);
        } else {
            layoutPriceOnDelivery.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
