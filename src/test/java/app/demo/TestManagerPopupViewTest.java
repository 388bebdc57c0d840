package app.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vtrafic.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alerts.PreferenceKeys;
import app.config.AppConfig;
import app.data.manager.ReportDataManagerImpl;
import app.inarea.AreaReportManager;
import app.route2.RouteServiceImpl;
import app.state.RouteState;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;

/**
 * The developer test manager, opened from the main screen's drawer once it is switched on: its
 * buttons calculate a test route (directions stand-in, stubs/servers/route.py on 127.0.0.1:18008),
 * make it the current route that the map draws, and add a test report to the reports.
 */
@RunWith(RobolectricTestRunner.class)
public class TestManagerPopupViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private View openTestManager() {
        PreferenceKeys.testManager.putBoolean(context, true);
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        main.drawerList.measure(0, 0);
        main.drawerList.layout(0, 0, 1000, 4000);
        for (int i = 0; i < main.drawerList.getChildCount(); i++) {
            TextView title = main.drawerList.getChildAt(i).findViewById(R.id.listItemMenuTitle);
            if (title != null && "Test manager".contentEquals(title.getText())) {
                main.drawerList.getChildAt(i).performClick();
            }
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof TestManagerPopupView && popup.isShowing());
        return popup.getContentView();
    }

    private void waitForRoute() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!RouteState.routeActive && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(RouteState.routeActive);
        assertNotNull(AppConfig.getRouteManager(context).getCurrentRoute());
    }

    @After
    public void tearDown() {
        PreferenceKeys.testManager.putBoolean(context, false);
        ReportDataManagerImpl.getInstance(context).currentReport = null;
        AreaReportManager.testReport = null;
        AppConfig.getRouteManager(context).setCurrentRoute(null);
        RouteServiceImpl.getInstance(context).notifyRouteListeners(8);
    }

    @Test
    public void incidentButtonShowsARouteWithTheIncident() throws Exception {
        openTestManager().findViewById(R.id.testIncident).performClick();
        waitForRoute();
        Incident incident = (Incident) ReportDataManagerImpl.getInstance(context).currentReport;
        assertEquals(IncidentType.ACCIDENT, incident.getIncidentType());
        assertEquals(incident, AreaReportManager.testReport);
    }

    @Test
    public void segmentControlButtonShowsARouteWithASpeedTrap() throws Exception {
        openTestManager().findViewById(R.id.testTrajectControle1).performClick();
        waitForRoute();
        assertTrue(ReportDataManagerImpl.getInstance(context).currentReport instanceof SpeedTrap);
        assertEquals(ReportDataManagerImpl.getInstance(context).currentReport, AreaReportManager.testReport);
    }

    @Test
    public void railwayCrossingButtonShowsTheDemoRoute() throws Exception {
        openTestManager().findViewById(R.id.testRailwayCrossing).performClick();
        waitForRoute();
        assertEquals(null, ReportDataManagerImpl.getInstance(context).currentReport);
    }
}
