/*
 * Models a store product that Gson parses from snake_case JSON keys. It also carries client-side
 * state without serialized names: the selected color and options, count, amountLeft, moreName,
 * categoriesName and orignalPrice. Several getters change the object as they read it. getId falls
 * back to product_id, getIsFavorite turns null into 0, getPrice and getPriceAfterDiscount drop the
 * decimal part of whole-number prices, getSpecifications deletes incomplete entries, and
 * getSelectedOptions creates an empty list. equals and hashCode both go through getId, so identity
 * follows id, or product_id when id is null.
 */
package sa.eldarel.matajer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sa.eldarel.matajer.models.Order.ReservationDayOrder;
import sa.eldarel.matajer.models.ProductDetails.Option;
import sa.eldarel.matajer.models.ProductDetails.OptionContent;
import sa.eldarel.matajer.models.ProductDetails.ReservationDays;
import sa.eldarel.matajer.models.ProductDetails.Review;
import sa.eldarel.matajer.models.ProductDetails.Specification;
import sa.eldarel.matajer.models.ProductDetails.Varient;

public class Product implements Serializable {
    @Expose
    @SerializedName("attached_text_label")
    private String attached_text_label;

    @Expose
    @SerializedName("attached_text_placeholder")
    private String attached_text_placeholder;

    /**
     * Starts as an empty string rather than null, so readers get "" until JSON or the setter
     * replaces it.
     */
    @Expose
    @SerializedName("user_attached_text")
    private String attached_text_value="";

    /**
     * An Integer, so it is null when the JSON omits the key. It goes together with the attached
     * text label, placeholder and value fields.
     */
    @Expose
    @SerializedName("enable_attach_text_on_ordering")
    private Integer enable_attach_text_on_ordering;


    /**
     * Null when the JSON has no can_reserve key. Callers comparing it to a number must handle
     * null.
     */
    @Expose
    @SerializedName("can_reserve")
    private Integer can_reserve;


    /**
     * Second source of the product id. getId copies it into id when id is null.
     */
    @Expose
    @SerializedName("product_id")
    private Integer product_id;

    @SerializedName("have_options")
    private int haveOptions;



    @Expose
    @SerializedName("variant_id")
    private int varientId;

    @Expose
    @SerializedName("variant")
    private Varient variant;

    @Expose
    @SerializedName("price")
    private String price;


    @Expose
    @SerializedName("label")
    private String label;



    @Expose
    @SerializedName("is_offer")
    private Integer isOffer;

    @Expose
    @SerializedName("price_after_discount")
    private String priceAfterDiscount;

    @Expose
    @SerializedName("quantity")
    private Double quantity;

    @Expose
    @SerializedName("weight")
    private Double weight;

    @Expose
    @SerializedName("grand_rate")
    private Integer grandRate;

    /**
     * A list of Product. toString prints each suggestion in full, including that suggestion's own
     * suggestions.
     */
    @Expose
    @SerializedName("suggestions")
    private List<Product> suggestions = null;
    @Expose
    @SerializedName("rates_counts")
    private RateCounts ratesCounts ;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("share_link")
    private String shareLink;

    @Expose
    @SerializedName("description")
    private String description;



    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("is_favorite")
    private Integer isFavorite;


    @Expose
    @SerializedName("trade_mark")
    private TradeMark tradeMark;
    @Expose
    @SerializedName("categories")
    private List<Category> category;

    @Expose
    @SerializedName("images")
    private ArrayList<Image> images = null;
    @Expose
    @SerializedName("specifications")
    private List<Specification> specifications = null;
    @Expose
    @SerializedName("colors")
    private List<OptionContent> colors = null;

    @Expose
    @SerializedName("options")
    private List<Option> options = null;


    @Expose
    @SerializedName("rates")
    private List<Review> rates = null;


    @Expose
    @SerializedName("variants")
    private List<Varient> variants = null;

    @Expose
    @SerializedName("your_rate")
    private Review yourRate;


    @Expose
    @SerializedName("is_digital_content")
    private int is_digital_content;

    @Expose
    @SerializedName("digital_contents")
    private List<OptionContent> digitalContents = null;


    @Expose
    @SerializedName("reservation_date")
    private String reservationDate;


    @Expose
    @SerializedName("reservation_time")
    private String reservationTime;


