/*
 * Shows alerted reports on the map. After onStart, each batch from the alerted-reports bus is
 * filtered and passed to the inherited showReports, and onPause ends the subscriptions through the
 * shared dispatcher. Slowing-down-traffic incidents are dropped, and all other reports keep their
 * bus order.
 */
package app.alerts2;

import android.content.Context;

import app.map.markers.MapController;
import app.map.layer.ReportOverlay;

import java.util.ArrayList;
import java.util.Collection;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.fmcore.models.eventbuses.AlertedReport;
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus;

public class AlertReportOverlay extends ReportOverlay<BaseReport> {

    public AlertReportOverlay(Context context, MapController mapController) {
        super(context, mapController, null, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription is handed to addListener. onPause later clears subscriptions with
        // dispatcher.unsubscribeAll.
        addListener(AppNotificationBus.getBusAlertedReports().subscribe(this::onAlertedReports));
    }

    public final void onAlertedReports(Collection<AlertedReport> reports) {
        ArrayList<BaseReport> reportList = new ArrayList<>();
        for (AlertedReport report : reports) {
            // Reports of type SlowingDownTraffic are not shown
            if (report.getReport().isIncident()
                    && IncidentType.SLOWING_DOWN_TRAFFIC.equals(report.getReport().incident().getIncidentType()))
                continue;
            reportList.add(report.getReport());
        }
        // showReports is called even with an empty list, for example when every alerted report in
        // the batch is slowing-down traffic.
        showReports(reportList);
    }


    /**
     * Zoom changes have no effect on this overlay.
     */
    @Override
    public void onZoomLevelChanged(Integer newValue) {
    }

    @Override
    public void onPause() {
        dispatcher.unsubscribeAll();
    }
}
