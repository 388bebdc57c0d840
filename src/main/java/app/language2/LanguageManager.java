package app.language2;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import h.a.e.account.AccountProvider;
import app.alerts.AppVariant;
import app.alerts.ColorUtils;
import app.alerts.PreferenceKeys;
import app.prefs.PrefKeys;
import app.language.UserLanguage;
import app.locale.BaseLanguageManager;
import app.phoneid.prefs.PrefValue;
import app.settings.CorePreferences;
import app.tasks.config.ConfigDownloadTask;
import app.user.profile.UserProfile;
import app.util.logging.LogbackUtil;

import java.util.ArrayList;
import java.util.Locale;

import org.slf4j.Logger;

/**
 * Manager for language handling.
 */
public final class LanguageManager extends BaseLanguageManager {
    public static final LanguageManager instance = new LanguageManager();

    private LanguageManager() {
    }

    @Override
    public UserLanguage getForcedLanguage(Context context) {
        UserLanguage language = null;
        String secondKey = PrefKeys.secondKey;
        // In the truck variant, a language parsed from secondKey wins. Parse errors are swallowed,
        // and the stored preference is used instead.
        if (AppVariant.isTruckVariant() && secondKey != null) {
            try {
                UserLanguage fromLanguageString = UserLanguage.factory.fromLanguageString(secondKey);
                if (fromLanguageString != null) {
                    Logger logger = LogbackUtil.truckLogger;
                    ColorUtils.logInfo(logger, "Language based on PDA (" + fromLanguageString.languageString + ')');
                    return fromLanguageString;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String stringOrNull = CorePreferences.forceLocale.getStringOrNull(context);
        String stringOrNull2 = CorePreferences.forceLocaleCountry.getStringOrNull(context);
        // Only the language part of the built Locale is used. A stored country is otherwise
        // ignored here.
        UserLanguage fromLanguageString2 = TextUtils.isEmpty(stringOrNull2) ? UserLanguage.factory.fromLanguageString(stringOrNull) : UserLanguage.factory.fromLanguageString(new Locale(stringOrNull, stringOrNull2).getLanguage());
        if (fromLanguageString2 != null) {
            if (UserLanguage.factory.isSupported(fromLanguageString2)) {
                language = fromLanguageString2;
            }
            // Unsupported or unparsable stored languages fall back to the default language.
            fromLanguageString2 = language != null ? language : UserLanguage.factory.getDefaultLanguage();
        } else {
            fromLanguageString2 = UserLanguage.factory.getDefaultLanguage();
        }
        if (AppVariant.isTruckVariant()) {
            Logger logger2 = LogbackUtil.truckLogger;
            ColorUtils.logInfo(logger2, "Language NOT based on PDA (" + fromLanguageString2.languageString + ')');
        }
        return fromLanguageString2;
    }

    public final UserLanguage setForcedLanguage(Context context, UserLanguage language) {
        // A null or unsupported language is replaced by the default before it is stored, and the
        // stored value is also returned.
        if (language == null || !UserLanguage.factory.isSupported(language)) {
            language = UserLanguage.factory.getDefaultLanguage();
        }
        CorePreferences.forceLocale.putString(context, language.languageString);
        CorePreferences.forceLocaleCountry.putString(context, language.countryString);
        UserProfile account = AccountProvider.getAccount(context);
        if (account != null) {
            account.updateLocale(language.getCulture());
        }
        ConfigDownloadTask companion = ConfigDownloadTask.Companion.getInstance(context);
        PrefValue prefValue = PreferenceKeys.Translations;
        // Reads the translation list as JSON. When the key is absent, the serialized default is
        // parsed instead, and a null result becomes an empty list.
        ArrayList arrayList = (ArrayList) new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString(prefValue.key, new Gson().toJson(prefValue.defaultValue)), new TranslationListToken().getType());
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        companion.saveTranslations(arrayList, language);
        return language;
    }
}
