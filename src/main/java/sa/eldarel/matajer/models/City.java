/*
 * Maps a city from JSON by id and name, with a local neighberhood flag that Gson does not handle.
 */
package sa.eldarel.matajer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class City implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    private boolean neighberhood;

    public int getId() {
        return id;
    }

    /**
     * Takes the id as text and parses it; a non-numeric or null string makes Integer.parseInt
     * throw NumberFormatException, and id is left unchanged.
     */
    public void setId(String id) {
        this.id = Integer.parseInt(id);
    }

    public String getName() {
        return name;
    }

    public boolean isNeighberhood() {
        return neighberhood;
    }

    public void setNeighberhood(boolean neighberhood) {
        this.neighberhood = neighberhood;
    }
}
