package app.alert;

import android.content.Context;
import android.location.Location;

import java.util.Locale;

/**
 * Formats distances in metres for display ("350 m", "1,2 km") and converts GPS speeds to km/h.
 * The six-argument forms take a Kotlin-style default mask: bits 2, 3 and 4 replace the three
 * flags with their defaults (false).
 */
public final class DistanceFormatter {

    private DistanceFormatter() {
    }

    public static String formatDistance(Context context, double meters) {
        return formatDistance(context, meters, false, false, false);
    }

    public static String formatDistance(Context context, float meters) {
        return formatDistance(context, (double) meters);
    }

    public static String formatDistance(Context context, int meters) {
        return formatDistance(context, (double) meters);
    }

    public static String formatDistance(Context context, double meters, boolean decimalsAlways, boolean multiline, boolean navigationSteps, int defaultMask) {
        if ((defaultMask & 4) != 0) {
            decimalsAlways = false;
        }
        if ((defaultMask & 8) != 0) {
            multiline = false;
        }
        if ((defaultMask & 16) != 0) {
            navigationSteps = false;
        }
        return formatDistance(context, meters, decimalsAlways, multiline, navigationSteps);
    }

    public static String formatDistance(Context context, float meters, boolean decimalsAlways, boolean multiline, boolean navigationSteps, int defaultMask) {
        return formatDistance(context, (double) meters, decimalsAlways, multiline, navigationSteps, defaultMask);
    }

    public static String formatDistance(Context context, int meters, boolean decimalsAlways, boolean multiline, boolean navigationSteps, int defaultMask) {
        return formatDistance(context, (double) meters, decimalsAlways, multiline, navigationSteps, defaultMask);
    }

    public static String formatDistance$default(Context context, float meters, boolean decimalsAlways, boolean multiline, boolean navigationSteps, int defaultMask) {
        return formatDistance(context, (double) meters, decimalsAlways, multiline, navigationSteps, defaultMask);
    }

    /**
     * Below 1000 m: whole metres ("350 m"); with navigationSteps rounded to 10 m below 100 m and
     * to 50 m above. From 1000 m: kilometres with one decimal below 10 km ("1,2 km") and whole
     * kilometres above, unless decimalsAlways. With multiline the unit goes on a second line.
     * Negative distances count as 0.
     */
    public static String formatDistance(Context context, double meters, boolean decimalsAlways, boolean multiline, boolean navigationSteps) {
        double distance = Math.max(0.0, meters);
        String separator = multiline ? "\n" : " ";
        if (distance < 1000.0) {
            long rounded = Math.round(distance);
            if (navigationSteps) {
                long step = rounded < 100 ? 10 : 50;
                rounded = Math.round(distance / step) * step;
            }
            if (rounded < 1000) {
                return rounded + separator + "m";
            }
        }
        double km = distance / 1000.0;
        Locale locale = Locale.getDefault();
        String value = (decimalsAlways || km < 10.0)
                ? String.format(locale, "%.1f", km)
                : String.valueOf(Math.round(km));
        return value + separator + "km";
    }

    /** The GPS speed in km/h; 0 when the location has no speed. */
    public static float getSpeedInPreferredUnit(Location location) {
        if (location == null || !location.hasSpeed()) {
            return 0f;
        }
        return location.getSpeed() * 3.6f;
    }
}
