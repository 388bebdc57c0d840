package nl.talririx.views.alerts.v2.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config2.AlertNotifier;
import app.report.rating.RateReportManager;
import app.singleton.Singletons;
import app.state.LocationHistory;
import nl.talririx.R;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;

/**
 * The alert card over the main screen's map: a speed trap that the alert engine alerts slides in
 * with its title and the verify buttons; a positive answer thanks the user; when the engine ends
 * the alert, the card leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class MapAlertViewProgressTest {

    private SpeedTrap speedTrap;

    @After
    public void endAlert() {
        AlertNotifier.instance.showReport(RuntimeEnvironment.getApplication(), speedTrap, false);
        LocationHistory.lastLocation = null;
        // the positive answer made the rater on this test's application: later tests get their own
        Singletons.reset(RateReportManager.holder, RateReportManager.class);
    }

    @Test
    public void alertedSpeedTrapSlidesInIsVerifiedAndLeaves() {
        Context context = RuntimeEnvironment.getApplication();
        MapAlertViewProgress card = AlertingMainScreen.drivingAt(50).findViewById(R.id.activeAlert);
        speedTrap = new SpeedTrap();
        speedTrap.setId("map-trap");
        speedTrap.setRoad("A2");
        speedTrap.setLocation(52.1, 5.12);

        AlertNotifier.instance.showReport(context, speedTrap, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(card.isActive);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(speedTrap.reportTitleText(context), ((TextView) card.findViewById(R.id.reportTitle)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.verifyContainer).getVisibility());

        card.findViewById(R.id.verifyPositiveButton).performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.thanksContainer).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.verifyContainer).getVisibility());

        AlertNotifier.instance.showReport(context, speedTrap, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, card.getVisibility());
    }
}
