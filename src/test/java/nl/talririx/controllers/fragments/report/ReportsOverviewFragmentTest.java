package nl.talririx.controllers.fragments.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.list.adapter.ItemListAdapter;
import app.model.enums.UserCountries;
import app.state.RouteIds;
import app.ui.list.ListItem;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.models.listitems.reports.CompactReportListItem;
import app.net.StandInServers;

/**
 * The reports overview, the main screen's road tab: pulled to refresh, it fetches the country's
 * traffic data (the map stand-in server, stubs/servers/map.py on 127.0.0.1:18003) and lists the
 * jams in its traffic-jams tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsOverviewFragmentTest {

    @Test
    public void aJamOfTheTrafficDataShowsInTheJamsTabAfterARefresh() throws Exception {
        String id = "overview-jam-" + System.nanoTime();
        post("http://127.0.0.1:18003/data/" + UserCountries.getCountryCode(RouteIds.currentId).toLowerCase(),
                "{\"kind\": \"v\", \"item\": [[\"" + id + "\", 2.5, \"+\", 12, 300, 1020, 3,"
                + " \"_p~iF~ps|U_ulLnnqC\", \"u178\", []], [\"A2\", \"Amsterdam\", \"Utrecht\", \"\"]]}");
        try (RoadTab road = new RoadTab()) {
            MainDrawerActivity main = road.main;
            ReportsOverviewFragment overview = road.overview;
            assertTrue(overview.isVisible());
            assertEquals(7, overview.viewPagerAdapter.getCount());

            road.pullToRefresh();

            RecyclerView jams = overview.trafficJamsReportFragment.getView().findViewById(R.id.baseRecyclerView);
            // The data services answer one after another (each may wait out its server's time-out).
            boolean shown = false;
            for (long end = System.currentTimeMillis() + 45000; !shown && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                for (ListItem item : ((ItemListAdapter) jams.getAdapter()).items) {
                    shown |= item instanceof CompactReportListItem && id.equals(((CompactReportListItem) item).report.getId());
                }
            }
            assertTrue("the jam is not in the jams tab", shown);
            assertTrue(String.valueOf(overview.viewPagerAdapter.getPageTitle(overview.viewPagerAdapter.fragments.indexOf(overview.trafficJamsReportFragment))).startsWith(main.getString(R.string.common_traffic_jams) + "("));
        }
    }

    private static void post(String url, String body) throws Exception {
        assertEquals(200, StandInServers.post(url, body));
    }
}
