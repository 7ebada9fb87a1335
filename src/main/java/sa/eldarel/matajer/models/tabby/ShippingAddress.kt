/*
 * Maps a JSON object of address and city strings through Gson.
 */
package sa.eldarel.matajer.models.tabby

import com.google.gson.annotations.SerializedName

data class ShippingAddress(
        @SerializedName("address")
        val address: String,
        @SerializedName("city")
        val city: String
)
