package app.core.data.reports.ratings;

import android.content.Context;
import android.content.SharedPreferences;

import nl.talririx.fmcore.data.model.reports.BaseReport;

/**
 * The reports the user rated lately, by id, with the time of the rating, so that one report is not
 * rated twice in a row (from the paired device's buttons and from the screen).
 */
public final class RatedReports {
    private static final String FILE = "rated_reports";
    /** A rating counts as recent for an hour. */
    private static final long RECENT_MILLIS = 60 * 60 * 1000L;

    private RatedReports() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Notes that the report was rated now. */
    public static void markRated(BaseReport report, Context context) {
        if (report != null && report.getId() != null) {
            prefs(context).edit().putLong(report.getId(), System.currentTimeMillis()).apply();
        }
    }

    public static boolean isRecentlyRated(BaseReport report, Context context) {
        if (report == null || report.getId() == null) {
            return false;
        }
        long ratedAt = prefs(context).getLong(report.getId(), 0L);
        return ratedAt > 0L && System.currentTimeMillis() - ratedAt < RECENT_MILLIS;
    }
}
