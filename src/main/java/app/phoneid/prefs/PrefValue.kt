package app.phoneid.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.preference.PreferenceManager.getDefaultSharedPreferences

/**
 * Wraps one key in the default shared preferences. Writes use commit(), which blocks and returns
 * true once the value is saved.
 */
@SuppressLint("ApplySharedPref")
class PrefValue<out T: Any?> (val key: String, private val defaultValue: T) {

    fun putString(context: Context, value: String): Boolean {
        return getDefaultSharedPreferences(context).edit().putString(key, value).commit()
    }

    fun getStringOrNull(context: Context): String? {
        // The constructor default is used only if it is a String, otherwise the result is null.
        return getDefaultSharedPreferences(context).getString(key, defaultValue as? String)
    }

    fun getStringOrEmpty(context: Context): String {
        return getStringOrNull(context) ?: ""
    }

    fun getStringOrDefault(context: Context, defaultValue: String): String {
        // The constructor default wins over the argument. With PrefValue("k", "") a missing key
        // returns "", never the argument.
        return getDefaultSharedPreferences(context).getString(key, this.defaultValue as? String) ?: defaultValue
    }

    fun getStringSet(context: Context): Set<String> {
        // Throws if the constructor default is not a set of strings.
        return getDefaultSharedPreferences(context).getStringSet(key, defaultValue as MutableSet<String>) ?: (defaultValue as MutableSet<String>)
    }

    fun putStringSet(context: Context, value: Set<String>): Boolean {
        return getDefaultSharedPreferences(context).edit().putStringSet(key, value).commit()
    }

    fun contains(context: Context) : Boolean {
        return getDefaultSharedPreferences(context).contains(key)
    }

    fun remove(context: Context) : Boolean {
        return getDefaultSharedPreferences(context).edit().remove(key).commit()
    }

    fun getInt(context: Context): Int {
        // The typed getters cast the constructor default, so T must match or they throw
        // ClassCastException.
        return getDefaultSharedPreferences(context).getInt(key, defaultValue as Int)
    }


    fun putInt(context: Context, value: Int) {
        getDefaultSharedPreferences(context).edit().putInt(key, value).commit()
    }


    fun getFloat(context: Context): Float {
        return getFloatOrDefault(context, null)
    }
    /**
     * Here, unlike getStringOrDefault, the argument overrides the constructor default.
     */
    fun getFloatOrDefault(context: Context, defaultValue: Float? = null): Float {
        val defaultFloat  = defaultValue ?: (this.defaultValue as Float)
        return getDefaultSharedPreferences(context).getFloat(key, defaultFloat)
    }

    fun putFloat(context: Context, value: Float) {
        getDefaultSharedPreferences(context).edit().putFloat(key, value).commit()
    }

    fun putLong(context: Context, value: Long): Boolean {
        return getDefaultSharedPreferences(context).edit().putLong(key, value).commit()
    }

    fun getLong(context: Context): Long {
        return getDefaultSharedPreferences(context).getLong(key, defaultValue as Long)
    }

    fun getBoolean(context: Context): Boolean {
        return getDefaultSharedPreferences(context).getBoolean(key, defaultValue as Boolean)
    }

    fun putBoolean(context: Context, value: Boolean): Boolean {
        return getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit()
    }
}
