package nl.talririx.views.alerts.v2.map;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.alert2.AppNotificationServiceProvider;
import app.config2.AlertNotifier;
import app.location.GpsFix;
import app.location.LocationBusHub;
import app.state.LocationHistory;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.fmcore.models.eventbuses.AlertedReport;

/** The main screen with the report alert engine started, as the tests of the alert cards open it. */
public final class AlertingMainScreen {
    private AlertingMainScreen() {
    }

    /** The main screen, with the alert engine started and the driver at the given speed on the A2 near Utrecht. */
    public static MainDrawerActivity drivingAt(int kmh) {
        Context context = RuntimeEnvironment.getApplication();
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppNotificationServiceProvider.getInstance(context).onStart();
        Location location = GpsFix.at(52.09, 5.12);
        location.setSpeed(kmh / 3.6f);
        LocationHistory.lastLocation = location;
        LocationBusHub.getBusRealTime().emit(location);
        // tests share one JVM: alerts that earlier tests left active go first
        for (AlertedReport alerted : AlertNotifier.instance.getActiveAlertedReports(context)) {
            AppNotificationServiceProvider.getInstance(context).discardReport(alerted.getReport());
        }
        return main;
    }
}
