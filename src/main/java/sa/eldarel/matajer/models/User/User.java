/*
 * Maps a user account from JSON, including mobile, gender, birthday, api token and country, and
 * carries further values that are set in code through setters. The JSON name key fills firstName,
 * and getFullName returns that same field.
 */
package sa.eldarel.matajer.models.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import sa.eldarel.matajer.models.Country;

/**
 * Not Serializable, unlike the Country it nests.
 */
public class User {
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Filled from the JSON "name" key; getFirstName and getFullName both return it, so
     * setFirstName changes both.
     */
    @Expose
    @SerializedName("name")
    private String firstName;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("birthday")
    private String birthday;

    /**
     * Has a getter but no setter, so only deserialization fills it.
     */
    @Expose
    @SerializedName("api_token")
    private String apiToken;

    /**
     * Boxed and separate from the nested country object; setCountryID changes only this id, not
     * country.
     */
    @Expose
    @SerializedName("country_id")
    private Integer countryID;

    @Expose
    @SerializedName("country")
    private Country country;

    @Expose
    @SerializedName("created_at")
    private String created_at;

    // request-only values
    private String password;
    private String last_password;
    private String operationType;
    private String allowNotifi;
    private UserFcmToken userFcmToken;

    public Integer getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Returns firstName alone; no other name part is added.
     */
    public String getFullName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getApiToken() {
        return apiToken;
    }

    public Integer getCountryID() {
        return countryID;
    }

    public void setCountryID(Integer countryID) {
        this.countryID = countryID;
    }

    public Country getCountry() {
        return country;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLast_password() {
        return last_password;
    }

    public void setLast_password(String last_password) {
        this.last_password = last_password;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getAllowNotifi() {
        return allowNotifi;
    }

    public void setAllowNotifi(String allowNotifi) {
        this.allowNotifi = allowNotifi;
    }

    public UserFcmToken getUserFcmToken() {
        return userFcmToken;
    }

    public void setUserFcmToken(UserFcmToken userFcmToken) {
        this.userFcmToken = userFcmToken;
    }
}
