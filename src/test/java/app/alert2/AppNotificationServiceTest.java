package app.alert2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config2.AlertNotifier;
import app.location.GpsFix;
import app.state.LocationHistory;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.models.eventbuses.AlertStatus;
import nl.talririx.fmcore.models.eventbuses.AlertedReport;

/**
 * The report alerting engine as the report checks reach it (AlertNotifier): a speed trap met while
 * driving is alerted and listed as active; its end takes it off the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AppNotificationServiceTest {

    @Test
    public void speedTrapIsAlertedWhileDrivingAndRemovedAtItsEnd() {
        Context context = RuntimeEnvironment.getApplication();
        AppNotificationServiceProvider.getInstance(context).onStart();
        // the user drives at 50 km/h
        Location location = GpsFix.at(52.09, 5.12);
        location.setSpeed(50 / 3.6f);
        LocationHistory.lastLocation = location;

        SpeedTrap speedTrap = new SpeedTrap();
        speedTrap.setId("trap-1");
        speedTrap.setRoad("A2");
        speedTrap.setLocation(52.1, 5.12);

        AlertNotifier.instance.showReport(context, speedTrap, true);
        List<AlertedReport> alerted = AlertNotifier.instance.getActiveAlertedReports(context);
        assertEquals(1, alerted.size());
        assertEquals(speedTrap, alerted.get(0).getReport());
        assertEquals(AlertStatus.ACTIVE, alerted.get(0).getStatus());

        AlertNotifier.instance.showReport(context, speedTrap, false);
        assertTrue(AlertNotifier.instance.getActiveAlertedReports(context).isEmpty());
    }
}
