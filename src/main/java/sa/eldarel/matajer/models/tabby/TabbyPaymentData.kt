/*
 * Wraps one Payment under the top-level JSON key payment.
 */
package sa.eldarel.matajer.models.tabby

import com.google.gson.annotations.SerializedName

data class TabbyPaymentData(
        @SerializedName("payment")
        val payment: Payment
)
