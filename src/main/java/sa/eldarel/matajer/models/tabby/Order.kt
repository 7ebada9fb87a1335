/*
 * Nests a list of Item under the items key, beside the order's reference_id.
 */
package sa.eldarel.matajer.models.tabby

import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName("reference_id")
    val referenceId: String
)
