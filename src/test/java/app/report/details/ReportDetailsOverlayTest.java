package app.report.details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.vtrafic.app.R;

import app.data.reports.ReportFactory;
import app.map.markers.MapController;
import nl.talririx.controllers.fragments.base.map.BaseMapFragment;
import nl.talririx.controllers.fragments.report.RoadTab;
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
        try (RoadTab road = new RoadTab()) {
            road.show(road.overview.trafficMapFragment);
            BaseMapFragment map = road.overview.trafficMapFragment.mapFragment;

            Incident accident = ReportFactory.createIncident(52.10, 5.10, 0f, IncidentType.ACCIDENT, 1, "A2", "Utrecht", "", null);
            for (MapController.ReportMarkerListener listener : map.mapManager.reportMarkerListeners) {
                listener.onReportMarkerClick(accident, null);
            }
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(View.VISIBLE, map.getView().findViewById(R.id.reportDetailsMainPanel).getVisibility());
            assertEquals(road.main.getString(R.string.report_incident_accident) + " A2",
                    ((TextView) map.getView().findViewById(R.id.reportDetailsTitle)).getText().toString());
            assertEquals(View.GONE, map.getView().findViewById(R.id.reportDetailsExtraPanel).getVisibility());
        }
    }
}
