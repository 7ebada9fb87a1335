/*
 * Shared helpers for the app's preference file, the saved-language check and the Arabic font
 * family. getPreferences and getEditor open the same private file named by MyPreferences.PREFS,
 * and IsArabicLanguage reads its language key. applyFont walks a view tree and gives each TextView
 * in it one of three font files from the assets' fonts folder. Each file is loaded once and then
 * reused from a static map.
 */
package sa.eldarel.matajer.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import sa.eldarel.matajer.utility.language.Language;

public class AppConst {

    // MainActivity.ChangeFragment has no case for it: the screen itself opens in OnePageActivity
    public static final int FRAGMENT_TYPE_OnePageActivity = 100;

    private static final String FONT_NAME_ARABIC_REGULAR = "dinnextltarabic-regular.ttf";
    private static final String FONT_NAME_ARABIC_MEDIUM = "dinnextltarabic-medium.ttf";
    public static final String FONT_NAME_ARABIC_BOLD = "dinnextltarabic-bold.ttf";

    /**
     * Maps a font name to its loaded Typeface. An entry is added the first time a name is used and
     * is never removed, so each asset is read at most once per process.
     */
    private static final Map<String, Typeface> fonts = new HashMap<>();

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(MyPreferences.PREFS, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static boolean IsArabicLanguage(Context context) {
        // A missing value counts as Arabic, because ARABIC() is also the default passed to
        // getString.
        return Language.ARABIC().equals(getPreferences(context).getString(Language.KEY(), Language.ARABIC()));
    }

    public static void applyFont(boolean bold, Context context, View view) {
        applyFont(context, view, bold ? FONT_NAME_ARABIC_BOLD : FONT_NAME_ARABIC_REGULAR);
    }

    public static void applyFontBoldMedium(Context context, View view) {
        applyFont(context, view, FONT_NAME_ARABIC_MEDIUM);
    }

    private static void applyFont(Context context, View view, String fontName) {
        // Groups are searched recursively. Buttons and EditTexts extend TextView, so they get the
        // font too, and any view that is neither a group nor a TextView, such as an ImageView, is
        // left alone.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                applyFont(context, group.getChildAt(i), fontName);
        } else if (view instanceof TextView) {
            Typeface typeface = fonts.get(fontName);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
                fonts.put(fontName, typeface);
            }
            ((TextView) view).setTypeface(typeface);
        }
    }
}
