package app.avoidance;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import app.alert2.AppNotificationServiceProvider;
import app.alerts.AlertNotifications;
import app.utils.AppUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the task stops after the driver took an avoiding route (run off the main thread): each
 * remembered report whose path the driver did not drive within 50 m counts as avoided and gets the
 * "you avoided" notification. The remembered reports and points are cleared afterwards.
 */
public final class AvoidanceNotifier extends Lambda implements kotlin.jvm.functions.Function1 {
    public final ReportAvoidanceTask task;

    public AvoidanceNotifier(ReportAvoidanceTask task) {
        super(1);
        this.task = task;
    }

    @Override
    public Object invoke(Object asyncContext) {
        ArrayList<LatLng> driven = new ArrayList<>(task.pointsDrivenWhileAvoiding);
        for (ReportAvoidanceTask.AvoidanceReport avoidanceReport : new ArrayList<>(task.avoidanceReports)) {
            boolean passed = false;
            for (LatLng point : avoidanceReport.pathToAvoid) {
                if (AppUtils.isOnPathLatLng(point, driven, 50.0)) {
                    passed = true;
                    break;
                }
            }
            avoidanceReport.passed = passed;
            if (!passed) {
                int id = avoidanceReport.hashCode();
                AppNotificationServiceProvider.getInstance(task.context)
                        .showNotification(AlertNotifications.avoidedReportNotification(task.context, avoidanceReport.report), id);
            }
        }
        task.avoidanceReports.clear();
        task.pointsDrivenWhileAvoiding.clear();
        task.lastKnownUserLocation = null;
        return Unit.INSTANCE;
    }
}
