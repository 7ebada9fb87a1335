package sa.eldarel.matajer.webConnection;

public class URL {

    // The store API; the system property "matajer.api.base" points the app at another server
    public static final String BASE_URL = System.getProperty("matajer.api.base", "https://shop.example/api/v9.1/YOUR_STORE_KEY/");

    /**
     * Every endpoint is built once, at class load, from BASE_URL. Setting the property after that
     * changes nothing.
     */
    public static final String Neighborhoods_URL = BASE_URL + "neighborhoods";
    public static final String getCategoriesTradeMarks_URL = BASE_URL + "getCategoriesTradeMarks";
    public static final String storeShippingAndPayments_URL = BASE_URL + "storeShippingAndPayments";
    public static final String freeShippingMethod_URL = BASE_URL + "freeShippingMethod";
    public static final String storeRatings = BASE_URL + "storeRatings";
    public static final String countries_URL = BASE_URL + "countries";
    public static final String pages_URL = BASE_URL + "pages";
    public static final String LEFT_AT_URL = BASE_URL + "leftAt";
    public static final String LEFT_AT_CARD_URL = BASE_URL + "leftAtCard";
    // Tabby's own checkout API (an outside service); "matajer.tabby.checkout" points it at another server
    public static final String tabby_checkout_URL = System.getProperty("matajer.tabby.checkout", "https://api.tabby.ai/api/v2/checkout");
}
