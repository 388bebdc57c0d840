package nl.talririx.views.alerts.v2.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alert2.AppNotificationServiceProvider;
import app.config2.AlertNotifier;
import app.state.LocationHistory;
import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.fmcore.data.model.reports.ElneTro;

/**
 * An average-speed check alerted on the main screen's map and then dismissed stays listed: its
 * icon waits beside the card, and a tap on it brings the check back on the alert card.
 */
@RunWith(RobolectricTestRunner.class)
public class MapActivateAlertViewTest {

    private ElneTro check;

    @After
    public void endAlert() {
        if (check != null) {
            AlertNotifier.instance.showReport(RuntimeEnvironment.getApplication(), check, false);
        }
        LocationHistory.lastLocation = null;
    }

    @Test
    public void dismissedCheckWaitsBesideTheCardAndComesBackOnTap() {
        Context context = RuntimeEnvironment.getApplication();
        MainDrawerActivity main = AlertingMainScreen.drivingAt(90);
        MapAlertViewProgress card = main.findViewById(R.id.activeAlert);
        MapActivateAlertView activate = main.findViewById(R.id.activateAlert);
        check = new ElneTro();
        check.setId("map-check");
        check.setRoad("A2");
        check.setLocation(52.1, 5.12);
        check.setMaxSpeedDay(100);

        AlertNotifier.instance.showReport(context, check, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue("the check was not alerted on the card", card.isActive);
        assertEquals(View.GONE, activate.getVisibility());

        AppNotificationServiceProvider.getInstance(context).discardReport(check);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse("the dismissed check stayed on the card", card.isActive);
        assertEquals("the dismissed check does not wait beside the card", View.VISIBLE, activate.getVisibility());
        assertEquals(check, activate.currentReport);

        activate.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue("the tapped check did not come back on the card", card.isActive);
        assertEquals(check, card.currentReport);
        assertEquals(View.GONE, activate.getVisibility());
    }
}
