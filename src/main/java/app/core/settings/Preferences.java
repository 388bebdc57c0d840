package app.core.settings;

import android.content.Context;

import app.settings3.TouringSettings;

/**
 * Settings of the road-club account, kept in the TouringSettings file.
 */
public final class Preferences {
    /** Set once the user registered through Facebook. */
    public static final String FACEBOOK_REGISTERED = "FACEBOOK_REGISTERED";

    public static void setValue(Context context, String key, Boolean value) {
        new TouringSettings(context).preferences.edit().putBoolean(key, value).apply();
    }
}
