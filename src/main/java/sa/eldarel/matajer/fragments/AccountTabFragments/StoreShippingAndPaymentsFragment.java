/*
 * Loads the store's shipping and payment set-up from
 * WebServiceFunctions.getStoreShippingAndPayments and shows it in three sections: shipping
 * methods, accepted payment methods and bank accounts. getData runs once when the view is made and
 * again on each pull-to-refresh. On success, showShipping and showPayments fill their sections,
 * and only then is the page content made visible. Shipping rows come from a RecyclerView adapter
 * fed two parallel lists, while payment rows are plain TextViews that addPaymentMethod adds to a
 * container.
 */
package sa.eldarel.matajer.fragments.AccountTabFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.adapters.BankAccountAdapter;
import sa.eldarel.matajer.databinding.FragmentNav5AccountStoreshippingandpaymentsBinding;
import sa.eldarel.matajer.databinding.RowShippingDeliveryBinding;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.BankAccount;
import sa.eldarel.matajer.models.ShippingMethod;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.CurrencyController;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

// The store's shipping methods (with the cities each serves), payment methods and bank accounts
public class StoreShippingAndPaymentsFragment extends MyCallBackBasicFragment {

    private FragmentNav5AccountStoreshippingandpaymentsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNav5AccountStoreshippingandpaymentsBinding.inflate(inflater, container, false);
        shimmerFrameLayout = binding.shimmerViewContainer;
        pullToRefresh = binding.pullToRefresh;
        pullToRefresh.setOnRefreshListener(this::getData);
        getData();
        return binding.getRoot();
    }

    private void getData() {
        WebServiceFunctions.getStoreShippingAndPayments(getActivity(), new OnFetchDataListener() {
            @Override
            public void onSuccess(String json) {
                // Loading ends before parsing, so a false status or a bad answer still stops the
                // shimmer and the refresh spinner.
                stopShimmer();
                stopRefreshing();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // When status is false, the store's message is shown and the page content is
                    // left as it was.
                    if (!jsonObject.getBoolean("status")) {
                        Utility.showAlertDialog(getActivity(), jsonObject.getString("message"));
                        return;
                    }
                    JSONObject items = jsonObject.getJSONObject("items");
                    showShipping(items.getJSONArray("shipping_methods"));
                    showPayments(items.getJSONObject("payment_methods"), items.getJSONArray("banks_accounts"));
                    // This line is reached only when both sections were filled; a missing key
                    // throws, is logged below, and leaves the page content's visibility unchanged.
                    binding.pageContent.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Timber.e(e, "error");
                }
            }

            @Override
            public void onFail(String Msg) {
                stopShimmer();
                stopRefreshing();
                Utility.showAlertDialog(getActivity(), getString(R.string.errorFromServer));
            }
        });
    }

    private void showShipping(JSONArray methods) throws Exception {
        // Gson reads the methods for the adapter, while the city names are pulled by hand from the
        // same array, so position i in cities always belongs to method i.
        List<ShippingMethod> shippingMethods = new Gson().fromJson(methods.toString(), new TypeToken<List<ShippingMethod>>() {
        }.getType());
        List<String> cities = new ArrayList<>();
        for (int i = 0; i < methods.length(); i++) {
            JSONArray methodCities = methods.getJSONObject(i).getJSONArray("cities");
            List<String> names = new ArrayList<>();
            for (int c = 0; c < methodCities.length(); c++)
                names.add(methodCities.getJSONObject(c).getString("name"));
            // One method's city names are joined with an Arabic comma, e.g. cities A and B give
            // "A، B"; a method with an empty cities array gets an empty string.
            cities.add(String.join("، ", names));
        }
        binding.lyShippingDeliveryOptions.setVisibility(shippingMethods.isEmpty() ? View.GONE : View.VISIBLE);
        binding.rvShippingOptions.setAdapter(new ShippingDeliveryAdapter(shippingMethods, cities));
    }

    private void showPayments(JSONObject methods, JSONArray banks) throws Exception {
        // The container is emptied first so that a refresh does not add a second copy of each row.
        binding.rvPaymentMethods.removeAllViews();
        binding.visaImg.setVisibility(methods.getInt("have_online_payment") == 1 ? View.VISIBLE : View.GONE);
        binding.tabbyImg.setVisibility(methods.getInt("have_tabby_payment") == 1 ? View.VISIBLE : View.GONE);
        // Rows follow a fixed order; e.g. online 1, bank 0, cash 1 and have_tabby_payment 1 give
        // four rows: online, cash on delivery, instalments and pay later.
        if (methods.getInt("have_online_payment") == 1)
            addPaymentMethod(R.string.payment_method1);
        if (methods.getInt("have_bank_payment") == 1)
            addPaymentMethod(R.string.payment_method2);
        if (methods.getInt("have_cash_on_delivery") == 1)
            addPaymentMethod(R.string.payment_method3);
        if (methods.getInt("have_tabby_payment") == 1) {
            addPaymentMethod(R.string.pay_installment);
            addPaymentMethod(R.string.pay_later);
        }
        // The section shows only if at least one flag added a row.
        binding.lyPaymentOptions.setVisibility(binding.rvPaymentMethods.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        List<BankAccount> accounts = new Gson().fromJson(banks.toString(), new TypeToken<List<BankAccount>>() {
        }.getType());
        // Bank accounts are shown only when bank payment is on and the list is not empty, though
        // the adapter is set either way.
        boolean showBanks = methods.getInt("have_bank_payment") == 1 && !accounts.isEmpty();
        binding.lyBanksOptions.setVisibility(showBanks ? View.VISIBLE : View.GONE);
        binding.rvBankAccounts.setAdapter(new BankAccountAdapter(getActivity(), R.layout.row_bank_account2, accounts));
    }

    private void addPaymentMethod(int title) {
        TextView row = new TextView(getActivity());
        row.setText(title);
        // Padding values here are pixels, not dp.
        row.setPadding(0, 8, 0, 8);
        AppConst.applyFont(false, getActivity(), row);
        binding.rvPaymentMethods.addView(row);
    }

    /**
     * Binds one shipping method per row; cities must hold at least as many entries as items, in
     * the same order, because each row reads both lists by position.
     */
    private static class ShippingDeliveryAdapter extends RecyclerView.Adapter<ShippingDeliveryAdapter.Holder> {
        private final List<ShippingMethod> items;
        private final List<String> cities;

        ShippingDeliveryAdapter(List<ShippingMethod> items, List<String> cities) {
            this.items = items;
            this.cities = cities;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(RowShippingDeliveryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ShippingMethod method = items.get(position);
            RowShippingDeliveryBinding row = holder.binding;
            row.companyName.setText(method.getTitle());
            row.timeTv.setText(method.getDeliveryTime());
            // The price text fills the lbl_price_from template with the method's price and the
            // current currency.
            row.priceTv.setText(row.getRoot().getContext().getString(R.string.lbl_price_from, method.getPrice(), CurrencyController.Companion.getCurrency()));
            row.citiesNameTv.setText(cities.get(position));
            row.img.setImageUrl(method.getImg(), MyApp.getInstance().getImageLoader());
            // A free method shows the free badge in place of the price; the pay-on-delivery mark
            // follows the method's own cash on delivery flag.
            boolean free = method.getIs_free() == 1;
            row.freeLayout.setVisibility(free ? View.VISIBLE : View.GONE);
            row.priceTv.setVisibility(free ? View.GONE : View.VISIBLE);
            row.payOnDelivery.setVisibility(method.getHave_cash_on_delivery() == 1 ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final RowShippingDeliveryBinding binding;

            Holder(RowShippingDeliveryBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
