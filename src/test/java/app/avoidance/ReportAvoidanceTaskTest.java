package app.avoidance;

import app.singleton.Singletons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alert2.AppNotificationServiceProvider;
import app.data.reports.ReportFactory;
import app.location.GpsFix;
import app.location.LocationBusHub;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;

/**
 * Avoiding a report: the driver chose to avoid an accident, then drove 20 fixes that keep away from
 * it; when the task stops, the "you avoided" notification is posted.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportAvoidanceTaskTest {

    @Test
    public void reportNotDrivenPastIsNotifiedAsAvoided() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Incident accident = ReportFactory.createIncident(52.10, 5.10, 0f, IncidentType.ACCIDENT, 1, "A2", "", "", null);
        // Tests share one JVM: the task is made anew for this test's application.
        Singletons.reset(ReportAvoidanceTask.Companion, ReportAvoidanceTask.class);
        ReportAvoidanceTask task = (ReportAvoidanceTask) ReportAvoidanceTask.Companion.getInstance(context);
        task.onUserWantsToAvoidReport(accident, Collections.singletonList(new LatLng(52.10, 5.10)));
        task.start();
        for (int i = 0; i < 20; i++) {
            Location fix = GpsFix.at(52.20 + i * 0.001, 5.20);
            LocationBusHub.getBus25M().subject.onNext(fix);
            // The bus hands each fix to the task on the main thread, as the fixes come in.
            shadowOf(Looper.getMainLooper()).idle();
        }
        task.stop();

        // The notification service of the app (made once per JVM) posts it.
        NotificationManager manager = AppNotificationServiceProvider.getInstance(context).notificationManager;
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        long end = System.currentTimeMillis() + 5000;
        while (posted.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            posted = shadowOf(manager).getAllNotifications();
        }
        assertEquals(1, posted.size());
        assertEquals(0, task.avoidanceReports.size());
    }
}
