/*
 * Maps a single price value from JSON, kept as text, with a getter only.
 */
package sa.eldarel.matajer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShippingMethodCity implements Serializable {
    @Expose
    @SerializedName("price")
    private String price;

    public String getPrice() {
        return price;
    }
}
