package app.core.data.reports.ratings;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Map;

import app.alert.PreferenceKeys;
import app.utils.AppUtils;
import nl.talririx.fmcore.data.model.reports.BaseReport;

/**
 * The reports the user rated (verified), by id, with the time of the rating, so that one report is
 * not rated twice in a row (from the paired device's buttons and from the screen). They are kept
 * in {@link PreferenceKeys#VERIFIED_REPORTS}, a JSON map from report id to the rating time in epoch
 * milliseconds, which the speed-camera card also reads.
 */
public final class RatedReports {
    /** A rating counts as recent for an hour. */
    private static final long RECENT_MILLIS = 60 * 60 * 1000L;

    private RatedReports() {
    }

    /** Notes that the report was rated now. */
    public static void markRated(BaseReport report, Context context) {
        if (report != null && report.getId() != null) {
            Map<String, String> verified = AppUtils.jsonToMap(PreferenceKeys.VERIFIED_REPORTS.getString(context));
            verified.put(report.getId(), String.valueOf(System.currentTimeMillis()));
            PreferenceKeys.VERIFIED_REPORTS.putString(context, new Gson().toJson(verified));
        }
    }

    public static boolean isRecentlyRated(BaseReport report, Context context) {
        if (report == null || report.getId() == null) {
            return false;
        }
        String ratedAt = AppUtils.jsonToMap(PreferenceKeys.VERIFIED_REPORTS.getString(context)).get(report.getId());
        try {
            return ratedAt != null && System.currentTimeMillis() - Long.parseLong(ratedAt) < RECENT_MILLIS;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
