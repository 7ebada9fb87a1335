/*
 * Holds a category id and name, fixed at construction and exposed through getters only.
 */
package sa.eldarel.matajer.fragments.HomeTabFragments;

public class FilterableCatModel {
    private int id;
    private String name;

    public FilterableCatModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
