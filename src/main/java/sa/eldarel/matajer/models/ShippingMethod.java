/*
 * Holds one shipping option that Gson fills from JSON, with each field bound to the key in its
 * @SerializedName. Accessors store and return fields unchanged except getPrice, which normalises
 * the price text and writes it back. Boxed Integer and Double fields stay null when their key is
 * missing, while the primitive cash_on_delivery_cost falls back to 0.0.
 */
package sa.eldarel.matajer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization walks every non-transient field, so ShippingMethodCity and City must be
 * serializable too, or writing this object throws NotSerializableException.
 */
public class ShippingMethod implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("delivery_time")
    private String deliveryTime;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("is_free")
    private Integer is_free;

    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("shipping_method_city")
    private ShippingMethodCity shipping_method_city;

    @Expose
    @SerializedName("check_weight")
    private Integer check_weight;

    @Expose
    @SerializedName("critical_weight")
    private Double critical_weight;

    @Expose
    @SerializedName("per_weight")
    private Double per_weight;

    @Expose
    @SerializedName("per_weight_price")
    private Double per_weight_price;

    @Expose
    @SerializedName("cash_on_delivery_cost")
    private double cash_on_delivery_cost;

    @Expose
    @SerializedName("have_cash_on_delivery")
    private Integer have_cash_on_delivery;


    /**
     * getCities and setCities hand over the same list reference, so a caller's edits to that list
     * change this object.
     */
    @Expose
    @SerializedName("cities")
    private ArrayList<City> cities;

    public Double getCritical_weight() {
        return critical_weight;
    }

    public void setCritical_weight(Double critical_weight) {
        this.critical_weight = critical_weight;
    }

    public Double getPer_weight() {
        return per_weight;
    }

    public void setPer_weight(Double per_weight) {
        this.per_weight = per_weight;
    }

    public Double getPer_weight_price() {
        return per_weight_price;
    }

    public void setPer_weight_price(Double per_weight_price) {
        this.per_weight_price = per_weight_price;
    }

    public Integer getCheck_weight() {
        return check_weight;
    }

    public void setCheck_weight(Integer check_weight) {
        this.check_weight = check_weight;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * Turns a whole-number price into integer text: "25.0" parses to 25.0, 25.0 % 1 == 0, so the
     * field becomes "25" and "25" is returned, while "25.5" leaves remainder 0.5 and comes back
     * unchanged. The rewrite is stored back into price, so later reads see the shortened form.
     * Null passes straight through, and text Double.parseDouble cannot read throws
     * NumberFormatException.
     */
    public String getPrice() {

        if (price == null)
            return price;
        Double p = Double.parseDouble(price);
        if (p % 1 == 0)
            price = p.intValue() + "";
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Integer getHave_cash_on_delivery() {
        return have_cash_on_delivery;
    }

    public void setHave_cash_on_delivery(Integer have_cash_on_delivery) {
        this.have_cash_on_delivery = have_cash_on_delivery;
    }

    public double getCash_on_delivery_cost() {
        return cash_on_delivery_cost;
    }

    public void setCash_on_delivery_cost(double cash_on_delivery_cost) {
        this.cash_on_delivery_cost = cash_on_delivery_cost;
    }

    public ShippingMethodCity getShipping_method_city() {
        return shipping_method_city;
    }

    public void setShipping_method_city(ShippingMethodCity shipping_method_city) {
        this.shipping_method_city = shipping_method_city;
    }

    public Integer getIs_free() {
        return is_free;
    }

    public void setIs_free(Integer is_free) {
        this.is_free = is_free;
    }

    @Override
    public String toString() {
        return "ShippingMethod{" +
                "have_cash_on_delivery=" + have_cash_on_delivery +
                ", cash_on_delivery_cost=" + cash_on_delivery_cost +
                ", id=" + id +
                ", deliveryTime='" + deliveryTime + '\'' +
                ", price='" + price + '\'' +
                ", title='" + title + '\'' +
                ", is_free=" + is_free +
                ", img='" + img + '\'' +
                ", shipping_method_city=" + shipping_method_city +
                '}';
    }

    public ArrayList<City> getCities() {
        return cities;
    }

    public void setCities(ArrayList<City> cities) {
        this.cities = cities;
    }
}
