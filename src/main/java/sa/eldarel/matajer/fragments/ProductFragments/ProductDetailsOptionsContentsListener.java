/*
 * Handles the reply that lists a product's selectable options and its variant for
 * ProductDetailsFragment. It parses the options array into a list and the variant into a Varient,
 * and stores both on the fragment. It then either feeds the options to optionAdapter, shows the
 * quantity controls directly, or hands off to handleVarient. The progress dialog is dismissed
 * whether parsing succeeds, fails or the request fails.
 */
package sa.eldarel.matajer.fragments.ProductFragments;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sa.eldarel.matajer.models.ProductDetails.Option;
import sa.eldarel.matajer.models.ProductDetails.Varient;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

class ProductDetailsOptionsContentsListener implements OnFetchDataListener {

    final ProductDetailsFragment fragment;

    ProductDetailsOptionsContentsListener(final ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        Timber.d("getOptionsContents %s", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean status = jsonObject.getBoolean("status");

            if (status) {
                JSONObject itemObject = jsonObject.getJSONObject("items");
                JSONArray jsonArray = itemObject.getJSONArray("options");
                Gson gson = new Gson();
                Type type = new TypeToken<List<Option>>() {}.getType();
                // A TypeToken is needed because Gson cannot recover the list's element type from a
                // plain Class.
                fragment.allFilteredOptions = gson.fromJson(jsonArray.toString(), type);

                // A missing variant key throws here, which shows the no-internet layout even
                // though options may already be stored.
                String varientStr = itemObject.getString("variant");
                Type typeVarient = new TypeToken<Varient>() {}.getType();
                fragment.optionsVarient = gson.fromJson(varientStr, typeVarient);

                // Examples: two options and a variant call setData and then handleVarient; no
                // options and no variant call only handleQuantityViews(true); no options with a
                // variant call only handleVarient.
                if (fragment.allFilteredOptions != null && fragment.allFilteredOptions.size() > 0) {
                    fragment.optionAdapter.setData(fragment.allFilteredOptions);
                } else if (fragment.optionsVarient == null) {
                    fragment.handleQuantityViews(true);
                }
                if (fragment.optionsVarient != null) {
                    fragment.handleVarient();
                }

            } else {
                String message = jsonObject.getString("message");
                Utility.showAlertDialog(fragment.getActivity(), "" + message);

            }

        } catch (Exception e) {
            Timber.e(e, "error");
            // Parse errors are shown with the same layout as a lost connection.
            fragment.layoutNoInternet.setVisibility(View.VISIBLE);
            e.printStackTrace();

        }
        // This runs after the success, status-false and exception paths alike, so the dialog does
        // not stay open.
        fragment.progressDialog.dismiss();

    }

    @Override
    public void onFail(String msg) {
        fragment.progressDialog.dismiss();

    }


}
