package app.utils;

import android.content.Context;

import nl.talririx.fmcore.data.model.reports.TrafficJam;

/**
 * Shows and takes away the traffic-jam alert through the alert service.
 */
public final class AlertManager {
    public static final AlertManager instance = new AlertManager();

    /** An active jam is shown (with its popup); an inactive one is taken away. */
    public void setTrafficJamAlert(Context context, TrafficJam trafficJam, boolean active) {
        if (active) {
            app.config.AppConfig.getEarlyWarningNotifier().showReport(context, trafficJam, true);
        } else {
            app.config.AppConfig.getEarlyWarningNotifier().removeReport(context, trafficJam);
        }
    }
}
