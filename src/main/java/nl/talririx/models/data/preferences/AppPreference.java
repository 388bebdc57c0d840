/*
 * Pairs a preference key with a typed default value. Equality and hash code use only the key, so
 * two instances with the same key but different defaults or types count as the same entry in sets
 * and maps.
 */
package nl.talririx.models.data.preferences;

public class AppPreference<T>
{
    public String mPreferenceKey;

    public T mDefaultValue;

    public AppPreference(String key, T defaultValue)
    {
        this.mPreferenceKey = key;
        this.mDefaultValue = defaultValue;
    }

     public  String getKey() {
        return mPreferenceKey;
    }

    public T getDefaultValue() {
        return mDefaultValue;
    }

    @Override
    public int hashCode() {
        return mPreferenceKey.hashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        // Any AppPreference passes this check whatever its type argument, because generics are
        // erased at runtime.
        if (obj == null || !(obj instanceof AppPreference))
        {
            return false;
        }

        AppPreference castObj = (AppPreference) obj;

        return castObj.mPreferenceKey.equals(this.mPreferenceKey);
    }
}
