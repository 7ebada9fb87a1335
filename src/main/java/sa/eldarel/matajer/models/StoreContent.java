/*
 * Carries the store-wide settings that Gson fills from one JSON object: feature switches, tax and
 * commercial-register details, contact and social links, about texts in two languages, and the
 * current country. Each field is bound to the JSON key in its @SerializedName, which is not always
 * the field name, so renaming a field keeps parsing intact but changing the annotation string
 * stops that value arriving. Accessors only read or write their field, with no checks or
 * conversion. Flags are mostly primitive int, so an absent key reads as 0, while the few boxed
 * fields read as null.
 */
package sa.eldarel.matajer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole settings object be written with Java serialization,
 * which also requires the nested Country to be serializable or writeObject throws
 * NotSerializableException.
 */
public class StoreContent implements Serializable {
    @Expose
    @SerializedName("intercom_app_id")
    private String intercom_app_id;

    /**
     * The JSON key is matched character for character, so the spelling in the annotation has to
     * match what the JSON contains; the field name itself may differ.
     */
    @Expose
    @SerializedName("intercom_andriod_app_key")
    private String intercom_andriod_app_key;

    /**
     * Boxed Integer, so a missing force_update key leaves null, unlike the int flags below, which
     * fall back to 0.
     */
    @Expose
    @SerializedName("force_update")
    private Integer force_update;

    /**
     * Primitive int: when is_active is absent or JSON null, Gson leaves the default 0, so a
     * missing flag reads the same as an explicit 0. The same holds for every int field in this
     * class.
     */
    @Expose
    @SerializedName("is_active")
    private int is_active;

    @Expose
    @SerializedName("is_need_update")
    private int is_need_update;

    @Expose
    @SerializedName("have_tax")
    private int have_tax;

    @Expose
    @SerializedName("is_tax_paid_by_merchant")
    private int is_tax_paid_by_merchant;


    @Expose
    @SerializedName("show_copyrights")
    private int show_copyrights;

    @Expose
    @SerializedName("enable_tabby_promo_message")
    private int enable_tabby_promo_message;

    /**
     * Kept as whatever string default_language holds, and null when absent; no accessor here
     * validates it or relates it to supportEnglish.
     */
    @Expose
    @SerializedName("default_language")
    private String defaultLanguage;

    /**
     * Boxed like force_update, so callers get null rather than 0 when support_english is missing;
     * unboxing it straight into an int would throw NullPointerException.
     */
    @Expose
    @SerializedName("support_english")
    private Integer supportEnglish;

    /**
     * Read from the key m3roof and typed as String, so its value arrives as raw text rather than a
     * number or flag.
     */
    @Expose
    @SerializedName(value = "m3roof")
    private String showMa3roofLogo;


    @Expose
    @SerializedName("aboutApp_ar")
    private String aboutAppAr;


    @Expose
    @SerializedName("aboutApp_en")
    private String aboutAppEn;

    @Expose
    @SerializedName("snapchat")
    private String snapchat;

    @Expose
    @SerializedName("twitter")
    private String twitter;

    /**
     * Bound to the key min_order_amount although the field and its accessors say
     * min_order_grand_total; as a Double it is null when the key is missing.
     */
    @Expose
    @SerializedName("min_order_amount")
    private Double min_order_grand_total;

    @Expose
    @SerializedName(value = "store_maintenance_message")
    private String storeMaintenanceMessage;

    /**
     * The field and its accessors use camelCase while the key is have_sms_login; the annotation,
     * not the field name, decides which key fills it.
     */
    @Expose
    @SerializedName(value = "have_sms_login")
    private int haveSmsLogin;

    @Expose
    @SerializedName(value = "is_currency_supported_by_tap")
    private int is_currency_supported_by_tap;

    @Expose
    @SerializedName(value = "enable_gift_orders")
    private int enable_gift_orders;

    @Expose
    @SerializedName(value = "show_full_product_images")
    private int show_full_product_images;

    @Expose
    @SerializedName(value = "tiktok")
    private String tiktok;

    @Expose
    @SerializedName("instagram")
    private String instagram;

