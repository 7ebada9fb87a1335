/*
 * Handles the server reply to a remove-from-favourites request for the product shown in
 * ProductDetailsFragment. When status is true, it clears the product's favourite flag, repaints
 * the icon in the active layout, and posts the changed product on EventBus. Otherwise it shows the
 * server's message.
 */
package sa.eldarel.matajer.fragments.ProductFragments;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import sa.eldarel.matajer.adapters.productsAdapters.FavProduct;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

class ProductDetailsRemoveFavouriteListener implements OnFetchDataListener {

    final ProductDetailsFragment fragment;

    ProductDetailsRemoveFavouriteListener(final ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        Timber.d("removeFav_onSuccess %s", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean status = jsonObject.getBoolean("status");
            if (status) {
                // 0 clears the flag that the add listener sets to 1.
                fragment.product.setIsFavorite(0);
                if (fragment.isHorizetanl){
                    fragment.setupProductFavColorToolbar();
                }else
                    fragment.setupProdutFavColor();
                // The event carries the same source tag as the add listener, so subscribers see
                // the same shape for both changes.
                EventBus.getDefault().post(new FavProduct(fragment.product, ProductDetailsFragment.class.getSimpleName()));

            } else {
                String message = jsonObject.getString("message");
                Utility.showAlertDialog(fragment.getActivity(), "" + message);
            }

        } catch (Exception e) {
            // Parse failures are only logged, so the icon keeps its previous colour.
            Timber.e(e, "error");
            e.printStackTrace();

        }

    }

    @Override
    public void onFail(String msg) {
        // A failed request only closes the progress dialog; no message is shown, unlike the add
        // listener.
        fragment.progressDialog.dismiss();

    }
}
