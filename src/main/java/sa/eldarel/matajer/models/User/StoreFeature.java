/*
 * Maps one store feature from JSON with title, description and image strings; it is read-only
 * through getters and not Serializable.
 */
package sa.eldarel.matajer.models.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreFeature {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("img")
    private String img;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }
}
