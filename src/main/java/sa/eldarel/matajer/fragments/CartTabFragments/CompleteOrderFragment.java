/*
 * Runs checkout for the cart stored in DbOperation. It loads the store's free-shipping rule, then
 * the order data (addresses, payment methods, bank images, tax), picks an address, fetches that
 * address's shipping methods, and rebuilds the payment list and totals as choices change.
 * selectedAddress, selectedShipping, the coupon fields and paymentAdapter are shared state that
 * updatePrices reads to recompute grandTotal, and the shipping choice arrives as an EventBus event
 * while the fragment is started. confirm checks the choices, builds an Order, and then either
 * opens the online payment page, places the order directly, or places it and runs the instalment
 * checkout, whose result returns through onActivityResult. done then empties the cart and reports
 * the placed order.
 */
package sa.eldarel.matajer.fragments.CartTabFragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import sa.eldarel.matajer.Db.DbOperation;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.OnePageActivity;
import sa.eldarel.matajer.activites.WebViewActivity;
import sa.eldarel.matajer.adapters.PaymentMethodAdapter;
import sa.eldarel.matajer.adapters.ShippingMethodAdapter;
import sa.eldarel.matajer.adapters.addressAdapters.AddressCompleteOrderAdapter;
import sa.eldarel.matajer.adapters.productsAdapters.CartProductsAdapter;
import sa.eldarel.matajer.databinding.FragmentNav3CartCompleteOrderBinding;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.DeliveryAddress;
import sa.eldarel.matajer.models.Order.Order;
import sa.eldarel.matajer.models.PaymentMethod;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.models.ShippingMethod;
import sa.eldarel.matajer.utility.CurrencyController;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.LEFT_LOCATION;
import sa.eldarel.matajer.webConnection.URL;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

public class CompleteOrderFragment extends MyCallBackBasicFragment {

    /**
     * These are request codes for startActivityForResult; onActivityResult treats TABBY on its own
     * and handles SELECT_ADDRESS and ADD_ADDRESS the same way, by reading the returned address.
     */
    private static final int SELECT_ADDRESS = 1, ADD_ADDRESS = 2, TABBY = 3;
    // the store's public key at Tabby
    private static final String TABBY_PUBLIC_KEY = "YOUR_TABBY_PUBLIC_KEY";

