/*
 * Handles the reply to a free-shipping lookup for the cart screen. When the JSON status is true,
 * it copies is_free, is_covered_all_cities and min_order_grand_total from "items" into the
 * fragment, and it calls handleFreeShipping only when is_free is 1. When the status is false, it
 * shows the server message in an alert.
 */
package sa.eldarel.matajer.fragments.MainNavigationFragments

import org.json.JSONObject

import sa.eldarel.matajer.utility.Utility
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener

import timber.log.Timber

class FreeShippingMethodListener  (val fragment: Nav3_CartFragment) : OnFetchDataListener {
    override fun onSuccess(response: String) {
        Timber.d("getFreeShippingMethod %s", response)
        try {
            val jsonObject = JSONObject(response)
            if (jsonObject.getBoolean("status")) {

                val items = jsonObject.getJSONObject("items")

                fragment.is_free = items.getInt("is_free")
                fragment.is_covered_all_cities = items.getInt("is_covered_all_cities")
                fragment.min_order_grand_total = items.getDouble("min_order_grand_total")

                if (fragment.is_free == 1) {
                    fragment.handleFreeShipping()
                }

            } else {
                val msg = jsonObject.getString("message")
                Utility.showAlertDialog(fragment.activity, msg)
            }
        } catch (e: Exception) {
            Timber.e(e, "error")
        }
        // These calls sit after the try block, so a reply that fails to parse still clears the
        // dialog and the shimmer, the same as onFail does.
        fragment.dismissDialog()
        fragment.stopShimmer()

    }

    override fun onFail(error: String) {
        fragment.dismissDialog()
        fragment.stopShimmer()
        Timber.d("////2**onError %s", error)

    }
}
