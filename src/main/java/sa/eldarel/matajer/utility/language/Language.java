/*
 * The language preference key and the language codes, returned by methods.
 */
package sa.eldarel.matajer.utility.language;

public class Language {

    public static String KEY() {
        return "LANGUAGE";
    }

    public static String ARABIC() {
        return "ar";
    }

    public static String ENGLISH() {
        return "en";
    }
}
