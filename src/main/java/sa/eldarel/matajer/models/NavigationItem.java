/*
 * Holds one navigation entry: a title and an int icon, plus optional cur, iconStr, isInternational
 * and description values. Gson fills title and description from JSON keys of the same names. The
 * two constructors set everything except description, which is set only through its setter.
 */
package sa.eldarel.matajer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NavigationItem implements Serializable {


    @SerializedName("title")
    @Expose
    String title;
    int icon;
     String cur ;
    String iconStr ;

    /**
     * Defaults to false. Only the five-argument constructor or setInternational changes it.
     */
    boolean isInternational ;


    @SerializedName("description")
    @Expose
    private String description;

    @Override
    public String toString() {
        return "NavigationItem{" +
                "title='" + title + '\'' +
                ", icon=" + icon +
                ", iconStr='" + iconStr + '\'' +
                ", cur='" + cur + '\'' +
                ", isInternational=" + isInternational +
                ", description='" + description + '\'' +
                '}';
    }

    public boolean isInternational() {
        return isInternational;
    }

    public void setInternational(boolean international) {
        isInternational = international;
    }

    public String getCur() {
        return cur;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }

    /**
     * Leaves cur, iconStr and description null and isInternational false. Use it for entries that
     * need only a title and an icon.
     */
    public NavigationItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    /**
     * Sets every field except description, which stays null until setDescription is called.
     */
    public NavigationItem(String title, int icon,String cur ,String iconStr,boolean isInternational) {
        this.title = title;
        this.icon = icon;
        this.cur = cur ;
        this.iconStr = iconStr ;
        this.isInternational = isInternational ;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }


    public String getIconStr() {
        return iconStr;
    }

    public void setIconStr(String iconStr) {
        this.iconStr = iconStr;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
