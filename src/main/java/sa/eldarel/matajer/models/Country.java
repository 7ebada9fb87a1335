/*
 * Maps a country from JSON: id, name, prefix, real_mobile, currency name and code, and image.
 * Every field has only a getter, so instances are filled by deserialization alone.
 */
package sa.eldarel.matajer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Country implements Serializable {
    /**
     * Boxed Integer, like real_mobile, so a key missing from the JSON leaves null rather than 0;
     * unboxing that null into an int throws NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("prefix")
    private String prefix;

    @Expose
    @SerializedName("real_mobile")
    private Integer real_mobile;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("currency_code")
    private String currency_code;

    @Expose
    @SerializedName("img")
    private String img;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    public Integer getReal_mobile() {
        return real_mobile;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public String getImg() {
        return img;
    }
}
