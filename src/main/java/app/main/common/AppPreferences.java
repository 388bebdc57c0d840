package app.main.common;

import android.content.Context;
import android.preference.PreferenceManager;

import nl.talririx.models.data.preferences.AppPreference;

/**
 * App-wide settings read by the receivers and uploaders: each field pairs a key of the default
 * preferences file with its default. The keys are those of app.alerts.AppPreferences, so both
 * read the same stored values.
 */
public final class AppPreferences {
    public static final AppPreference<Boolean> autoStartBluetooth = new AppPreference<>("pref_auto_start_bluetooth", Boolean.TRUE);
    public static final AppPreference<Boolean> autoCloseBluetooth = new AppPreference<>("pref_auto_close_bluetooth", Boolean.TRUE);
    public static final AppPreference<Long> appUsedForeground = new AppPreference<>("pref_app_used_foreground", 0L);
    public static final AppPreference<Boolean> bluetoothStopNotification = new AppPreference<>("pref_bluetooth_stop_notification", Boolean.TRUE);
    public static final AppPreference<Long> startTimeBluetooth = new AppPreference<>("pref_start_time_bluetooth", -1L);
    public static final AppPreference<Boolean> bluetoothAutostartBackground = new AppPreference<>("pref_bluetooth_autostart_background", Boolean.FALSE);

    private AppPreferences() {
    }

    public static Boolean getBoolean(Context ctx, AppPreference<Boolean> pref) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(pref.getKey(), pref.getDefaultValue());
    }

    public static void setBoolean(Context ctx, AppPreference<Boolean> pref, Boolean value) {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean(pref.getKey(), value).commit();
    }

    public static Long getLong(Context ctx, AppPreference<Long> pref) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getLong(pref.getKey(), pref.getDefaultValue());
    }

    public static void setLong(Context ctx, AppPreference<Long> pref, Long value) {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putLong(pref.getKey(), value).commit();
    }
}