    /**
     * Holds a single ReservationDayOrder. reservationDays below holds a list of the different
     * ReservationDays type.
     */
    @Expose
    @SerializedName("reservation_day")
    private ReservationDayOrder reservationDay;


    @Expose
    @SerializedName("reservation_days")
    private List<ReservationDays> reservationDays = null;


    @Expose
    @SerializedName("deactivated_at")
    private String deactivatedAt;

    /**
     * Has no serialized name and stays null until setAmountLeft is called.
     */
    private Double amountLeft ;

    /**
     * Defaults to "" and is set by the three-argument constructor or setMoreName.
     */
    private String moreName ="" ;

    public List<ReservationDays> getReservationDays() {
        return reservationDays;
    }

    public void setReservationDays(List<ReservationDays> reservationDays) {
        this.reservationDays = reservationDays;
    }

    public Integer getCan_reserve() {
        return can_reserve;
    }

    public void setCan_reserve(Integer can_reserve) {
        this.can_reserve = can_reserve;
    }

    public List<OptionContent> getDigitalContents() {
        return digitalContents;
    }

    public void setDigitalContents(List<OptionContent> digitalContents) {
        this.digitalContents = digitalContents;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getAmountLeft() {
        return amountLeft;
    }

    public void setAmountLeft(Double amountLeft) {
        this.amountLeft = amountLeft;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    /**
     * The user's current color and option choices for this product, kept only on the client side.
     */
    private OptionContent SelectedColor ;
    private List<Option> SelectedOptions ;

    private String categoriesName ;
    /**
     * Public and starts at 0.0, so it can be read and written either directly or through getCount
     * and setCount.
     */
    public Double count = 0.0 ;

    /**
     * Sets only id, name and moreName. product_id stays null, so getId returns the given id, and
     * returns null if that id is null.
     */
    public Product(Integer id, String name , String moreName) {
        this.id = id;
        this.name = name;
        this.moreName = moreName ;
    }


    public String getDeactivatedAt() {
        return deactivatedAt;
    }

    public void setDeactivatedAt(String deactivatedAt) {
        this.deactivatedAt = deactivatedAt;
    }

    public RateCounts getRatesCounts() {
        return ratesCounts;
    }

    public void setRatesCounts(RateCounts ratesCounts) {
        this.ratesCounts = ratesCounts;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public Review getYourRate() {
        return yourRate;
    }

    public Double getCount() {
        return count;
    }

    public void setCount(Double count) {
        this.count = count;
    }

    public void setYourRate(Review yourRate) {
        this.yourRate = yourRate;
    }

    /**
     * The first read of a null value stores 0 in the field, so toString shows 0 from then on
     * instead of null.
     */
    public Integer getIsFavorite() {
        if (isFavorite==null){
            isFavorite = 0 ;
        }
        return isFavorite;
    }

    public void setIsFavorite(Integer isFavorite) {
        this.isFavorite = isFavorite;
    }

    /**
     * When id is null it copies product_id into id and returns it. For example, JSON with
     * product_id 7 and no id gives 7, and id holds 7 afterwards. If both are null, it returns
     * null.
     */
    public Integer getId() {
        if (id==null){
            id = product_id ;
        }
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Parses price as a double and, if the value is whole, writes the integer form back into the
     * field. So "25.0" becomes "25", "25" stays "25" and "25.50" stays "25.50". A non-numeric
     * price makes Double.parseDouble throw NumberFormatException. A null price is returned as
     * null.
     */
    public String getPrice() {
        if (price!=null){
            Double priceD = Double.parseDouble(price);
            if (priceD % 1 == 0)
            {
                price = priceD.intValue() + "";
            }
        }
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getIsOffer() {
        return isOffer;
    }

    public void setIsOffer(Integer isOffer) {
        this.isOffer = isOffer;
    }

    /**
     * A null discount price is first replaced by getPrice(), which is already normalized, and then
     * stored. Later changes to price therefore do not reach this field. Example:
     * priceAfterDiscount is null and price is "40.0", so price becomes "40", that value is stored
     * here and "40" is returned. It then drops the decimal part of whole numbers the same way
     * getPrice does.
     */
    public String getPriceAfterDiscount() {
        if (this.priceAfterDiscount == null){
            this.priceAfterDiscount = getPrice();
        }

        if (priceAfterDiscount!=null){

            Double priceDiscountD = Double.parseDouble(priceAfterDiscount);
            if (priceDiscountD % 1 == 0)
            {
                priceAfterDiscount = priceDiscountD.intValue() + "";
            }
        }
        return priceAfterDiscount;
    }

    public void setPriceAfterDiscount(String priceAfterDiscount) {
        this.priceAfterDiscount = priceAfterDiscount;
    }

    public OptionContent getSelectedColor() {
        return SelectedColor;
    }

    public void setSelectedColor(OptionContent selectedColor) {
        SelectedColor = selectedColor;
    }

    /**
     * Lazily creates and stores an empty list. It never returns null, even after
     * setSelectedOptions(null), and items added to the returned list stay on the product.
     */
    public List<Option> getSelectedOptions() {
        if (SelectedOptions == null){
            SelectedOptions =new ArrayList<>() ;
        }
        return SelectedOptions;
    }

    public void setSelectedOptions(List<Option> selectedOptions) {
        SelectedOptions = selectedOptions;
    }

    public List<Product> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(List<Product> suggestions) {
        this.suggestions = suggestions;
    }

    public String getName() {
        return name;
    }

    public String getMoreName() {
        return moreName;
    }

    public void setMoreName(String moreName) {
        this.moreName = moreName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Integer getGrandRate() {
        return grandRate;
    }

    public void setGrandRate(Integer grandRate) {
        this.grandRate = grandRate;
    }

    /**
     * Alias of getRatesCounts and setRatesCounts. Both pairs use the same ratesCounts field.
     */
    public RateCounts getRatesCount() {
        return ratesCounts;
    }

    public void setRatesCount(RateCounts ratesCount) {
        this.ratesCounts = ratesCount;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    /**
     * Removes any specification whose key or value is null or empty, directly from the stored
     * list, so the list must be mutable and the removal is permanent. It walks from the end so
     * that a removal does not shift entries not yet checked. Example: [{a,1},{b,""}] drops index 1
     * and leaves [{a,1}]. A null list is returned as null.
     */
    public List<Specification> getSpecifications() {
        if (specifications!=null){
            for (int i=specifications.size() -1 ; i>=0 ;i--){
                if (specifications.get(i).getKey() == null || specifications.get(i).getValue() == null ||
                specifications.get(i).getKey().isEmpty() || specifications.get(i).getValue().isEmpty()){
                    specifications.remove(i) ;
                }
            }
        }
        return specifications;
    }

    public void setSpecifications(List<Specification> specifications) {
        this.specifications = specifications;
    }

    public List<OptionContent> getColors() {
        return colors;
    }

    public void setColors(List<OptionContent> colors) {
        this.colors = colors;
    }

    public TradeMark getTradeMark() {
        return tradeMark;
    }

    public void setTradeMark(TradeMark tradeMark) {
        this.tradeMark = tradeMark;
    }

    public List<Category> getCategory() {
        return category;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    /**
     * Joins category names with commas and no spaces, caches the result in categoriesName and
     * returns it. Example: Shoes and Bags give "Shoes,Bags". A single category returns its name
     * directly, so a null name gives null there but appears as the text null when joined. A null
     * or empty list returns "" and leaves categoriesName untouched.
     */
    public String getCategroiesName() {
        if (getCategory() != null && getCategory().size()>0){
            if (getCategory().size()==1){
                categoriesName = getCategory().get(0).getName();
            }else {
                categoriesName = "";
                for (int i=0 ; i<getCategory().size();i++){
                    Category category = getCategory().get(i);
                    if (i == getCategory().size()-1){
                        categoriesName += category.getName();
                    }else {
                        categoriesName += category.getName()+",";
                    }
                }
            }
        return  categoriesName;
        }
        return "" ;
    }
    /**
     * Returns the stored categoriesName without recomputing it. The value comes from
     * setCategoriesName or from the last getCategroiesName call that found categories.
     */
    public String getCategroiesNameFromDb(){
        return categoriesName ;
    }

    public void setCategoriesName(String categoriesName) {
        this.categoriesName = categoriesName;
    }

    public List<Review> getRates() {
        return rates;
    }

    public void setRates(List<Review> rates) {
        this.rates = rates;
    }

    public int getHaveOptions() {
        return haveOptions;
    }

    public void setHaveOptions(int haveOptions) {
        this.haveOptions = haveOptions;
    }

    public int getVarientId() {
        return varientId;
    }

    public void setVarientId(int varientId) {
        this.varientId = varientId;
    }

    public List<Varient> getVariants() {
        return variants;
    }

    public void setVariants(List<Varient> variants) {
        this.variants = variants;
    }

    /**
     * Compares only ids. Calling getId on both objects may first copy product_id into id on each.
     * Two products whose id and product_id are all null count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Product)) return false;

        Product product = (Product) o;

        return getId() != null ? getId().equals(product.getId()) : product.getId() == null;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    /**
     * Uses the same id as equals, so equal products share a hash. A null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    public void setOrignalPrice(String orignalPrice) {
        this.orignalPrice = orignalPrice;
    }

    public String getOrignalPrice() {
        return orignalPrice;
    }

    public Varient getVariant() {
        return variant;
    }

    public void setVariant(Varient variant) {
        this.variant = variant;
    }

    /**
     * Declared after its accessors, which Java allows. It has no serialized name and is null until
     * setOrignalPrice is called.
     */
    private String orignalPrice ;

    public int getIs_digital_content() {
        return is_digital_content;
    }

    public void setIs_digital_content(int is_digital_content) {
        this.is_digital_content = is_digital_content;
    }

    /**
     * Reads fields directly, not through getters. It can therefore show a null id where getId
     * would return product_id, and an unnormalized price before getPrice has run. The attached
     * text fields appear as giftValue, giftLabel and giftHint. The reservation fields, can_reserve
     * and enable_attach_text_on_ordering are not printed.
     */
    @Override
    public String toString() {
        return "Product{" +
                "product_id=" + product_id +
                ", id=" + id +
                ", haveOptions=" + haveOptions +
                ", varientId=" + varientId +
                ", variant=" + variant +
                ", price='" + price + '\'' +
                ", giftValue=" + attached_text_value +
                ", giftLabel=" + attached_text_label +
                ", giftHint=" + attached_text_placeholder +
                ", isOffer=" + isOffer +
                ", isOffer=" + isOffer +
                ", priceAfterDiscount='" + priceAfterDiscount + '\'' +
                ", quantity=" + quantity +
                ", weight=" + weight +
                ", grandRate=" + grandRate +
                ", deactivatedAt='" + deactivatedAt + '\'' +
                ", suggestions=" + suggestions +
                ", ratesCounts=" + ratesCounts +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", shareLink='" + shareLink + '\'' +
                ", description='" + description + '\'' +
                ", img='" + img + '\'' +
                ", isFavorite=" + isFavorite +
                ", images=" + images +
                ", specifications=" + specifications +
                ", colors=" + colors +
                ", options=" + options +
                ", tradeMark=" + tradeMark +
                ", category=" + category +
                ", rates=" + rates +
                ", variants=" + variants +
                ", yourRate=" + yourRate +
                ", is_digital_content=" + is_digital_content +
                ", digitalContents=" + digitalContents +
                ", amountLeft=" + amountLeft +
                ", moreName='" + moreName + '\'' +
                ", SelectedColor=" + SelectedColor +
                ", SelectedOptions=" + SelectedOptions +
                ", categoriesName='" + categoriesName + '\'' +
                ", count=" + count +
                ", label=" + label +
                ", orignalPrice='" + orignalPrice + '\'' +
                '}';
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public String getReservationDate(){
        return reservationDate ;
    }

    /**
     * No-argument constructor. When Gson uses it, the field initializers apply, so
     * attached_text_value and moreName start as "" and count starts as 0.0.
     */
    public Product() {
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public ReservationDayOrder getReservationDay() {
        return reservationDay;
    }

    public void setReservationDay(ReservationDayOrder reservationDay) {
        this.reservationDay = reservationDay;
    }

    public Integer getEnable_attach_text_on_ordering() {
        return enable_attach_text_on_ordering;
    }

    public void setEnable_attach_text_on_ordering(Integer enable_attach_text_on_ordering) {
        this.enable_attach_text_on_ordering = enable_attach_text_on_ordering;
    }

    public String getAttached_text_label() {
        return attached_text_label;
    }

    public void setAttached_text_label(String attached_text_label) {
        this.attached_text_label = attached_text_label;
    }

    public String getAttached_text_placeholder() {
        return attached_text_placeholder;
    }

    public void setAttached_text_placeholder(String attached_text_placeholder) {
        this.attached_text_placeholder = attached_text_placeholder;
    }

    public String getAttached_text_value() {
        return attached_text_value;
    }

    public void setAttached_text_value(String attached_text_value) {
        this.attached_text_value = attached_text_value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
