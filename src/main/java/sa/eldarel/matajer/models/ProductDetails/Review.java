/*
 * Maps a product review from JSON, with user name, comment, rating, date, image strings and the
 * reviewed product. It also holds two local lists, base64Images and imagesFile. Setters for the
 * comment, rating, product and files let the same object be filled in code.
 */
package sa.eldarel.matajer.models.ProductDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sa.eldarel.matajer.models.Product;

public class Review implements Serializable {
    @Expose
    @SerializedName("user_name")
    private String userName;

    @Expose
    @SerializedName("comment")
    private String comment;

    /**
     * Boxed Integer, so a missing rating stays null rather than 0.
     */
    @Expose
    @SerializedName("rate_value")
    private Integer rateValue;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("images")
    private List<String> images;

    @Expose
    @SerializedName("product")
    private Product product;

    private ArrayList<String> base64Images = new ArrayList<>();
    /**
     * Transient, so Java serialization and Gson both skip it; after Java deserialization the
     * initializer does not run, and the field is null rather than an empty list.
     */
    private transient ArrayList<File> imagesFile = new ArrayList<>();

    public String getUserName() {
        return userName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getRateValue() {
        return rateValue;
    }

    public void setRateValue(Integer rateValue) {
        this.rateValue = rateValue;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<String> getImages() {
        return images;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public ArrayList<String> getBase64Images() {
        return base64Images;
    }

    public ArrayList<File> getImagesFile() {
        return imagesFile;
    }

    public void setImagesFile(ArrayList<File> imagesFile) {
        this.imagesFile = imagesFile;
    }
}
