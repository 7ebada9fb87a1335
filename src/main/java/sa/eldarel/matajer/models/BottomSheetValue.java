/*
 * Holds the settings for a bottom-sheet picker: an id, a type, the selected item's English text,
 * the dialog title, a hint and a country id. It is a Serializable bean without Gson annotations,
 * so it is filled through its setters rather than from JSON.
 */
package sa.eldarel.matajer.models;

import java.io.Serializable;

public class BottomSheetValue implements Serializable {
    private int id;
    private String type;
    private String selectedItemEn;
    private String bottomSheetDialogTitle;
    private String hint;
    /**
     * This is a primitive int, so it reads 0 until setCountryID is called.
     */
    private int countryID;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSelectedItemEn() {
        return selectedItemEn;
    }

    public void setSelectedItemEn(String selectedItemEn) {
        this.selectedItemEn = selectedItemEn;
    }

    public String getBottomSheetDialogTitle() {
        return bottomSheetDialogTitle;
    }

    public void setBottomSheetDialogTitle(String bottomSheetDialogTitle) {
        this.bottomSheetDialogTitle = bottomSheetDialogTitle;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getCountryID() {
        return countryID;
    }

    public void setCountryID(int countryID) {
        this.countryID = countryID;
    }
}
