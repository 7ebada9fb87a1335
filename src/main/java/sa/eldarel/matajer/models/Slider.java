/*
 * Maps one slider entry from JSON: an image, a model with its id and name, and an external link
 * with the int flag from is_external_link. All fields are read-only, and the flag is kept as a raw
 * int, so callers compare its number themselves.
 */
package sa.eldarel.matajer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slider {
    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("model")
    private String model;

    @Expose
    @SerializedName("model_id")
    private int modelId;

    @Expose
    @SerializedName("model_name")
    private String modelName;

    @Expose
    @SerializedName("is_external_link")
    private int isExternalLink;

    @Expose
    @SerializedName("external_link")
    private String externalLink;

    public String getImg() {
        return img;
    }

    public String getModel() {
        return model;
    }

    public int getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public int getIsExternalLink() {
        return isExternalLink;
    }

    public String getExternalLink() {
        return externalLink;
    }
}
