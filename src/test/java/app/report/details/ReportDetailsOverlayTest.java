package app.report.details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.vtrafic.app.R;

import app.data.reports.ReportFactory;
import app.map.markers.MapController;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.fragments.base.map.BaseMapFragment;
import nl.talririx.controllers.fragments.report.ReportsOverviewFragment;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;

/**
 * The report details panel over the traffic map (the main screen's road tab): a tapped report marker
 * shows its report in the panel. (No Google map is drawn here, so the tap is handed on as the map
 * controller hands on a report marker's tap.)
 */
@RunWith(RobolectricTestRunner.class)
public class ReportDetailsOverlayTest {

    @Test
    public void aTappedIncidentMarkerShowsItsDetailsOverTheMap() {
        ActivityController<MainDrawerActivity> controller = Robolectric.buildActivity(MainDrawerActivity.class).setup().visible();
        try {
            MainDrawerActivity main = controller.get();
            main.findViewById(R.id.mainReportsButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ReportsOverviewFragment overview = (ReportsOverviewFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainReportsContainer);
            overview.viewPager.setCurrentItem(overview.viewPagerAdapter.fragments.indexOf(overview.trafficMapFragment));
            shadowOf(Looper.getMainLooper()).idle();
            BaseMapFragment map = overview.trafficMapFragment.mapFragment;

            Incident accident = ReportFactory.createIncident(52.10, 5.10, 0f, IncidentType.ACCIDENT, 1, "A2", "Utrecht", "", null);
            for (MapController.ReportMarkerListener listener : map.mapManager.reportMarkerListeners) {
                listener.onReportMarkerClick(accident, null);
            }
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(View.VISIBLE, map.getView().findViewById(R.id.reportDetailsMainPanel).getVisibility());
            assertEquals(main.getString(R.string.report_incident_accident) + " A2",
                    ((TextView) map.getView().findViewById(R.id.reportDetailsTitle)).getText().toString());
            assertEquals(View.GONE, map.getView().findViewById(R.id.reportDetailsExtraPanel).getVisibility());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
