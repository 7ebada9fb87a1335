/*
 * Carries one filter value, with its id and name from JSON plus local selection state, and passes
 * it between Android components as a Parcelable. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, and CREATOR hands that constructor to the framework. A
 * field added to one method must therefore be added to the other at the same position.
 */
package sa.eldarel.matajer.models.ProductDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// A value of a filter; for a category: parentChecked when the category itself is chosen, else the chosen
// sub-category ids (selectedIds when several parents are chosen, selectedIdsSub when one is).
public class OptionContentFilter implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    private boolean parentChecked;
    private List<Integer> selectedIds;
    private List<Integer> selectedIdsSub;

    /**
     * Reads id, name, then the boolean stored as one byte (any non-zero byte is true), then both
     * lists; a list written as null comes back null.
     */
    @SuppressWarnings("unchecked")
    protected OptionContentFilter(Parcel in) {
        id = in.readInt();
        name = in.readString();
        parentChecked = in.readByte() != 0;
        selectedIds = in.readArrayList(Integer.class.getClassLoader());
        selectedIdsSub = in.readArrayList(Integer.class.getClassLoader());
    }

    /**
     * Parcel uses this to rebuild instances, including the lists that OptionFilter reads with
     * createTypedArrayList.
     */
    public static final Creator<OptionContentFilter> CREATOR = new Creator<OptionContentFilter>() {
        @Override
        public OptionContentFilter createFromParcel(Parcel in) {
            return new OptionContentFilter(in);
        }

        @Override
        public OptionContentFilter[] newArray(int size) {
            return new OptionContentFilter[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeByte((byte) (parentChecked ? 1 : 0));
        // writeList writes each Integer with a type tag, and readArrayList with the Integer class
        // loader reads the list back as an ArrayList.
        dest.writeList(selectedIds);
        dest.writeList(selectedIdsSub);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isParentChecked() {
        return parentChecked;
    }

    public void setParentChecked(boolean parentChecked) {
        this.parentChecked = parentChecked;
    }

    public List<Integer> getSelectedIds() {
        return selectedIds;
    }

    public void setSelectedIds(List<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public List<Integer> getSelectedIdsSub() {
        return selectedIdsSub;
    }

    public void setSelectedIdsSub(List<Integer> selectedIdsSub) {
        this.selectedIdsSub = selectedIdsSub;
    }
}
