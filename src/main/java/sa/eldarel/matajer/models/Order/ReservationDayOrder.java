/*
 * Maps a reservation date and time pair from JSON as raw strings, with getters only and no
 * parsing.
 */
package sa.eldarel.matajer.models.Order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReservationDayOrder implements Serializable {
    @Expose
    @SerializedName("reservation_date")
    private String reservation_date;

    @Expose
    @SerializedName("reservation_time")
    private String reservation_time;

    public String getReservation_date() {
        return reservation_date;
    }

    public String getReservation_time() {
        return reservation_time;
    }
}
