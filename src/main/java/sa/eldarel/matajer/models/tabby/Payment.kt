/*
 * Describes one payment for Gson to map to or from JSON, nesting buyer, order and shipping objects
 * under snake_case keys.
 */
package sa.eldarel.matajer.models.tabby

import com.google.gson.annotations.SerializedName

/**
 * amount stays a String, so Gson keeps its JSON text as is.
 */
data class Payment(
        @SerializedName("amount")
        val amount: String,
        @SerializedName("buyer")
        val buyer: Buyer,
        @SerializedName("buyer_history")
        val buyerHistory: BuyerHistory,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("order")
        val order: Order,
        @SerializedName("order_history")
        val orderHistory: List<OrderHistory>,
        @SerializedName("shipping_address")
        val shippingAddress: ShippingAddressPayment
)
