package app.utils;

import android.content.Context;
import java.util.List;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.ElneTro;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.fmcore.models.data.earlywarnings.EarlyWarning;
import nl.talririx.fmcore.models.eventbuses.AlertedReport;

/**
 * Passes reports to the alert service and plays alert sounds; {@link app.config2.AlertNotifier} is the app's.
 */
public interface AlertNotifierApi {

    void addReport(Context context, BaseReport baseReport);

    void playTooFastSound(Context context);

    void showReport(Context context, BaseReport baseReport, boolean shouldPopup);

    boolean isFeatureEnabled(Context context);

    List<AlertedReport> getActiveAlertedReports(Context context);

    void removeReport(Context context, BaseReport baseReport);

    void clearAlerts(Context context);

    ElneTro getElneTro(Context context);

    void showAlertActivity(Context context, EarlyWarning earlyWarning, boolean disableWhenForeground);

    TrafficJam getTrafficJam(Context context);
}

