package app.base.core.reports.history;

import android.content.Context;

import nl.talririx.fmcore.models.enums.ReportType;

/**
 * The reports the user sent: the time of the last one of each type, kept in the preferences.
 */
public final class ReportHistory {
    public static final ReportStore reportStore = new ReportStore();

    private ReportHistory() {
    }

    public static final class ReportStore {
        private static final String PREFS = "report_history";

        public void markReportSent(Context context, ReportType type) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putLong("last_sent_" + type.getTypeId(), System.currentTimeMillis()).apply();
        }

    }
}
