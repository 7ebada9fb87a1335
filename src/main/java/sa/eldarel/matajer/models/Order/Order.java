/*
 * Maps one order from the server JSON: identity and status, payment details, flags, the product
 * list, delivery and gift addresses, shipping details, coupon, tax and totals. Money amounts
 * arrive as strings and must be parsed before any arithmetic, while grandWeight is a boxed Double.
 * Setters exist only for the fields changed after loading, such as the payment ids, address,
 * shipping, note, coupon value, products and grand total; the other fields are read-only once
 * deserialized.
 */
package sa.eldarel.matajer.models.Order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import sa.eldarel.matajer.models.DeliveryAddress;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.models.ShippingMethod;

/**
 * Because the class is Serializable, Java serialization writes the whole object graph; Product,
 * DeliveryAddress and ShippingMethod must also be Serializable, or writing throws
 * NotSerializableException.
 */
public class Order implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("order_number")
    private String order_number;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Kept as the raw string; no date parsing is done here.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;

    @Expose
    @SerializedName("payment_id")
    private String payment_id;

    @Expose
    @SerializedName("tap_id")
    private String tapId;

    /**
     * Kept as the raw int from JSON, as are is_digital_products and is_currency_supported_by_tap;
     * callers compare the number themselves.
     */
    @Expose
    @SerializedName("is_need_bank_transfer")
    private int isNeedBankTransfer;

    /**
     * Null when the key is absent; no empty list is put in its place.
     */
    @Expose
    @SerializedName("banks_accounts_images")
    private List<String> banks_accountsImages;

    @Expose
    @SerializedName("is_digital_products")
    private int is_digital_products;

    @Expose
    @SerializedName("is_currency_supported_by_tap")
    private int is_currency_supported_by_tap;

    /**
     * Comes from the server and is not derived from products, so after setProducts the two can
     * differ.
     */
    @Expose
    @SerializedName("products_count")
    private int productsCount;

    @Expose
    @SerializedName("products")
    private List<Product> products;

    @Expose
    @SerializedName("address")
    private DeliveryAddress address;

    /**
     * A second DeliveryAddress beside address; it has only a getter, while address can be replaced
     * through setAddress.
     */
    @Expose
    @SerializedName("gift_address")
    private DeliveryAddress gift_address;

    @Expose
    @SerializedName("shipping_details")
    private ShippingMethod shippingDetails;

    @Expose
    @SerializedName("notes")
    private String note;

    /**
     * Like taxCost, cashOnDeliveryCost and the grand totals, this is a string, so adding two of
     * them with + joins the text ("10" + "5" gives "105") unless each is parsed first.
     */
    @Expose
    @SerializedName("coupon_value")
    private String couponValue;

    @Expose
    @SerializedName("coupon_type")
    private String couponType;

    @Expose
    @SerializedName("tax_name")
    private String tax_name;

    @Expose
    @SerializedName("tax_percentage")
    private String taxPercentage;

    @Expose
    @SerializedName("tax_cost")
    private String taxCost;

    @Expose
    @SerializedName("cash_on_delivery_cost")
    private String cashOnDeliveryCost;

    @Expose
    @SerializedName("grand_products_prices")
    private String grandProductsPrices;

    /**
     * Boxed Double: it is null when the key is missing, so unboxing it into a double throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("grand_weight")
    private Double grandWeight;

    @Expose
    @SerializedName("grand_total")
    private String grandTotal;

    @Expose
    @SerializedName("grand_total_in_dollar")
    private String grand_total_in_dollar;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getTapId() {
        return tapId;
    }

    public void setTapId(String tapId) {
        this.tapId = tapId;
    }

    public int getIsNeedBankTransfer() {
        return isNeedBankTransfer;
    }

    public List<String> getBanks_accountsImages() {
        return banks_accountsImages;
    }

    public int getIs_digital_products() {
        return is_digital_products;
    }

    public int getIs_currency_supported_by_tap() {
        return is_currency_supported_by_tap;
    }

    public int getProductsCount() {
        return productsCount;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public DeliveryAddress getAddress() {
        return address;
    }

    public void setAddress(DeliveryAddress address) {
        this.address = address;
    }

    public DeliveryAddress getGift_address() {
        return gift_address;
    }

    public ShippingMethod getShippingDetails() {
        return shippingDetails;
    }

    public void setShippingDetails(ShippingMethod shippingDetails) {
        this.shippingDetails = shippingDetails;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getTax_name() {
        return tax_name;
    }

    public String getTaxPercentage() {
        return taxPercentage;
    }

    public String getTaxCost() {
        return taxCost;
    }

    public String getCashOnDeliveryCost() {
        return cashOnDeliveryCost;
    }

    public String getGrandProductsPrices() {
        return grandProductsPrices;
    }

    public Double getGrandWeight() {
        return grandWeight;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    /**
     * Replaces the server total in this object only; nothing here recomputes it from products, tax
     * or coupon.
     */
    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getGrand_total_in_dollar() {
        return grand_total_in_dollar;
    }
}
