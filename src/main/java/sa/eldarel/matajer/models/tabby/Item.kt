/*
 * Describes one order line; because unitPrice is a String, Gson writes it as quoted text.
 */
package sa.eldarel.matajer.models.tabby

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("reference_id")
    val referenceId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("unit_price")
    val unitPrice: String
)
