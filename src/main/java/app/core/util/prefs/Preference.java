package app.core.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

/**
 * A stored setting: a key in the default preferences file and the value returned while nothing is
 * stored. Strings, booleans and numbers are stored as such; other values as JSON.
 */
public class Preference<T> {
    public final String key;
    public final T defaultValue;

    public Preference(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** True once a value is stored under the key. */
    public boolean isSet(Context context) {
        return prefs(context).contains(key);
    }

    @SuppressWarnings("unchecked")
    public T get(Context context) {
        SharedPreferences p = prefs(context);
        if (!p.contains(key)) {
            return defaultValue;
        }
        T def = defaultValue;
        if (def instanceof Boolean) {
            return (T) Boolean.valueOf(p.getBoolean(key, (Boolean) def));
        } else if (def instanceof Integer) {
            return (T) Integer.valueOf(p.getInt(key, (Integer) def));
        } else if (def instanceof Long) {
            return (T) Long.valueOf(p.getLong(key, (Long) def));
        } else if (def instanceof Float) {
            return (T) Float.valueOf(p.getFloat(key, (Float) def));
        }
        String stored = p.getString(key, null);
        if (def == null || def instanceof String || stored == null) {
            return (T) stored;
        }
        return (T) new Gson().fromJson(stored, def.getClass());
    }

    /** Stores the value; null removes the key, so get returns the default again. */
    public boolean set(Context context, T value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            editor.putString(key, new Gson().toJson(value));
        }
        return editor.commit();
    }

    public boolean remove(Context context) {
        return prefs(context).edit().remove(key).commit();
    }
}
