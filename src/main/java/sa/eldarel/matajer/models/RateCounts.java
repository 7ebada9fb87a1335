/*
 * Maps rating counts from JSON keyed "1" to "5", plus a total; @SerializedName binds the digit
 * keys to named fields, because Java names can't start with a digit.
 */
package sa.eldarel.matajer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RateCounts implements Serializable {
    @Expose
    @SerializedName("1")
    private Integer one;

    @Expose
    @SerializedName("2")
    private Integer two;

    @Expose
    @SerializedName("3")
    private Integer three;

    @Expose
    @SerializedName("4")
    private Integer four;

    @Expose
    @SerializedName("5")
    private Integer five;

    /**
     * Read from the server and not summed here, so it need not equal the five counts added
     * together; every count is boxed and is null when missing.
     */
    @Expose
    @SerializedName("total")
    private Integer total;

    public Integer getOne() {
        return one;
    }

    public Integer getTwo() {
        return two;
    }

    public Integer getThree() {
        return three;
    }

    public Integer getFour() {
        return four;
    }

    public Integer getFive() {
        return five;
    }

    public Integer getTotal() {
        return total;
    }
}
