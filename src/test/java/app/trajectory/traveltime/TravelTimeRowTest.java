package app.trajectory.traveltime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.list.adapter.ItemListAdapter;
import app.model.enums.UserCountries;
import app.net.StandInServers;
import app.state.RouteIds;
import app.ui.list.ListItem;
import app.utils.AppUtils;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.fragments.report.ReportsOverviewFragment;
import nl.talririx.controllers.fragments.report.RoadTab;
import nl.talririx.models.listitems.reports.traveltime.TravelTimeReportsListItem;

/**
 * The travel-time tab of the reports overview (the main screen's road tab): in Belgium, a pull to
 * refresh fetches the travel times (the map stand-in, stubs/servers/map.py) and each shows as a row
 * with its stretch, travel time and delay.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelTimeRowTest {

    @Test
    public void aTravelTimeShowsAsARowOfTheTravelTimeTab() throws Exception {
        String from = "Gent-" + System.nanoTime();
        // 1 hour 5 minutes of travel, 2 minutes of delay
        assertEquals(200, StandInServers.post("http://127.0.0.1:18003/traveltimes",
                "{\"FN\": \"" + from + "\", \"TN\": \"Brussel\", \"TA\": 3959, \"TD\": 120, \"DS\": 2, \"I\": 7}"));
        try (RoadTab road = new RoadTab()) {
            MainDrawerActivity main = road.main;
            ReportsOverviewFragment overview = road.overview;
            // the country detector has the drive in Belgium, the one country with travel times
            AppUtils.getCountryChangedCache().emit(UserCountries.BELGIUM);
            shadowOf(Looper.getMainLooper()).idle();

            road.pullToRefresh();

            RecyclerView list = overview.travelTimeReportFragment.getView().findViewById(R.id.baseRecyclerView);
            int position = -1;
            for (long end = System.currentTimeMillis() + 45000; position < 0 && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                List<ListItem> items = ((ItemListAdapter) list.getAdapter()).items;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof TravelTimeReportsListItem && from.equals(((TravelTimeReportsListItem) items.get(i)).getReport().getFromName())) {
                        position = i;
                    }
                }
            }
            assertTrue("the travel time is not in the tab", position >= 0);
            list.scrollToPosition(position);
            list.measure(0, 0);
            list.layout(0, 0, 480, 2000);
            TravelTimeViewHolder row = (TravelTimeViewHolder) list.findViewHolderForAdapterPosition(position);
            assertEquals(from, row.fromNameView.getText().toString());
            assertEquals("Brussel", row.toNameView.getText().toString());
            assertEquals(main.getString(R.string.x_hour, "1") + " " + main.getString(R.string.x_min, "5"), row.actualTravelTimeView.getText().toString());
            assertTrue(row.totalDelayView.getText().toString().endsWith(main.getString(R.string.x_min, "2")));
        } finally {
            AppUtils.getCountryChangedCache().emit(RouteIds.currentId);
        }
    }
}
