/*
 * Chooses which language the app runs in and records changes to it. getForcedLanguage first tries
 * a language from PrefKeys.secondKey in the Truckmeister variant. Otherwise it reads the stored
 * language and country preferences and falls back to the default language when the result is
 * unknown or unsupported. setForcedLanguage stores the language, pushes its culture to a logged-in
 * account, and has the config task save the stored translations for that language.
 */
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
import app.language.Language;
import app.locale.BaseLanguageManager;
import app.phoneid.prefs.PrefValue;
import app.tasks.config.ConfigDownloadTask;
import app.user.profile.UserProfile;
import app.util.logging.LogHelper;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Manager for language handling.
 */
public final class LanguageManager extends BaseLanguageManager {
    /**
     * Single shared instance. The constructor is private, so every caller goes through this field.
     */
    public static final LanguageManager instance = new LanguageManager();

    private LanguageManager() {
    }

    @Override
    public Language getForcedLanguage(Context context) {
        Language language = null;
        String secondKey = PrefKeys.secondKey;
        // A secondKey that fails to parse, or that throws while parsing, is skipped quietly, and
        // the stored preferences decide instead.
        if (AppVariant.isTruckmeisterVariant() && secondKey != null) {
            try {
                Language fromLanguageString = Language.Companion.fromLanguageString(secondKey);
                if (fromLanguageString != null) {
                    ColorUtils.logInfo(LogHelper.truckLog, "Language based on PDA (" + fromLanguageString.languageString + ')');
                    return fromLanguageString;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String forcedLanguageString = PreferenceKeys.forceLocale.getStringOrNull(context);
        String forcedCountryString = PreferenceKeys.forceLocaleCountry.getStringOrNull(context);
        // When a country is stored, the language code is passed through Locale, and only its
        // language part is used for the lookup. The country itself does not affect which Language
        // is found.
        Language storedLanguage = TextUtils.isEmpty(forcedCountryString) ? Language.Companion.fromLanguageString(forcedLanguageString) : Language.Companion.fromLanguageString(new Locale(forcedLanguageString, forcedCountryString).getLanguage());
        // Both a lookup that finds nothing and an unsupported language end at the default
        // language, so this method never returns null from this point.
        if (storedLanguage != null) {
            if (Language.Companion.isSupported(storedLanguage)) {
                language = storedLanguage;
            }
            storedLanguage = language != null ? language : Language.Companion.getDefaultLanguage();
        } else {
            storedLanguage = Language.Companion.getDefaultLanguage();
        }
        if (AppVariant.isTruckmeisterVariant()) {
            ColorUtils.logInfo(LogHelper.truckLog, "Language NOT based on PDA (" + storedLanguage.languageString + ')');
        }
        return storedLanguage;
    }

    public final Language setForcedLanguage(Context context, Language language) {
        // Null or unsupported input is replaced by the default, and the returned value tells the
        // caller which language was actually applied.
        if (language == null || !Language.Companion.isSupported(language)) {
            language = Language.Companion.getDefaultLanguage();
        }
        PreferenceKeys.forceLocale.putString(context, language.languageString);
        PreferenceKeys.forceLocaleCountry.putString(context, language.countryString);
        UserProfile account = AccountProvider.getAccount(context);
        if (account != null) {
            account.updateLocale(language.getCulture());
        }
        ConfigDownloadTask configTask = ConfigDownloadTask.Companion.getInstance(context);
        PrefValue prefValue = PreferenceKeys.translations;
        // The translations are stored as JSON. When the key is missing, the default value is
        // serialized and parsed back, and a null result becomes an empty list before it is handed
        // on.
        ArrayList storedTranslations = (ArrayList) new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString(prefValue.key, new Gson().toJson(prefValue.defaultValue)), new TranslationListToken().getType());
        if (storedTranslations == null) {
            storedTranslations = new ArrayList();
        }
        configTask.saveAccordingToLanguage(storedTranslations, language);
        return language;
    }
}
