package nl.talririx.controllers.activities.favoriteroads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.destination.dao.RoadCache;
import app.data.database.RoadDatabase;
import app.state.RouteIds;

/**
 * Picking favourite roads, as the favourite-roads tab's edit button opens the screen: the roads come
 * from the bundled roads database (copied at start-up), and a tap on a road makes it a favourite.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteRoadsActivityTest {

    @Test
    public void tappingARoadMakesItAFavourite() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new RoadDatabase(app).copyFromAssets();
        RouteIds.setMode(0);
        FavoriteRoadsActivity activity = Robolectric.buildActivity(FavoriteRoadsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.favoriteRoadsRecyclerView);

        View a2 = waitForRow(list, "A2");
        assertNotNull("the road A2 is listed", a2);
        a2.performClick();

        waitForRow(list, "A2");
        assertEquals("A2", new RoadCache(app).getNlFavoriteRoads().getNames().get(0));
    }

    private static View waitForRow(RecyclerView list, String road) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 20000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView name = row.findViewById(R.id.road);
                if (name != null && road.contentEquals(name.getText())) {
                    return row;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }
}
