/*
 * A bank account record read from JSON through Gson, with each @Expose field mapped to the key
 * named beside it. The unannotated fields hold a transfer the user fills in. The image file is
 * transient, so both Java serialization of this Serializable object and Gson skip it.
 */
package sa.eldarel.matajer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

public class BankAccount implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("bank_name")
    private String bank_name;

    @Expose
    @SerializedName("holder_name")
    private String holderName;

    @Expose
    @SerializedName("iban")
    private String IBAN;

    @Expose
    @SerializedName("number")
    private String number;

    @Expose
    @SerializedName("details")
    private String details;

    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("country_id")
    private int countryID;

    // filled in by the bank transfer form
    private String orderId;
    private String bank_account_id;
    private String amount;
    private String account_owner_name;
    private String date;
    /**
     * Because the field is transient it is null after Java deserialization, so a passed-along
     * account must have its file set again before it is used.
     */
    private transient File imageFiles;

    public int getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getIBAN() {
        return IBAN;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDetails() {
        return details;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getCountryID() {
        return countryID;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBank_account_id() {
        return bank_account_id;
    }

    public void setBank_account_id(String bank_account_id) {
        this.bank_account_id = bank_account_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAccount_owner_name() {
        return account_owner_name;
    }

    public void setAccount_owner_name(String account_owner_name) {
        this.account_owner_name = account_owner_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public File getImageFiles() {
        return imageFiles;
    }

    public void setImageFiles(File imageFiles) {
        this.imageFiles = imageFiles;
    }
}
