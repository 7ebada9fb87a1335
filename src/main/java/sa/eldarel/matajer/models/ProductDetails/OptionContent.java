/*
 * Maps one selectable value of an option: its id, its content text and an extra price.
 */
package sa.eldarel.matajer.models.ProductDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OptionContent implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("content")
    private String content;

    /**
     * Boxed Double; the constructor leaves it null, as does JSON without the key, so unboxing it
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("additional_price")
    private Double additionalPrice;

    public OptionContent(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public Double getAdditionalPrice() {
        return additionalPrice;
    }
}
