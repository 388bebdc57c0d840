/*
 * Ties each of five constants to a fixed preference key string, read through the public
 * preferenceKey field.
 */
package app.cache.destination;

public enum DbVersionKey {
    ALERTCODES("pref_alertc_db_version"),
    HECTOMETER("pref_hectometer_db_version"),
    ROAD_BE("pref_wegen_be_db_version"),
    ROAD("pref_wegen_db_version"),
    WELRENIX("pref_flitspaal_db_version");
    
    public final String preferenceKey;

    private DbVersionKey(String preferenceKey) {
        this.preferenceKey = preferenceKey;
    }
}
