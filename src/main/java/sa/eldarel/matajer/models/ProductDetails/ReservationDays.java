/*
 * Maps one reservation day from JSON as the raw day string, read through its only getter.
 */
package sa.eldarel.matajer.models.ProductDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReservationDays implements Serializable {
    @Expose
    @SerializedName("day")
    private String day;

    public String getDay() {
        return day;
    }
}
