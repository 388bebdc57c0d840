/*
 * Wraps one key of the app's default SharedPreferences, fixed at construction together with a
 * default value. Every write goes through edit() and commit(), which writes synchronously and
 * returns whether it succeeded. getInt, getLong, getBoolean, getFloat and getStringSet cast
 * defaultValue to their own type, so they throw ClassCastException on a PrefValue whose default is
 * of another type. The generic get and set instead choose the type at run time and store any other
 * type as Gson JSON. Many of the remaining methods are aliases that delegate to these.
 */
package app.phoneid.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.preference.PreferenceManager.getDefaultSharedPreferences

/**
 * Silences the lint check that prefers apply(); commit() blocks the calling thread until the write
 * finishes.
 */
@SuppressLint("ApplySharedPref")
class PrefValue<out T: Any?> (@JvmField val key: String, @JvmField val defaultValue: T) {

    fun putString(context: Context, value: String): Boolean {
        return getDefaultSharedPreferences(context).edit().putString(key, value).commit()
    }

    fun getStringOrNull(context: Context): String? {
        // With a non-String default the safe cast gives null, so a missing key returns null.
        return getDefaultSharedPreferences(context).getString(key, defaultValue as? String)
    }

    fun getStringOrEmpty(context: Context): String {
        return getStringOrNull(context) ?: ""
    }

    fun getStringOrDefault(context: Context, defaultValue: String): String {
        // The argument is used only when nothing is stored and this.defaultValue is not a non-null
        // String; e.g. PrefValue("k", "") with nothing stored returns "", not the argument.
        return getDefaultSharedPreferences(context).getString(key, this.defaultValue as? String) ?: defaultValue
    }

    fun getStringSet(context: Context): Set<String> {
        // The default must be a MutableSet<String>, which is also returned when the lookup yields
        // null.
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
        return getDefaultSharedPreferences(context).getInt(key, defaultValue as Int)
    }


    fun putInt(context: Context, value: Int) {
        getDefaultSharedPreferences(context).edit().putInt(key, value).commit()
    }


    fun getFloat(context: Context): Float {
        // Passing null makes getFloatOrDefault fall back to this.defaultValue, which must then be
        // a Float.
        return getFloatOrDefault(context, null)
    }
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

    // The same preference under the other names its callers use. The typed forms go by the type
    // of the default value; other types are stored as Gson JSON.

    @Suppress("UNCHECKED_CAST")
    operator fun get(context: Context): T {
        val prefs = getDefaultSharedPreferences(context)
        // Dispatch is on the default's runtime type; a null default is read as a nullable String.
        return when (val default = defaultValue) {
            is Boolean -> prefs.getBoolean(key, default) as T
            is Int -> prefs.getInt(key, default) as T
            is Long -> prefs.getLong(key, default) as T
            is Float -> prefs.getFloat(key, default) as T
            is String, null -> prefs.getString(key, default as String?) as T
            is Set<*> -> prefs.getStringSet(key, default as Set<String>) as T
            else -> {
                val json = prefs.getString(key, null)
                // A null default already matched the String branch, so default is non-null here,
                // and its class is the type Gson decodes into.
                if (json == null) default else com.google.gson.Gson().fromJson(json, default!!::class.java) as T
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun set(context: Context, value: @UnsafeVariance T): Boolean {
        val editor = getDefaultSharedPreferences(context).edit()
        // Dispatch here is on the value's own type, so the stored form follows the value passed,
        // while get reads it back by the default's type.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String, null -> editor.putString(key, value as String?)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            else -> editor.putString(key, com.google.gson.Gson().toJson(value))
        }
        return editor.commit()
    }

    fun put(context: Context, value: @UnsafeVariance T): Boolean = set(context, value)

    fun getValue(context: Context): T = get(context)

    fun setValue(context: Context, value: @UnsafeVariance T): Boolean = set(context, value)

    /** The stored text, or the given default where none is stored. */
    fun getValue(context: Context, defaultValue: String): String =
        getDefaultSharedPreferences(context).getString(key, null) ?: defaultValue

    /**
     * Unlike getStringOrDefault, this skips this.defaultValue and goes straight to the argument
     * when nothing is stored.
     */
    fun getStringWithDefault(context: Context, defaultValue: String): String = getValue(context, defaultValue)

    fun getString(context: Context): String = getStringOrEmpty(context)

    fun isEnabled(context: Context): Boolean = getBoolean(context)

    fun read(context: Context): Boolean = getBoolean(context)

    fun isSet(context: Context): Boolean = contains(context)

    fun hasValue(context: Context): Boolean = contains(context)

    fun save(context: Context, value: String): Boolean = putString(context, value)

    fun load(context: Context): String? = getStringOrNull(context)

    fun setStringSet(context: Context, value: Set<String>): Boolean = putStringSet(context, value)

    /**
     * Passing null removes the key, as Editor.putString does with a null value.
     */
    fun putStringOrNull(context: Context, value: String?): Boolean =
        getDefaultSharedPreferences(context).edit().putString(key, value).commit()
}
