/*
 * Builds one product line of an order request. The constructor takes the product id, quantity and
 * variant id, and the reservation date, time and attached text are added through setters.
 */
package sa.eldarel.matajer.models.Order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderProductToSendToServer {
    @Expose
    @SerializedName("product_id")
    private int productId;

    /**
     * A Double, so fractional amounts such as 1.5 pass through unchanged.
     */
    @Expose
    @SerializedName("quantity")
    private Double quantity;

    @Expose
    @SerializedName("variant_id")
    private String variantId;

    @Expose
    @SerializedName("reservation_date")
    private String reservationDate;

    @Expose
    @SerializedName("reservation_time")
    private String reservationTime;

    @Expose
    @SerializedName("attached_text")
    private String attached_text;

    /**
     * Gson leaves null fields out by default, so a null variantId or an unset reservation field
     * sends no key at all.
     */
    public OrderProductToSendToServer(int productId, Double quantity, String variantId) {
        this.productId = productId;
        this.quantity = quantity;
        this.variantId = variantId;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public void setAttached_text(String attached_text) {
        this.attached_text = attached_text;
    }
}
