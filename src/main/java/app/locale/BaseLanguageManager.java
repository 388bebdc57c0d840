package app.locale;

import android.content.Context;

import app.language.Language;

/**
 * Picks the language the app speaks: the one the user forced in the settings, or the default of
 * the app. Contexts are wrapped with it through {@link LocaleWrapper}.
 */
public abstract class BaseLanguageManager extends LocaleWrapper {

    /** The language the user chose, or the app's default where none or no supported one was. */
    public abstract Language getForcedLanguage(Context context);

    @Override
    public Language resolveLocale(Context context) {
        return getForcedLanguage(context);
    }
}
