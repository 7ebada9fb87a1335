/*
 * Nests buyer, item and shipping objects in one record, while amount, status, payment_method and
 * purchased_at stay plain strings.
 */
package sa.eldarel.matajer.models.tabby

import com.google.gson.annotations.SerializedName

data class OrderHistory(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("buyer")
    val buyer: BuyerOrderHistory,
    @SerializedName("items")
    val items: List<ItemOrderHistory>,
    @SerializedName("payment_method")
    val paymentMethod: String,
    @SerializedName("purchased_at")
    val purchasedAt: String,
    @SerializedName("shipping_address")
    val shippingAddress: ShippingAddress,
    @SerializedName("status")
    val status: String
)