    @Expose
    @SerializedName(value = "whatsapp")
    private String whatsapp;

    @Expose
    @SerializedName(value = "whatsapp_chat")
    private String whatsapp_chat;

    @Expose
    @SerializedName(value = "facebook")
    private String facebook;

    @Expose
    @SerializedName(value = "linkedin")
    private String linkedin;

    @Expose
    @SerializedName(value = "phone")
    private String phone;

    @Expose
    @SerializedName(value = "websiteURL")
    private String websiteURL;

    @Expose
    @SerializedName(value = "email")
    private String email;

    @Expose
    @SerializedName("is_international")
    private int isInternational;


    @Expose
    @SerializedName(value = "url")
    private String url;

    @Expose
    @SerializedName(value = "show_commercial_register")
    private int show_commercial_register;

    @Expose
    @SerializedName(value = "store_commercial_register")
    private String store_commercial_register;

    @Expose
    @SerializedName("tax_number")
    private String tax_number;

    @Expose
    @SerializedName("tax_commercial_image")
    private String tax_commercial_image;

    @Expose
    @SerializedName("chat_code")
    private String chat_code;

    @Expose
    @SerializedName("show_footer_tax_number")
    private int show_footer_tax_number;


    /**
     * Declared without private, so classes in this package can read or set it directly as well as
     * through its accessors.
     */
    @Expose
    @SerializedName("enable_neighborhoods")
    int enable_neighborhoods;

    /**
     * Nested object that Gson parses from current_country; null when that key is absent.
     */
    @Expose
    @SerializedName(value = "current_country")
    private Country currentCountry;

    public int getEnable_tabby_promo_message() {
        return enable_tabby_promo_message;
    }

    public void setEnable_tabby_promo_message(int enable_tabby_promo_message) {
        this.enable_tabby_promo_message = enable_tabby_promo_message;
    }

    public int getEnable_neighborhoods() {
        return enable_neighborhoods;
    }

    public void setEnable_neighborhoods(int enable_neighborhoods) {
        this.enable_neighborhoods = enable_neighborhoods;
    }

    /**
     * Returns the boxed value as stored, null included, so arithmetic on it needs a null check
     * first.
     */
    public Double getMin_order_grand_total() {
        return min_order_grand_total;
    }

