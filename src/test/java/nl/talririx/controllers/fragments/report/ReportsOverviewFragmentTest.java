package nl.talririx.controllers.fragments.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.list.adapter.ItemListAdapter;
import app.location.GpsFix;
import app.location.LocationBusHub;
import app.report.compact.holders.TrajectViewHolder;
import app.model.enums.UserCountries;
import landeto.cits.sdk.core.service.CitsStandIn;
import app.ui.list.ListItem;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.models.listitems.reports.CompactReportListItem;
import app.net.StandInServers;

/**
 * The reports overview, the main screen's road tab: pulled to refresh, it fetches the country's
 * traffic data (the map stand-in server, stubs/servers/map.py on 127.0.0.1:18003) and lists the
 * jams in its traffic-jams tab, each row with its road and the distance to it from the latest fix.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsOverviewFragmentTest {

    @Test
    public void jamsOfTheTrafficDataShowInTheJamsTabWithTheirRoadAndDistanceAfterARefresh() throws Exception {
        String id = "overview-jam-" + System.nanoTime();
        try (RoadTab road = new RoadTab()) {
            MainDrawerActivity main = road.main;
            ReportsOverviewFragment overview = road.overview;
            // the traffic data of the country that the overview shows (the car's, once the main screen has started)
            String data = "http://127.0.0.1:18003/data/" + UserCountries.getCountryCode(overview.selectedUserCountry).toLowerCase();
            // on the A2 south of Amsterdam and on the A12 west of Utrecht
            post(data, jam(id + "-a2", "_ze~Hoxe]nwHozD", "A2"));
            post(data, jam(id + "-a12", "_{z|H_qo]n}@owH", "A12"));
            assertTrue(overview.isVisible());
            assertEquals(7, overview.viewPagerAdapter.getCount());

            road.pullToRefresh();

            RecyclerView jams = overview.trafficJamsReportFragment.getView().findViewById(R.id.baseRecyclerView);
            // The data services answer one after another (each may wait out its server's time-out).
            for (long end = System.currentTimeMillis() + 45000; position(jams, id + "-a12") < 0 && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("the jams are not in the jams tab", position(jams, id + "-a2") >= 0 && position(jams, id + "-a12") >= 0);
            assertTrue(String.valueOf(overview.viewPagerAdapter.getPageTitle(overview.viewPagerAdapter.fragments.indexOf(overview.trafficJamsReportFragment))).startsWith(main.getString(R.string.common_traffic_jams) + "("));

            road.show(overview.trafficJamsReportFragment);
            // each jam's road and start
            Object[][] shown = {{"A2", 52.30, 4.95}, {"A12", 52.08, 5.00}};
            for (Object[] jam : shown) {
                String jamId = id + "-" + ((String) jam[0]).toLowerCase();
                assertEquals(jam[0], row(jams, jamId).getReportTitleView().getReportTitleRoadViewTextView().getText().toString());
                assertEquals(View.VISIBLE, row(jams, jamId).getReportTitleView().getReportTitleDistanceTextView().getVisibility());
                // the distance to the jam's start follows the fixes north of it
                String far = distanceAfter(GpsFix.at((double) jam[1] + 0.06, (double) jam[2]), jams, jamId);
                String near = distanceAfter(GpsFix.at((double) jam[1] + 0.03, (double) jam[2]), jams, jamId);
                assertNotEquals(far, near);
                assertTrue(near, near.matches(".*\\d.*"));
            }
        }
    }

    /** A jam of the country's traffic data, in the stand-in's positional form: its path (encoded) and road. */
    private static String jam(String id, String path, String road) {
        return "{\"kind\": \"v\", \"item\": [[\"" + id + "\", 2.5, \"+\", 12, 300, 1020, 3, \"" + path + "\", \"u178\", []], [\"" + road + "\", \"Amsterdam\", \"Utrecht\", \"\"]]}";
    }

    /** The list position of the jam's row, or -1. */
    private static int position(RecyclerView list, String id) {
        List<ListItem> items = ((ItemListAdapter) list.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof CompactReportListItem && id.equals(((CompactReportListItem) items.get(i)).report.getId())) {
                return i;
            }
        }
        return -1;
    }

    /** The jam's row, scrolled onto the screen. */
    private static TrajectViewHolder row(RecyclerView jams, String id) {
        jams.scrollToPosition(position(jams, id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return (TrajectViewHolder) jams.findViewHolderForAdapterPosition(position(jams, id));
    }

    /** Hands the fix on as the location service does and waits (10 s at most) until the jam's row shows another distance. */
    private static String distanceAfter(Location fix, RecyclerView jams, String id) throws Exception {
        String before = distance(jams, id);
        LocationBusHub.getBus250M().emit(fix);
        CitsStandIn.waitFor(() -> !before.equals(distance(jams, id)));
        return distance(jams, id);
    }

    private static String distance(RecyclerView jams, String id) {
        return row(jams, id).getReportTitleView().getReportTitleDistanceTextView().getText().toString();
    }

    private static void post(String url, String body) throws Exception {
        assertEquals(200, StandInServers.post(url, body));
    }
}
