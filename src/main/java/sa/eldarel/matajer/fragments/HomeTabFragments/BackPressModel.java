package sa.eldarel.matajer.fragments.HomeTabFragments;

// EventBus message between the filter screens: "show_cat_frag" (MainActivity opens the categories) or "selected_cats"
public class BackPressModel {
    private String value;
    /**
     * JSON text: a list of Category with their selection marks for "show_cat_frag", a list of
     * FilterableCatModel for "selected_cats".
     */
    private String json;

    public BackPressModel(String value, String json) {
        this.value = value;
        this.json = json;
    }

    public String getValue() {
        return value;
    }

    public String getJson() {
        return json;
    }
}