    public void setMin_order_grand_total(Double min_order_grand_total) {
        this.min_order_grand_total = min_order_grand_total;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public String getChat_code() {
        return chat_code;
    }

    public void setChat_code(String chat_code) {
        this.chat_code = chat_code;
    }

    public String getWhatsapp_chat() {
        return whatsapp_chat;
    }

    public void setWhatsapp_chat(String whatsapp_chat) {
        this.whatsapp_chat = whatsapp_chat;
    }

    public String getIntercom_app_id() {
        return intercom_app_id;
    }

    public void setIntercom_app_id(String intercom_app_id) {
        this.intercom_app_id = intercom_app_id;
    }

    public String getIntercom_andriod_app_key() {
        return intercom_andriod_app_key;
    }

    public void setIntercom_andriod_app_key(String intercom_andriod_app_key) {
        this.intercom_andriod_app_key = intercom_andriod_app_key;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getSnapchat() {
        return snapchat;
    }

    public void setSnapchat(String snapchat) {
        this.snapchat = snapchat;
    }

    public String getWebsiteURL() {
        return websiteURL;
    }

    public void setWebsiteURL(String websiteURL) {
        this.websiteURL = websiteURL;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAboutAppAr() {
        return aboutAppAr;
    }

    public void setAboutAppAr(String aboutAppAr) {
        this.aboutAppAr = aboutAppAr;
    }

    public String getAboutAppEn() {
        return aboutAppEn;
    }

    public void setAboutAppEn(String aboutAppEn) {
        this.aboutAppEn = aboutAppEn;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public Integer getSupportEnglish() {
        return supportEnglish;
    }

    public void setSupportEnglish(Integer supportEnglish) {
        this.supportEnglish = supportEnglish;
    }

    public int getShow_copyrights() {
        return show_copyrights;
    }

    public void setShow_copyrights(int show_copyrights) {
        this.show_copyrights = show_copyrights;
    }

    /**
     * Returns Integer and can return null after parsing, although the setter below only accepts
     * int.
     */
    public Integer getForce_update() {
        return force_update;
    }

    /**
     * Takes a primitive, which autoboxes into the Integer field, so once a value is set this
     * setter can never put null back.
     */
    public void setForce_update(int force_update) {
        this.force_update = force_update;
    }


    public int getIs_need_update() {
        return is_need_update;
    }

    public void setIs_need_update(int is_need_update) {
        this.is_need_update = is_need_update;
    }

    public String getShowMa3roofLogo() {
        return showMa3roofLogo;
    }

    public void setShowMa3roofLogo(String showMa3roofLogo) {
        this.showMa3roofLogo = showMa3roofLogo;
    }

    public String getStoreMaintenanceMessage() {
        return storeMaintenanceMessage;
    }

    public void setStoreMaintenanceMessage(String storeMaintenanceMessage) {
        this.storeMaintenanceMessage = storeMaintenanceMessage;
    }

    public int getHaveSmsLogin() {
        return haveSmsLogin;
    }

    public void setHaveSmsLogin(int haveSmsLogin) {
        this.haveSmsLogin = haveSmsLogin;
    }

    public Country getCurrentCountry() {
        return currentCountry;
    }

    public void setCurrentCountry(Country currentCountry) {
        this.currentCountry = currentCountry;
    }

    /**
     * Named like a boolean test but returns the raw int from is_international, 0 when the key was
     * absent, so it must be compared to a number.
     */
    public int isInternational() {
        return isInternational;
    }

    public void setIsInternational(int isInternational) {
        this.isInternational = isInternational;
    }

    public int getIs_tax_paid_by_merchant() {
        return is_tax_paid_by_merchant;
    }

    public void setIs_tax_paid_by_merchant(int is_tax_paid_by_merchant) {
        this.is_tax_paid_by_merchant = is_tax_paid_by_merchant;
    }

    public int getHave_tax() {
        return have_tax;
    }

    public void setHave_tax(int have_tax) {
        this.have_tax = have_tax;
    }

    public int getIs_currency_supported_by_tap() {
        return is_currency_supported_by_tap;
    }

    public void setIs_currency_supported_by_tap(int is_currency_supported_by_tap) {
        this.is_currency_supported_by_tap = is_currency_supported_by_tap;
    }

    public int getEnable_gift_orders() {
        return enable_gift_orders;
    }

    public void setEnable_gift_orders(int enable_gift_orders) {
        this.enable_gift_orders = enable_gift_orders;
    }

    public String getTiktok() {
        return tiktok;
    }

    public void setTiktok(String tiktok) {
        this.tiktok = tiktok;
    }

    public int getShow_full_product_images() {
        return show_full_product_images;
    }

    public void setShow_full_product_images(int show_full_product_images) {
        this.show_full_product_images = show_full_product_images;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    /**
     * Read independently of store_commercial_register; nothing here requires that text to be
     * present when this flag is set.
     */
    public int getShow_commercial_register() {
        return show_commercial_register;
    }

    public void setShow_commercial_register(int show_commercial_register) {
        this.show_commercial_register = show_commercial_register;
    }

    public String getStore_commercial_register() {
        return store_commercial_register;
    }

    public void setStore_commercial_register(String store_commercial_register) {
        this.store_commercial_register = store_commercial_register;
    }

    public String getTax_number() {
        return tax_number;
    }

    public void setTax_number(String tax_number) {
        this.tax_number = tax_number;
    }

    public String getTax_commercial_image() {
        return tax_commercial_image;
    }

    public void setTax_commercial_image(String tax_commercial_image) {
        this.tax_commercial_image = tax_commercial_image;
    }

    /**
     * Like the other int flags, this returns 0 when show_footer_tax_number was missing from the
     * JSON.
     */
    public int getShow_footer_tax_number() {
        return show_footer_tax_number;
    }

    public void setShow_footer_tax_number(int show_footer_tax_number) {
        this.show_footer_tax_number = show_footer_tax_number;
    }

}
