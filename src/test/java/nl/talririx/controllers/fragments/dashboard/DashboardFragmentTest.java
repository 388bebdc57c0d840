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
