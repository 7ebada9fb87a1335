/*
 * Wraps one img string from JSON; it is set once through the constructor and only read afterwards.
 */
package sa.eldarel.matajer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {
    @Expose
    @SerializedName("img")
    private String img;

    public Image(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }
}
