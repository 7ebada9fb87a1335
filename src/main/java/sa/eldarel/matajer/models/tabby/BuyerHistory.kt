/*
 * Maps the JSON key registered_since to a single string, with no parsing applied.
 */
package sa.eldarel.matajer.models.tabby

import com.google.gson.annotations.SerializedName

data class BuyerHistory(
    @SerializedName("registered_since")
    val registeredSince: String
)
