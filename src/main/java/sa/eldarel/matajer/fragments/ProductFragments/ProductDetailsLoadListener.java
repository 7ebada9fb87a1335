/*
 * Handles the reply to the product-details request for ProductDetailsFragment. When status is
 * true, it parses the items object into a Product, stores it on the fragment and hands it to
 * setupData; when status is false, it shows the server's message. After the reply is handled, the
 * shimmer placeholder is stopped. A failed request swaps the details for the empty view.
 */
package sa.eldarel.matajer.fragments.ProductFragments;

import android.view.View;

import com.google.gson.Gson;

import org.json.JSONObject;

import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

class ProductDetailsLoadListener implements OnFetchDataListener {

    final ProductDetailsFragment fragment;

    ProductDetailsLoadListener(final ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        Timber.d("getProductDetails %s", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean status = jsonObject.getBoolean("status");

            if (status) {
                JSONObject featureObject = jsonObject.getJSONObject("items");
                Gson gson = new Gson();
                // The fragment's product is replaced completely by the parsed object; the
                // favourite listeners later read and change this same instance.
                fragment.product = gson.fromJson(featureObject.toString(), Product.class);
                fragment.setupData(fragment.product);
            } else {
                String message = jsonObject.getString("message");
                Utility.showAlertDialog(fragment.getActivity(), "" + message);
            }

        } catch (Exception e) {
            Timber.e(e, "error");
            // A malformed reply, a missing status, items or message key, or an exception thrown
            // inside setupData comes here; the details are hidden and the empty view is shown.
            fragment.productDetails.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
        // These two calls run after the success, status-false and exception paths alike.
        fragment.stopShimmer();
        fragment.productDetails.setVisibility(View.VISIBLE);

    }

    @Override
    public void onFail(String msg) {
        // Unlike onSuccess, this path also dismisses the fragment's dialog.
        fragment.productDetails.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.VISIBLE);
        fragment.dismissDialog();
        fragment.stopShimmer();

    }


}
