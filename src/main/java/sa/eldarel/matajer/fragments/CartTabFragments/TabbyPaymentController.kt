/*
 * Builds the JSON request body for a checkout payment from an app order and the signed-in user
 * read from MyApp.USER. The shipping city and line come from the gift arguments or from the
 * order's own address. Each product is mapped twice, into the order's item list and into the item
 * list of a single order-history entry stamped with the current UTC time. Both lists go into one
 * Payment model, which Gson serializes and the method wraps under a top-level "payment" key.
 */
package sa.eldarel.matajer.fragments.CartTabFragments

import android.util.Log

import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import sa.eldarel.matajer.models.Order.Order
import sa.eldarel.matajer.models.tabby.Buyer
import sa.eldarel.matajer.models.tabby.BuyerHistory
import sa.eldarel.matajer.models.tabby.BuyerOrderHistory
import sa.eldarel.matajer.models.tabby.Item
import sa.eldarel.matajer.models.tabby.ItemOrderHistory
import sa.eldarel.matajer.models.tabby.OrderHistory
import sa.eldarel.matajer.models.tabby.Payment
import sa.eldarel.matajer.models.tabby.ShippingAddress
import sa.eldarel.matajer.models.tabby.ShippingAddressPayment
import sa.eldarel.matajer.utility.log
import sa.eldarel.matajer.utility.MyApp

class TabbyPaymentController {

    companion object {
        fun getBody(
            orderNumber: String,
            order: Order,
            giftAddressCity: String = "",
            giftAddressDetails: String = "",
            currency: String
        ): String {
            // Gift values are the defaults and are replaced together only when the city is empty,
            // so a blank city with non-empty details still falls back to the order address and
            // drops those details.
            var addCity = giftAddressCity
            var addLine = giftAddressDetails
            log(
                "$$$$$$$ currency " + order
            )
            if (giftAddressCity.isEmpty()){
                addCity = order.address.city.name
                // A null address detail becomes an empty string, so the address field is always a
                // string.
                addLine = order.address.details?:""
            }


            var USER = MyApp.USER
            val LOCALE: Locale = Locale.US
            val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
            // strip the "null" text produced when the first name is missing
            val userName = USER.firstName.toString().replace("null","")
            // empty string when the user has no email
            val userEmail = USER.email?:""
            val shippingAddress = ShippingAddress(
                city = addCity,
                address = addLine
            )

            val buyerPayment = Buyer(email = userEmail, name = userName, phone = USER.mobile)
            // The registration value is a constant here, not taken from the user.
            val buyerHistory = BuyerHistory(registeredSince = "2021-01-05T17:45:17+00:00")
            val buyerOrderHistory = BuyerOrderHistory(name = userName, phone = USER.mobile)
            val shippingAddressPayment = ShippingAddressPayment(city = addCity, address = addLine)
            val listItem = ArrayList<Item>()
            val listOrderHistory = ArrayList<OrderHistory>()
            // Each product becomes one Item: count is narrowed with toInt() and the id is turned
            // into text for referenceId.
            order.products.forEach{
                listItem.add(Item(
                    quantity = it.count.toInt(),
                    title = it.name,
                    unitPrice = it.price,
                    referenceId = it.id.toString()
                ))
            }
            val listItemOrderHistory = ArrayList<ItemOrderHistory>()
            // Same mapping as above, but into ItemOrderHistory, a separate type needed for the
            // history entry.
            order.products.forEach{
                listItemOrderHistory.add(ItemOrderHistory(
                    quantity = it.count.toInt(),
                    title = it.name,
                    unitPrice = it.price,
                    referenceId = it.id.toString()
                ))
            }

            // Fully qualified because the imported Order name refers to the app's own order model.
            val orderModel = sa.eldarel.matajer.models.tabby.Order(
                items = listItem,
                referenceId = orderNumber
            )

            // The history holds exactly one entry, describing this order itself with the same
            // grand total; the formatter's zone is forced to UTC so that the literal 'Z' in the
            // pattern is accurate.
            listOrderHistory.add(
                OrderHistory(
                    amount = order.grandTotal,
                    buyer = buyerOrderHistory,
                    paymentMethod = "cod",
                    purchasedAt = SimpleDateFormat(DATE_FORMAT, LOCALE).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date()),
                    items = listItemOrderHistory,
                    status = "unknown",
                    shippingAddress = shippingAddress
                )
            )
            val payment = Payment(
                amount = order.grandTotal,
                buyer = buyerPayment,
                buyerHistory = buyerHistory,
                currency = currency,
                order = orderModel,
                orderHistory = listOrderHistory,
                shippingAddress = shippingAddressPayment
            )

            val json = Gson().toJson(payment)

            Log.e(">>> \n", json)


            // The result has the shape {"payment": <serialized Payment>}; trimIndent strips the
            // shared leading indentation of the template.
            val markup =
                """
                {
                "payment" : $json
                }
            """.trimIndent()
            return markup
        }
    }
}
