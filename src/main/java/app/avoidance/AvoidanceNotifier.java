package app.avoidance;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import com.google.gson.Gson;

import org.joda.time.DateTime;

import app.alert2.AppNotificationServiceProvider;
import app.alerts.AlertNotifications;
import app.alerts.PreferenceKeys;
import app.utils.AppUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import nl.talririx.models.data.avoidance.AvoidedReport;
import nl.talririx.models.data.avoidance.AvoidedReportsList;

/**
 * Runs when the task stops after the driver took an avoiding route (run off the main thread): each
 * remembered report whose path the driver did not drive within 50 m counts as avoided and gets the
 * "you avoided" notification (and, while the configuration gives a reward, an open Pro reward). The
 * remembered reports and points are cleared afterwards.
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
                // While the configuration gives a reward per avoided report, the report is kept as an open
                // reward (the notification's award wording says so) until the Pro reward screens redeem it.
                if (AppUtils.isNotEmpty(PreferenceKeys.socratesProRewards.getStringOrNull(task.context))) {
                    String stored = AppUtils.decryptString(PreferenceKeys.openRewards.getValue(task.context));
                    AvoidedReportsList open = AppUtils.isNotEmpty(stored) ? new Gson().fromJson(stored, AvoidedReportsList.class) : new AvoidedReportsList();
                    open.add(new AvoidedReport(avoidanceReport.report.getId(), new DateTime().toString()));
                    PreferenceKeys.openRewards.set(task.context, AppUtils.encryptString(new Gson().toJson(open)));
                }
            }
        }
        task.avoidanceReports.clear();
        task.pointsDrivenWhileAvoiding.clear();
        task.lastKnownUserLocation = null;
        return Unit.INSTANCE;
    }
}
