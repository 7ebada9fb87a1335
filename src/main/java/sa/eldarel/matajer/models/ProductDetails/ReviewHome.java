/*
 * Maps a review summary from JSON with user name, comment, rating and date; it is read-only and,
 * unlike Review, not Serializable.
 */
package sa.eldarel.matajer.models.ProductDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewHome {
    @Expose
    @SerializedName("user_name")
    private String userName;

    @Expose
    @SerializedName("comment")
    private String comment;

    /**
     * Boxed Integer; it is null when the key is absent.
     */
    @Expose
    @SerializedName("rate_value")
    private Integer rateValue;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public String getUserName() {
        return userName;
    }

    public String getComment() {
        return comment;
    }

    public Integer getRateValue() {
        return rateValue;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
