package app.prefs;

/**
 * Two mutable static keys; both stay null until something assigns them.
 */
public final class PrefKeys {
    public static String firstKey;
    public static String secondKey;
}
