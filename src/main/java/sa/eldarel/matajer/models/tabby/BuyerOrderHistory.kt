/*
 * Holds the name and phone keys of Buyer, without its email field.
 */
package sa.eldarel.matajer.models.tabby

import com.google.gson.annotations.SerializedName

data class BuyerOrderHistory(
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String
)
