/*
 * Carries one filter, with its id, name, filterName and list of values from JSON, and passes it
 * between Android components as a Parcelable. It also holds the chosen values in two forms: a list
 * for several values and one single value. getSelectedIdsAsString joins the ids of the list into
 * comma-separated text.
 */
package sa.eldarel.matajer.models.ProductDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// One filter of the filter screen (id 2 is the categories one); filterName is its request parameter.
public class OptionFilter implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("filter_name")
    private String filterName;

    @Expose
    @SerializedName("contents")
    private List<OptionContentFilter> contents;

    /**
     * Local selection state without Gson annotations; only this list feeds getSelectedIdsAsString,
     * and selectedOptionContent is kept apart from it.
     */
    private List<OptionContentFilter> selectedOptionContents;
    private OptionContentFilter selectedOptionContent;

    /**
     * Reads in the order writeToParcel writes: id, name, filterName, both typed lists, then the
     * single nested value; a null list or value comes back null.
     */
    protected OptionFilter(Parcel in) {
        id = in.readInt();
        name = in.readString();
        filterName = in.readString();
        contents = in.createTypedArrayList(OptionContentFilter.CREATOR);
        selectedOptionContents = in.createTypedArrayList(OptionContentFilter.CREATOR);
        selectedOptionContent = in.readParcelable(OptionContentFilter.class.getClassLoader());
    }

    /**
     * The framework uses this to rebuild instances from a Parcel through the protected
     * constructor.
     */
    public static final Creator<OptionFilter> CREATOR = new Creator<OptionFilter>() {
        @Override
        public OptionFilter createFromParcel(Parcel in) {
            return new OptionFilter(in);
        }

        @Override
        public OptionFilter[] newArray(int size) {
            return new OptionFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(filterName);
        // Typed lists write each element through OptionContentFilter.writeToParcel, so that
        // class's field order governs the nested data.
        dest.writeTypedList(contents);
        dest.writeTypedList(selectedOptionContents);
        dest.writeParcelable(selectedOptionContent, flags);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFilterName() {
        return filterName;
    }

    public List<OptionContentFilter> getContents() {
        return contents;
    }

    public List<OptionContentFilter> getSelectedOptionContents() {
        return selectedOptionContents;
    }

    public void setSelectedOptionContents(List<OptionContentFilter> selectedOptionContents) {
        this.selectedOptionContents = selectedOptionContents;
    }

    public OptionContentFilter getSelectedOptionContent() {
        return selectedOptionContent;
    }

    public void setSelectedOptionContent(OptionContentFilter selectedOptionContent) {
        this.selectedOptionContent = selectedOptionContent;
    }

    // ids of the selected contents, comma separated
    public String getSelectedIdsAsString() {
        // Example: selected values with ids 3, 7 and 12 give "3,7,12". A null or empty list gives
        // an empty string, and commas go only between ids.
        StringBuilder ids = new StringBuilder();
        if (selectedOptionContents != null) {
            for (OptionContentFilter content : selectedOptionContents) {
                if (ids.length() > 0)
                    ids.append(",");
                ids.append(content.getId());
            }
        }
        return ids.toString();
    }
}
