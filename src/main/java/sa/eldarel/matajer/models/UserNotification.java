/*
 * Gson model of one notification as the JSON sends it, with each field tied to its key by
 * @SerializedName. Every field carries @Expose, so it is still read when Gson is built to skip
 * fields without that annotation. Most fields have a setter, but type and createdAt have only
 * getters, so their values come only from deserialization.
 */
package sa.eldarel.matajer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserNotification {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("model")
    private String model;

    /**
     * Stays 0 when the key is missing from the JSON, because Gson leaves an unset int at its
     * default.
     */
    @Expose
    @SerializedName("model_id")
    private int modelId;

    /**
     * Kept as one string, and nothing in this class parses what it holds.
     */
    @Expose
    @SerializedName("extra_data")
    private String extra_data;

    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("badge")
    private String badge;

    /**
     * Kept as the int the JSON holds, and this class never turns it into a boolean.
     */
    @Expose
    @SerializedName("is_seen")
    private int is_seen;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getExtra_data() {
        return extra_data;
    }

    public void setExtra_data(String extra_data) {
        this.extra_data = extra_data;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public int getIs_seen() {
        return is_seen;
    }

    public void setIs_seen(int is_seen) {
        this.is_seen = is_seen;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
