/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package sa.eldarel.matajer.models;

public class SettingContent {
}
