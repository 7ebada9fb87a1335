/*
 * Maps a saved delivery address from JSON: type, details, phone, coordinates and default flag, the
 * city, neighborhood and country ids, and the nested city, neighborhood and country objects.
 * getAddressTypeText turns the type into a display label. equals and hashCode compare addresses by
 * id alone, so collections treat two copies with the same id as one address.
 */
package sa.eldarel.matajer.models;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sa.eldarel.matajer.R;

public class DeliveryAddress implements Serializable {
    /**
     * These are the known values of the type field; getAddressTypeText gives localized text for
     * Home and Work and falls back to the title for anything else.
     */
    public static final String Home = "home";
    public static final String Work = "work";
    public static final String Other = "other";

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("details")
    private String details;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("lat")
    private double lat;

    @Expose
    @SerializedName("lng")
    private double lng;

    @Expose
    @SerializedName("is_default")
    private int isDefault;

    /**
     * Holds the city_id value as text, beside the nested city object; setRegion does not touch
     * city, so nothing here keeps the two in step.
     */
    @Expose
    @SerializedName("city_id")
    private String region;

    @Expose
    @SerializedName("neighborhood_id")
    private String neighborhoodString;

    @Expose
    @SerializedName("country_id")
    private Integer countryID;

    @Expose
    @SerializedName("city")
    private City city;

    @Expose
    @SerializedName("neighborhood")
    private City neighborhood;

    @Expose
    @SerializedName("country")
    private Country country;

    /**
     * Example: type "work" returns the R.string.work text, while type "other", null or any unknown
     * value returns title, which may itself be null.
     */
    public String getAddressTypeText(Context context) {
        if (Home.equals(type))
            return context.getString(R.string.home);
        if (Work.equals(type))
            return context.getString(R.string.work);
        return title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getLat() {
        return lat;
    }

    /**
     * Parses text into the double field; Double.parseDouble throws NumberFormatException on text
     * like "abc" and NullPointerException on null, and setLng behaves the same way.
     */
    public void setLat(String lat) {
        this.lat = Double.parseDouble(lat);
    }

    public double getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = Double.parseDouble(lng);
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getNeighborhoodString() {
        return neighborhoodString;
    }

    public void setNeighborhoodString(String neighborhoodString) {
        this.neighborhoodString = neighborhoodString;
    }

    public Integer getCountryID() {
        return countryID;
    }

    public void setCountryID(Integer countryID) {
        this.countryID = countryID;
    }

    public City getCity() {
        return city;
    }

    public City getNeighborhood() {
        return neighborhood;
    }

    public Country getCountry() {
        return country;
    }

    @Override
    public boolean equals(Object o) {
        // Only id is compared, so two addresses with id 5 but different details are equal. An
        // address whose id was never filled keeps 0, since there is no id setter, and so equals
        // every other such address.
        return o instanceof DeliveryAddress && ((DeliveryAddress) o).id == id;
    }

    @Override
    public int hashCode() {
        // Returns id itself, so addresses that are equal also hash alike, as equals requires.
        return id;
    }
}
