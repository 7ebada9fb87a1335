/*
 * Maps a product option and its list of possible contents, and holds the content set through
 * setSelectedOptionContent so that toString can show it.
 */
package sa.eldarel.matajer.models.ProductDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Option implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("contents")
    private List<OptionContent> contents;

    /**
     * Local state without Gson annotations; while it is null, toString shows the name alone.
     */
    private OptionContent selectedOptionContent;

    public String getName() {
        return name;
    }

    public List<OptionContent> getContents() {
        return contents;
    }

    public void setSelectedOptionContent(OptionContent selectedOptionContent) {
        this.selectedOptionContent = selectedOptionContent;
    }

    @Override
    public boolean equals(Object o) {
        // Compares id only, so an option with a different selected content still equals any option
        // with the same id, and a set holds one entry per id.
        return o instanceof Option && ((Option) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    // shown in the cart as the chosen option
    @Override
    public String toString() {
        // Example: name "Size" with selected content "Large" gives "Size: Large"; with nothing
        // selected it gives "Size".
        return selectedOptionContent == null ? name : name + ": " + selectedOptionContent.getContent();
    }
}
