/*
 * Describes one payment option. Gson reads the integer flags have_bank_payment,
 * have_online_payment, have_tabby_payment, enable_tabby_installments and enable_tabby_paylater
 * from JSON. The id, title, int img, image list and pay-later flag are filled by four
 * constructors. Each constructor sets a different subset, and every field it skips keeps the Java
 * default of 0, false or null.
 */
package sa.eldarel.matajer.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentMethod implements Serializable {

    /**
     * The have_* and enable_* flags are ints, not booleans. They hold whatever integer the JSON
     * carries, and nothing here limits them to 0 or 1.
     */
    @SerializedName("have_bank_payment")
    int haveBankPayment;
    @SerializedName("have_online_payment")
    int haveOnlinePayment;
    @SerializedName("have_tabby_payment")
    int haveTabbyPayment;
    int id;
    String title;
    int img;
    /**
     * Starts as false and no constructor sets it, so callers change it through setPayLater.
     */
    boolean isPayLater = false;

    @SerializedName("enable_tabby_installments")
    int enableTabbyInstallments;
    @SerializedName("enable_tabby_paylater")
    int enableTabbyPayLater;

    /**
     * Null unless the constructor that takes a list or setImgs supplies one.
     */
    private List<String> imgs ;


    public boolean isPayLater() {
        return isPayLater;
    }

    public void setPayLater(boolean payLater) {
        isPayLater = payLater;
    }

    /**
     * The argument order is id, haveTabbyPayment, enableTabbyInstallments, title, img, so the two
     * int flags sit between id and title. enableTabbyPayLater stays 0 and imgs stays null.
     */
    public PaymentMethod(int id, int haveTabbyPayment, int enableTabbyInstallments, String title,
                         int img) {
        this.id = id;
        this.title = title;
        this.img = img;
        this.enableTabbyInstallments = enableTabbyInstallments;
        this.haveTabbyPayment = haveTabbyPayment;
    }

    /**
     * Sets only id, title and img. imgs stays null and every flag stays 0.
     */
    public PaymentMethod(int id, String title, int img) {
        this.id = id;
        this.title = title;
        this.img = img;
    }

    /**
     * Sets both the single int image and the image list.
     */
    public PaymentMethod(int id, String title, int img, List<String> imgs) {
        this.id = id;
        this.title = title;
        this.img = img;
        this.imgs = imgs ;
    }
    /**
     * Takes only the image list, so img stays 0.
     */
    public PaymentMethod(int id, String title, List<String> imgs) {
        this.id = id;
        this.title = title;
        this.imgs = imgs ;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getHaveBankPayment() {
        return haveBankPayment;
    }

    public void setHaveBankPayment(int haveBankPayment) {
        this.haveBankPayment = haveBankPayment;
    }

    public int getHaveOnlinePayment() {
        return haveOnlinePayment;
    }

    public void setHaveOnlinePayment(int haveOnlinePayment) {
        this.haveOnlinePayment = haveOnlinePayment;
    }

    public int getHaveTabbyPayment() {
        return haveTabbyPayment;
    }

    public void setHaveTabbyPayment(int haveTabbyPayment) {
        this.haveTabbyPayment = haveTabbyPayment;
    }

    public int getEnableTabbyInstallments() {
        return enableTabbyInstallments;
    }

    public void setEnableTabbyInstallments(int enableTabbyInstallments) {
        this.enableTabbyInstallments = enableTabbyInstallments;
    }

    public int getEnableTabbyPayLater() {
        return enableTabbyPayLater;
    }

    public void setEnableTabbyPayLater(int enableTabbyPayLater) {
        this.enableTabbyPayLater = enableTabbyPayLater;
    }

    /**
     * Prints isPayLater, the bank and online flags, id, title and img. It leaves out the three
     * Tabby fields and imgs, so a logged PaymentMethod does not show Tabby state.
     */
    @Override
    public String toString() {
        return "PaymentMethod{" +
                "\nisPayLater=" + isPayLater +

                "\nhaveBankPayment=" + haveBankPayment +
                ",\n haveOnlinePayment=" + haveOnlinePayment +

                ",\n id=" + id +
                ",\n title='" + title + '\'' +

                ",\n img=" + img +
                '}';
    }
}
