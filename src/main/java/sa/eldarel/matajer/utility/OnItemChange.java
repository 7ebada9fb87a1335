/*
 * Callback for changes at an index: one step up, one step down, or a new value.
 */
package sa.eldarel.matajer.utility;

public interface OnItemChange {

    void onPlus(int index);

    void onMinus(int index);

    void onChange(int index, int newValue);
}
