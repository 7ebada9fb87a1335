/*
 * Maps one variant from JSON: its own id, a separate variant_id, a name, an extra price kept as
 * text and a quantity.
 */
package sa.eldarel.matajer.models.ProductDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Varient implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;

    /**
     * Separate from id and boxed, so it is null when the key is missing, while a missing id reads
     * 0.
     */
    @Expose
    @SerializedName("variant_id")
    private Integer variantId;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * This is text, so it must be parsed before being added to a price; "5" + "2" joins to "52".
     */
    @Expose
    @SerializedName("additional_price")
    private String additional_price;

    @Expose
    @SerializedName("quantity")
    private Integer quantity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getVariantId() {
        return variantId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdditional_price() {
        return additional_price;
    }

    public Integer getQuantity() {
        return quantity;
    }

    // shown in the cart and order details as the chosen variant
    @Override
    public String toString() {
        // Returns null when name is null.
        return name;
    }
}
