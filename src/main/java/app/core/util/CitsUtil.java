package app.core.util;

import java.util.Locale;

/** C-ITS helpers for the settings screens. */
public final class CitsUtil {
    private CitsUtil() {
    }

    /**
     * The readable title of a C-ITS base URL, from its enum name (the form stored in
     * PreferenceKeys.citsBaseUrl): PRODUCTION_GZ gives "Production gz".
     */
    public static String getTitleForBaseURL(String baseUrlName) {
        String words = baseUrlName.replace('_', ' ').toLowerCase(Locale.ROOT);
        return words.isEmpty() ? words : Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
