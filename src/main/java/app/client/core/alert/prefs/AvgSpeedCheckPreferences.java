package app.client.core.alert.prefs;

import android.content.Context;

import app.alert.PreferenceKeys;

/** The user's choice to be alerted on average-speed checks (the "traject" signal). */
public final class AvgSpeedCheckPreferences {
    private AvgSpeedCheckPreferences() {
    }

    public static boolean isEnabled(Context context) {
        return PreferenceKeys.signalTraject.getBoolean(context);
    }
}