    private FragmentNav3CartCompleteOrderBinding binding;
    private DbOperation operation;
    private ArrayList<Product> products;
    private boolean isDigital;
    private DeliveryAddress selectedAddress;
    private ShippingMethod selectedShipping;
    private PaymentMethod storePayments;
    /**
     * This list is reused across reloads and cleared before each fill, and the bank PaymentMethod
     * is given this same list.
     */
    private final ArrayList<String> bankImgs = new ArrayList<>();
    private PaymentMethodAdapter paymentAdapter;
    /**
     * Holds the store's free-shipping rule, or null when its answer had a false status; a failed
     * request leaves the previous value.
     */
    private JSONObject freeShipping;
    private boolean haveTax;
    private double taxPercentage;
    private String taxName;
    private String couponId;
    /**
     * The coupon discount as an amount, kept at 0 while no coupon is accepted.
     */
    private double discount;
    /**
     * The last total computed by updatePrices; confirm sends it formatted, and the payment list is
     * built with it.
     */
    private double grandTotal;
    /**
     * Holds the placed order between opening the checkout page and its result, for
     * confirmTabbyPayment.
     */
    private Order tabbyOrder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNav3CartCompleteOrderBinding.inflate(inflater, container, false);
        shimmerFrameLayout = binding.shimmerViewContainer;
        pullToRefresh = binding.pullToRefresh;
        operation = new DbOperation(getContext());
        // The cart is read once per view, so pull-to-refresh reloads store data but not these
        // products.
        products = operation.getCartProducts();
        isDigital = operation.isDigitalOnlyCart();
        binding.rvProductsInCart.setAdapter(new CartProductsAdapter(this, R.layout.row_product_cart, products, ""));
        if (isDigital) {
            binding.addressLayout.setVisibility(View.GONE);
            binding.shippingLayout.setVisibility(View.GONE);
        }
        // coupons leave the products on offer out
        binding.couponNoteView.setVisibility(operation.getCartProductsPriceExceptOffers() < operation.getCartProductsPrice() ? View.VISIBLE : View.GONE);
        pullToRefresh.setOnRefreshListener(() -> {
            // The refresh spinner is stopped at once rather than when the data arrives.
            stopRefreshing();
            loadData();
        });
        binding.lblAddAddress.setOnClickListener(v -> startActivityForResult(
                new Intent(getActivity(), OnePageActivity.class).putExtra("FRAGMENT_TYPE", 22), ADD_ADDRESS));
        binding.btnCheckPromo.setOnClickListener(v -> checkCoupon());
        binding.btnConfirm.setOnClickListener(v -> confirm());
        // Records the checkout step reached: payment for a digital-only cart, address otherwise;
        // later steps overwrite it with delivery and payment.
        WebServiceFunctions.setWhereUserLeft(getActivity(), isDigital ? LEFT_LOCATION.PAYMENT : LEFT_LOCATION.ADDRESS);
        loadData();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so shipping choices are not delivered
        // while the fragment is stopped and each register has a matching unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void loadData() {
        // The free-shipping rule is fetched before the order data, so isFreeShipping has it by the
        // time the shipping list is built; either outcome goes on to getRequiredData.
        InternetConnectionChecker.isConnectedToInternet(getActivity(), isConnected -> {
            if (!isConnected) {
                stopShimmer();
                Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet));
                return;
            }
            WebServiceFunctions.getFreeShippingMethod(preferencesHelper, getActivity(), new OnFetchDataListener() {
                @Override
                public void onSuccess(String result) {
                    JSONObject json = answer(result);
                    freeShipping = json != null ? json.optJSONObject("items") : null;
                    getRequiredData();
                }

                @Override
                public void onFail(String error) {
                    getRequiredData();
                }
            });
        });
    }

    private void getRequiredData() {
        WebServiceFunctions.getAddOrderRequiredData(getActivity(), new OnFetchDataListener() {
            @Override
            public void onSuccess(String result) {
                stopShimmer();
                JSONObject json = answer(result);
                // binding is null once the view is destroyed, so a late answer is dropped.
                if (json == null || binding == null)
                    return;
                try {
                    JSONObject items = json.getJSONObject("items");
                    Gson gson = new Gson();
                    ArrayList<DeliveryAddress> addresses = gson.fromJson(items.getJSONArray("addresses").toString(),
                            new TypeToken<ArrayList<DeliveryAddress>>() {
                            }.getType());
                    storePayments = gson.fromJson(items.getJSONObject("payment_methods").toString(), PaymentMethod.class);
                    JSONArray banks = items.getJSONArray("banks_accounts");
                    bankImgs.clear();
                    for (int i = 0; i < banks.length(); i++)
                        bankImgs.add(banks.getJSONObject(i).getString("img"));
                    haveTax = items.optInt("have_tax") == 1;
                    taxPercentage = items.optDouble("tax_percentage", 0);
                    taxName = items.optString("tax_name");
                    // keep the chosen address, else the default one
                    if (!addresses.contains(selectedAddress)) {
                        // When the chosen address is not in the list, the first address is taken
                        // and then the last one flagged default replaces it, and an empty list
                        // leaves no address. A match, found through DeliveryAddress equality, is
                        // swapped for the fresh copy from the list.
                        selectedAddress = addresses.isEmpty() ? null : addresses.get(0);
                        for (DeliveryAddress address : addresses)
                            if (address.getIsDefault() == 1)
                                selectedAddress = address;
                    } else
                        selectedAddress = addresses.get(addresses.indexOf(selectedAddress));
                    // This runs only when every key was read; a missing key is logged and the
                    // screen keeps its previous state.
                    setupAddress();
                } catch (Exception e) {
                    Timber.e(e, "error");
                }
            }

            @Override
            public void onFail(String error) {
                stopShimmer();
                Utility.showAlertDialog(getActivity(), error);
            }
        });
    }

    private void setupAddress() {
        // A new address can change the shipping options, so any earlier choice is dropped along
        // with the old shipping list.
        selectedShipping = null;
        if (!isDigital) {
            boolean hasAddress = selectedAddress != null;
            binding.rvAddresses.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
            binding.lblAddAddress.setVisibility(hasAddress ? View.GONE : View.VISIBLE);
            binding.noAddressShippingMethod.setVisibility(hasAddress ? View.GONE : View.VISIBLE);
            binding.layoutEmptyShippingMethod.setVisibility(View.GONE);
            binding.rvShippingOptions.setAdapter(null);
            if (hasAddress) {
                // Only the chosen address is listed; tapping it opens the address list in
                // selection mode with the current address, and the answer comes back under
                // SELECT_ADDRESS.
                AddressCompleteOrderAdapter adapter = new AddressCompleteOrderAdapter(this, R.layout.row_address_complete_order,
                        Collections.singletonList(selectedAddress), preferencesHelper.getAppSettingContent().isInternational() == 1,
                        false, v -> startActivityForResult(new Intent(getActivity(), OnePageActivity.class)
                        .putExtra("FRAGMENT_TYPE", 20)
                        .putExtra("IS_TO_SELECT_ADDRESS", true)
                        .putExtra("selectedAddress", selectedAddress), SELECT_ADDRESS));
                adapter.setSelectedBill(0);
                binding.rvAddresses.setAdapter(adapter);
                getShippingMethods();
            }
        }
        // This runs for digital carts and carts with no address too, so the payment list and
        // totals are rebuilt without a shipping choice.
        setupPaymentMethods();
    }

    private void getShippingMethods() {
        // Methods are requested by the address's region and neighbourhood text.
        WebServiceFunctions.shippingMethodsByCity(getActivity(), selectedAddress.getRegion(), selectedAddress.getNeighborhoodString(), new OnFetchDataListener() {
            @Override
            public void onSuccess(String result) {
                JSONObject json = answer(result);
                if (json == null || binding == null)
                    return;
                ArrayList<ShippingMethod> methods = new Gson().fromJson(json.optJSONArray("items").toString(),
                        new TypeToken<ArrayList<ShippingMethod>>() {
                        }.getType());
                binding.layoutEmptyShippingMethod.setVisibility(methods.isEmpty() ? View.VISIBLE : View.GONE);
                ShippingMethodAdapter adapter = new ShippingMethodAdapter(getActivity(), R.layout.row_shipping_methods, methods,
                        operation.getCartProductsPrice(), "");
                // The free flag is worked out here for this address's list; updatePrices checks it
                // again on each total.
                adapter.setFree(isFreeShipping());
                binding.rvShippingOptions.setAdapter(adapter);
                WebServiceFunctions.setWhereUserLeft(getActivity(), LEFT_LOCATION.DELIVERY);
            }

            @Override
            public void onFail(String error) {
                Utility.showAlertDialog(getActivity(), error);
            }
        });
    }

    // the shipping method the list has selected
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(ShippingMethod method) {
        // The same object again is ignored, so a repeated event does not rebuild the payment list;
        // MAIN_ORDERED queues delivery on the main thread.
        if (method == selectedShipping || binding == null)
            return;
        selectedShipping = method;
        WebServiceFunctions.setWhereUserLeft(getActivity(), LEFT_LOCATION.PAYMENT);
        setupPaymentMethods();
    }

    private boolean isFreeShipping() {
        // The rule applies only when it exists, is marked free and the cart price reaches its
        // minimum, e.g. minimum 200 and cart 150 give false. A missing minimum reads as NaN, and
        // no price is below NaN, so a missing minimum works as none.
        if (freeShipping == null || freeShipping.optInt("is_free") != 1
                || operation.getCartProductsPrice() < freeShipping.optDouble("min_order_grand_total"))
            return false;
        if (freeShipping.optInt("is_covered_all_cities") == 1)
            return true;
        JSONArray cities = freeShipping.optJSONArray("cities");
        // Otherwise the chosen address's city id must be in the rule's cities, and a missing list
        // means no city qualifies.
        for (int i = 0; cities != null && i < cities.length(); i++)
            if (cities.optJSONObject(i).optInt("id") == selectedAddress.getCity().getId())
                return true;
        return false;
    }

    private void setupPaymentMethods() {
        ArrayList<PaymentMethod> methods = new ArrayList<>();
        // The ids are 1 online, 2 bank, 3 cash on delivery, and 5 for both instalment rows, which
        // only the pay-later flag tells apart; confirm branches on these ids.
        if (storePayments != null) {
            if (storePayments.getHaveOnlinePayment() == 1)
                methods.add(new PaymentMethod(1, getString(R.string.payment_method1), R.drawable.ic_payment_new, storePayments.getImgs()));
            if (storePayments.getHaveTabbyPayment() == 1 && storePayments.getEnableTabbyInstallments() == 1)
                methods.add(new PaymentMethod(5, getString(R.string.pay_installment), R.drawable.ic_pay_tabby));
            if (storePayments.getHaveTabbyPayment() == 1 && storePayments.getEnableTabbyPayLater() == 1) {
                PaymentMethod later = new PaymentMethod(5, getString(R.string.pay_later), R.drawable.ic_pay_tabby);
                later.setPayLater(true);
                methods.add(later);
            }
            if (storePayments.getHaveBankPayment() == 1)
                methods.add(new PaymentMethod(2, getString(R.string.payment_method2), R.drawable.ic_bank2, bankImgs));
        }
        // Cash on delivery is offered only when the chosen shipping method allows it; calling
        // equals on a boxed 1 also covers a null flag.
        if (selectedShipping != null && Integer.valueOf(1).equals(selectedShipping.getHave_cash_on_delivery()))
            methods.add(new PaymentMethod(3, getString(R.string.payment_method3), R.drawable.ic_pay_on_delivery2));
        // the methods show the total before any cash on delivery fee
        paymentAdapter = null;
        updatePrices();
        // With the adapter cleared, the updatePrices call above adds no cash fee. The second call
        // below works with the new adapter, whose listener recomputes the totals on every pick.
        paymentAdapter = new PaymentMethodAdapter(String.valueOf(grandTotal), getActivity(), R.layout.row_payment_method, methods);
        paymentAdapter.setListener(position -> updatePrices());
        binding.rvPaymentMethods.setAdapter(paymentAdapter);
        updatePrices();
    }

    private void updatePrices() {
        double productsPrice = operation.getCartProductsPrice();
        double shipping = 0, extra = 0, cod = 0;
        if (selectedShipping != null) {
            // A city-specific price wins over the method's base price, and both are strings parsed
            // here.
            shipping = Double.parseDouble(selectedShipping.getShipping_method_city() != null
                    ? selectedShipping.getShipping_method_city().getPrice() : selectedShipping.getPrice());
            // each started unit of weight over the critical weight costs extra
            double weight = operation.getCartWeight();
            Double critical = selectedShipping.getCritical_weight();
            // For example, weight 7.5, critical 5, per weight 2 and price 10 give ceil(2.5 / 2) =
            // 2 units, so extra is 20.
            if (Integer.valueOf(1).equals(selectedShipping.getCheck_weight()) && weight > critical) {
                extra = Math.ceil((weight - critical) / selectedShipping.getPer_weight()) * selectedShipping.getPer_weight_price();
                binding.lblExtrashipping.setText(getString(R.string.lbl_extra_shipping, Utility.formatDecimal(critical)));
            }
            // Free shipping zeroes the base price and the weight extra, but not a cash on delivery
            // fee.
            if (isFreeShipping())
                shipping = extra = 0;
            // Id 3 is cash on delivery, and its fee comes from the shipping method.
            PaymentMethod payment = paymentAdapter != null ? paymentAdapter.getSelectedItem() : null;
            if (payment != null && payment.getId() == 3)
                cod = selectedShipping.getCash_on_delivery_cost();
        }
        // Tax is a percentage of products less discount plus shipping and extra, with no cash fee,
        // rounded to 2 decimals: a base of 205 at 15 gives round(3075) / 100 = 30.75.
        double tax = haveTax ? Math.round((productsPrice - discount + shipping + extra) * taxPercentage) / 100.0 : 0;
        // For example, products 200, discount 20, shipping 25, cash fee 10 and tax 30.75 give
        // 245.75.
        grandTotal = productsPrice - discount + shipping + extra + cod + tax;

        binding.lblTotalPriceWithoutTax.setText(money(productsPrice));
        binding.shippingPriceLayout.setVisibility(selectedShipping != null ? View.VISIBLE : View.GONE);
        binding.lblShippingPrice.setText(money(shipping));
        binding.extraShippingLayout.setVisibility(extra > 0 ? View.VISIBLE : View.GONE);
        binding.lblExtrashippingPrice.setText(money(extra));
        binding.layoutPriceOnDelivery.setVisibility(cod > 0 ? View.VISIBLE : View.GONE);
        binding.lblPriceOnDelivery.setText(money(cod));
        binding.layoutPromo.setVisibility(couponId != null ? View.VISIBLE : View.GONE);
        binding.lblTotalAfterDiscount.setText(money(productsPrice - discount));
        binding.taxLayout.setVisibility(haveTax ? View.VISIBLE : View.GONE);
        binding.lblTax.setText(taxName + " " + Utility.formatDecimal(taxPercentage) + "%");
        binding.lblTaxValue.setText(money(tax));
        binding.lblTotalHint.setText(haveTax ? getString(R.string.lbl_final_total_tax) + " " + taxName : getString(R.string.lbl_final_total));
        binding.lblTotalPriceWithTax.setText(money(grandTotal));
    }

    private static String money(double value) {
        return Utility.formatDecimal(value) + " " + CurrencyController.Companion.getCurrency();
    }

    private void checkCoupon() {
        String code = binding.txtPromo.getText().toString().trim();
        if (code.isEmpty()) {
            Utility.showAlertDialog(getActivity(), getString(R.string.cart_coupon_empty));
            return;
        }
        showDialog();
        // The request sends the code with the price of products not on offer.
        WebServiceFunctions.checkCoupon(getActivity(), code, String.valueOf(operation.getCartProductsPriceExceptOffers()), new OnFetchDataListener() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                if (binding == null)
                    return;
                JSONObject json = answer(result);
                // The old coupon is cleared first, so a rejected code also removes an earlier
                // discount; a failed request keeps it.
                couponId = null;
                discount = 0;
                if (json != null) {
                    JSONObject items = json.optJSONObject("items");
                    couponId = items.optString("id");
                    discount = items.optDouble("discount");
                    // The label shows the coupon's face value with % or the currency, while
                    // discount holds the amount taken off.
                    binding.lblPromoPrice.setText("- " + items.optString("coupon_value")
                            + ("percentage".equals(items.optString("coupon_type")) ? " %" : " " + CurrencyController.Companion.getCurrency()));
                }
                // The payment list is rebuilt so that the totals, and the total the adapter shows,
                // include the new discount.
                setupPaymentMethods();
            }

            @Override
            public void onFail(String error) {
                dismissDialog();
                Utility.showAlertDialog(getActivity(), error);
            }
        });
    }

    private void confirm() {
        PaymentMethod payment = paymentAdapter != null ? paymentAdapter.getSelectedItem() : null;
        // The checks run in the order address, shipping, payment, so only the first gap is
        // reported; a digital cart skips the first two.
        int missing = isDigital ? 0 : selectedAddress == null ? R.string.cart_choose_address
                : selectedShipping == null ? R.string.cart_choose_shipping : 0;
        if (missing == 0 && payment == null)
            missing = R.string.cart_choose_payment;
        if (missing != 0) {
            Utility.showAlertDialog(getActivity(), getString(missing));
            return;
        }
        Order order = new Order();
        order.setProducts(products);
        if (!isDigital) {
            order.setAddress(selectedAddress);
            order.setShippingDetails(selectedShipping);
        }
        order.setNote(binding.noteEdittext.getText().toString());
        order.setCouponValue(couponId); // sent as the coupon's id
        order.setGrandTotal(Utility.formatDecimal(grandTotal));
        // Online payment leaves before any request is made here, and any id other than 1, 2 and 3
        // is treated as an instalment method.
        switch (payment.getId()) {
            case 1:
                // the gateway's page: WebViewActivity places the order once it is paid
                order.setPaymentMethod("online");
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("LINK_TO_OPEN", URL.BASE_URL + "onlineOrder?amount=" + order.getGrandTotal())
                        .putExtra("order", order));
                return;
            case 2:
                order.setPaymentMethod("bank");
                break;
            case 3:
                order.setPaymentMethod("cashOnDelivery");
                break;
            default:
                order.setPaymentMethod(payment.isPayLater() ? "tabby-payLater" : "tabby-installments");
        }
        showDialog();
        WebServiceFunctions.AddOrder(getActivity(), order, "", new OnFetchDataListener() {
            @Override
            public void onSuccess(String result) {
                JSONObject json = answer(result);
                if (json == null) {
                    dismissDialog();
                    return;
                }
                Order placed = new Gson().fromJson(json.optJSONObject("items").toString(), Order.class);
                // Instalment orders keep the dialog open and go on to checkout with the new id and
                // order number; the others finish at once.
                if (order.getPaymentMethod().startsWith("tabby")) {
                    order.setId(placed.getId());
                    payWithTabby(order, placed.getOrder_number());
                } else {
                    dismissDialog();
                    done(placed);
                }
            }

            @Override
            public void onFail(String error) {
                dismissDialog();
                Utility.showAlertDialog(getActivity(), error);
            }
        });
    }

    // the order is placed unpaid, then paid at Tabby's checkout
    private void payWithTabby(Order order, String orderNumber) {
        // The product key chooses which entry of configuration.available_products supplies the
        // checkout page, and the first item's web_url is used.
        String product = order.getPaymentMethod().equals("tabby-payLater") ? "pay_later" : "installments";
        String body = TabbyPaymentController.Companion.getBody(orderNumber, order, "", "",
                preferencesHelper.getAppSettingContent().getCurrentCountry().getCurrency_code());
        WebServiceFunctions.checkoutTabbyPayment(getActivity(), TABBY_PUBLIC_KEY, body, new OnFetchDataListener() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                try {
                    String url = new JSONObject(result).getJSONObject("configuration").getJSONObject("available_products")
                            .getJSONArray(product).getJSONObject(0).getString("web_url");
                    // Saved just before launch so the result can confirm this order.
                    tabbyOrder = order;
                    startActivityForResult(new Intent(getActivity(), TabbyWebViewActivity.class)
                            .putExtra("url", url)
                            .putExtra("type", product)
                            .putExtra("lang", languageUtils.isArabic() ? "ar" : "en"), TABBY);
                } catch (Exception e) {
                    // The order is already placed at this point; only the checkout step failed.
                    Timber.e(e, "error");
                    Utility.showAlertDialog(getActivity(), getString(R.string.payment_error));
                }
            }

            @Override
            public void onFail(String error) {
                dismissDialog();
                Utility.showAlertDialog(getActivity(), getString(R.string.payment_error));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A checkout result needs RESULT_OK and data before it confirms with the returned id;
        // anything else shows the payment error.
        if (requestCode == TABBY) {
            if (resultCode == Activity.RESULT_OK && data != null)
                confirmTabbyPayment(data.getStringExtra("id"));
            else
                Utility.showAlertDialog(getActivity(), getString(R.string.payment_error));
            return;
        }
        // Address screens return DATA for a chosen address, or an adapter extra that clears the
        // choice so that the default is picked again; any other result also reloads.
        if (data != null && data.hasExtra("DATA"))
            selectedAddress = (DeliveryAddress) data.getSerializableExtra("DATA");
        else if (data != null && data.hasExtra("adapter"))
            selectedAddress = null;
        loadData();
    }

    private void confirmTabbyPayment(String paymentId) {
        // This uses the order saved in payWithTabby, so it must follow a checkout started there.
        tabbyOrder.setPayment_id(paymentId);
        showDialog();
        WebServiceFunctions.AddConfirmPayment(getActivity(), tabbyOrder, new OnFetchDataListener() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                JSONObject json = answer(result);
                if (json != null)
                    done(new Gson().fromJson(json.optJSONObject("items").toString(), Order.class));
            }

            @Override
            public void onFail(String error) {
                dismissDialog();
                Utility.showAlertDialog(getActivity(), error);
            }
        });
    }

    // the cart is emptied and the success screen shows the order
    private void done(Order placed) {
        // The local cart is cleared before sendCartData runs.
        operation.RemoveCart();
        WebServiceFunctions.sendCartData(getActivity());
        Intent intent = new Intent().putExtra("DATA", placed);
        // Only bank orders add IS_OPEN_CONFIRMATION to the result.
        if ("bank".equals(placed.getPaymentMethod()))
            intent.putExtra("IS_OPEN_CONFIRMATION", true);
        callBackListener.onCallBack(46, intent);
    }

    // the answer when its status is true, else its messages shown
    private JSONObject answer(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // Every non-success path returns null. A false status shows the errors joined by
            // newlines (e.g. ["a","b"] shows a and b on two lines), or the message when there is
            // no errors array; unparsable text is only logged.
            if (json.getBoolean("status"))
                return json;
            JSONArray errors = json.optJSONArray("errors");
            StringBuilder message = new StringBuilder(errors == null ? json.optString("message") : "");
            for (int i = 0; errors != null && i < errors.length(); i++)
                message.append(i > 0 ? "\n" : "").append(errors.optString(i));
            Utility.showAlertDialog(getActivity(), message.toString());
        } catch (Exception e) {
            Timber.e(e, "error");
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that callbacks which check binding skip views that no longer exist.
        binding = null;
    }
}
