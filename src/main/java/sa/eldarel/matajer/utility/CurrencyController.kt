package sa.eldarel.matajer.utility

import com.orhanobut.hawk.Hawk
import sa.eldarel.matajer.utility.language.Language

/**
 * The language comes from Hawk's "current_lang", not from the preferences that
 * AppConst.IsArabicLanguage reads. The two can differ.
 */
class CurrencyController {

    companion object {
        // the store's currency as SplashActivity saved it: its name in Arabic, its code in English
        val currency: String
            get() = if (Hawk.get("current_lang", Language.ARABIC()) == Language.ARABIC())
                Hawk.get("currency", "")
            else Hawk.get("Currency-En", "")
    }
}
