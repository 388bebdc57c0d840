package app.core.util.settings;

import android.content.SharedPreferences;

import app.alert.PreferenceKeys;

/**
 * Checks of the user's settings read from given preferences (a compact row asks before it shows
 * the progress along a traffic jam).
 */
public final class PreferenceChecks {

    private PreferenceChecks() {
    }

    /** Whether traffic-jam reports are on (PreferenceKeys.filemeldingenEnabled). */
    public static boolean filemeldingenEnabled(SharedPreferences preferences) {
        return preferences.getBoolean(PreferenceKeys.filemeldingenEnabled.key, PreferenceKeys.filemeldingenEnabled.defaultValue);
    }
}
