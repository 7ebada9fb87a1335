/*
 * Shows one order's summary. The order id comes from the arguments, and both onResume and
 * pull-to-refresh fetch the order. A good answer is turned into an Order with Gson and written
 * into the view binding. The shimmer and refresh views come from the generated view binding, not
 * ButterKnife, and are stored in the base fields so the base class's stop helpers work. Loading
 * stops after success, failure or a missing connection.
 */
package sa.eldarel.matajer.fragments.OrdersFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.OnePageActivity;
import sa.eldarel.matajer.adapters.ordersAdapters.OrderDetailsProductsAdapter;
import sa.eldarel.matajer.databinding.FragmentOrdersOrderDetailsBinding;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.Order.Order;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

public class OrderDetailsFragment extends MyCallBackBasicFragment {

    private FragmentOrdersOrderDetailsBinding binding;
    private String orderId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrdersOrderDetailsBinding.inflate(inflater, container, false);
        // Storing these in the base fields is what lets stopShimmer and stopRefreshing reach this
        // layout's views.
        shimmerFrameLayout = binding.shimmerViewContainer;
        pullToRefresh = binding.pullToRefresh;
        // The id is read as a String from the "DATA" argument each time the view is created.
        orderId = (String) getArguments().getSerializable("DATA");
        pullToRefresh.setOnRefreshListener(this::getOrderDetails);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // again on coming back, so a product reviewed meanwhile loses its review button
        getOrderDetails();
    }

    private void getOrderDetails() {
        // Follows the same steps as askStore in the base class, written out here: connection
        // check, request, then stop the loaders in each outcome.
        InternetConnectionChecker.isConnectedToInternet(getActivity(), isConnected -> {
            if (!isConnected) {
                stopRefreshing();
                stopShimmer();
                Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet));
                return;
            }
            WebServiceFunctions.getOrderDetails(getActivity(), orderId, new OnFetchDataListener() {
                @Override
                public void onSuccess(String result) {
                    Timber.d("getOrderDetails %s", result);
                    try {
                        JSONObject rootObj = new JSONObject(result);
                        if (rootObj.getBoolean("status"))
                            setupOrder(new Gson().fromJson(rootObj.getJSONObject("items").toString(), Order.class));
                        else
                            Utility.showAlertDialog(getActivity(), rootObj.getString("message"));
                    } catch (Exception e) {
                        Timber.e(e, "error");
                    }
                    stopRefreshing();
                    stopShimmer();
                }

                @Override
                public void onFail(String errorCode) {
                    stopRefreshing();
                    stopShimmer();
                    Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet));
                }
            });
        });
    }

    private void setupOrder(Order order) {
        ((OnePageActivity) requireActivity()).Title.setText(getString(R.string.lbl_order_details_number) + " #" + order.getOrder_number());
        // The leading space separates amount and code, so a total of 150 shows as "150 " followed
        // by the currency.
        String currency = " " + order.getCurrency();
        binding.lblNoOfproducts.setText("" + order.getProductsCount());
        binding.lblPraviousPrice.setText(order.getGrandProductsPrices() + currency);
        // When there are no shipping details, 0 is shown as the shipping price instead of failing
        // on null.
        binding.lblPrice.setText((order.getShippingDetails() != null ? order.getShippingDetails().getPrice() : "0") + currency);
        binding.lblCurrentPrice.setText(order.getGrandTotal() + currency);
        // A new adapter is set on each load, so a refresh replaces the whole product list.
        binding.rvOrderProducts.setAdapter(new OrderDetailsProductsAdapter(requireActivity(), R.layout.row_product_order_details, order));
    }
}
