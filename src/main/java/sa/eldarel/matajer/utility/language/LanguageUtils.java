/*
 * Reads and changes the app's language. setLocale saves the code through the injected
 * MyPreferences and updates the application context's resources. wrap builds a context in the
 * language read through AppConst. Both go through localized, which also changes the process-wide
 * default Locale.
 */
package sa.eldarel.matajer.utility.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import javax.inject.Inject;

import sa.eldarel.matajer.injection.ApplicationContext;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.MyPreferences;

public class LanguageUtils {

    private final Context context;
    private final MyPreferences preferences;

    @Inject
    public LanguageUtils(@ApplicationContext Context context, MyPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public String getCurrentLang() {
        return preferences.getWithKey(Language.KEY());
    }

    public boolean isArabic() {
        // Any value other than "ar", null included, gives false here, while
        // AppConst.IsArabicLanguage treats a missing value as Arabic.
        return Language.ARABIC().equals(getCurrentLang());
    }

    public void setArabicLocale() {
        setLocale(Language.ARABIC());
    }

    public void setEnglishLocale() {
        setLocale(Language.ENGLISH());
    }

    // saves the choice and applies it to the application's resources
    public void setLocale(String lang) {
        preferences.addWithKey(Language.KEY(), lang);
        Resources res = context.getResources();
        Configuration config = localized(res.getConfiguration(), lang);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    // a context in the saved language, for Activity.attachBaseContext
    public static Context wrap(Context base) {
        String lang = AppConst.IsArabicLanguage(base) ? Language.ARABIC() : Language.ENGLISH();
        return base.createConfigurationContext(localized(base.getResources().getConfiguration(), lang));
    }

    private static Configuration localized(Configuration current, String lang) {
        Locale locale = new Locale(lang);
        // Changes the JVM default, so formatting code that names no Locale follows the new
        // language. Utility's formatters pass Locale.ENGLISH and are not affected.
        Locale.setDefault(locale);
        // Works on a copy, so the configuration passed in stays unchanged. setLayoutDirection then
        // makes Arabic lay out right-to-left.
        Configuration config = new Configuration(current);
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return config;
    }
}
