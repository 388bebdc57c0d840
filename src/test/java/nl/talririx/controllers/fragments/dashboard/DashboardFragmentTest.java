package nl.talririx.controllers.fragments.dashboard;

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
import app.location.LocationBusHub;
import app.state.LocationHistory;
import app.ui.list.ListItem;
import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.models.listitems.reports.CompactReportListItem;
import nl.talririx.views.SmileyView;
import nl.talririx.views.alerts.v2.dashboard.DashboardAlertView;
import nl.talririx.views.alerts.v2.map.AlertingMainScreen;

/**
 * The dashboard as the main screen's dashboard button opens it: a speed trap that the alert engine
 * alerts shows in the list of reports ahead and on the alert card sliding up from the bottom.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    private SpeedTrap speedTrap;

    @After
    public void endAlert() {
        if (speedTrap != null) {
            AlertNotifier.instance.showReport(RuntimeEnvironment.getApplication(), speedTrap, false);
        }
    }

    /** Two traps alerted in a row: the first ending leaves the second on the card, which goes when the second ends. */
    @Test
    public void theCardGoesWhenItsTrapEndsAfterAnEarlierOne() {
        Context context = RuntimeEnvironment.getApplication();
        MainDrawerActivity main = AlertingMainScreen.drivingAt(50);
        main.findViewById(R.id.mainDashboardButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DashboardAlertView card = main.findViewById(R.id.dashboardAlertView);
        speedTrap = new SpeedTrap();
        speedTrap.setId("first-trap");
        speedTrap.setLocation(52.1, 5.12);
        SpeedTrap secondTrap = new SpeedTrap();
        secondTrap.setId("second-trap");
        secondTrap.setLocation(52.1, 5.13);

        AlertNotifier.instance.showReport(context, speedTrap, true);
        AlertNotifier.instance.showReport(context, secondTrap, true);
        LocationBusHub.getBusRealTime().emit(LocationHistory.lastLocation);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(secondTrap, card.currentReport);

        AlertNotifier.instance.showReport(context, speedTrap, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, card.getVisibility());
        AlertNotifier.instance.showReport(context, secondTrap, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("the card stayed after its trap ended", View.GONE, card.getVisibility());
    }

    @Test
    public void alertedSpeedTrapShowsInTheListAndOnTheAlertCard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MainDrawerActivity main = AlertingMainScreen.drivingAt(50);
        main.findViewById(R.id.mainDashboardButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        speedTrap = new SpeedTrap();
        speedTrap.setId("dashboard-trap");
        speedTrap.setRoad("A2");
        speedTrap.setLocation(52.1, 5.12);

        AlertNotifier.instance.showReport(context, speedTrap, true);
        LocationBusHub.getBusRealTime().emit(LocationHistory.lastLocation);

        SmileyView list = main.findViewById(R.id.smileyView);
        DashboardAlertView card = main.findViewById(R.id.dashboardAlertView);
        CompactReportListItem row = null;
        for (long end = System.currentTimeMillis() + 10000; row == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            for (ListItem item : list.reportAdapter.items) {
                if (item instanceof CompactReportListItem) {
                    row = (CompactReportListItem) item;
                }
            }
        }
        assertTrue("the speed trap is not in the dashboard's list", row != null);
        assertEquals(speedTrap, row.report);

        assertEquals(View.VISIBLE, card.getVisibility());
        TextView title = card.findViewById(R.id.reportTitle);
        assertEquals(speedTrap.reportTitleText(context), title.getText().toString());
    }
}
