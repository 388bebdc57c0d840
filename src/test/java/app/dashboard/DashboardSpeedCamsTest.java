package app.dashboard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.destination.dao.ContextWelreNixStore;
import app.data.database.WelreNixDatabase;
import app.location.GpsFix;
import app.location.LocationBusHub;
import app.state.LocationHistory;
import app.ui.list.ListItem;
import ch.hsr.geohash.GeoHash;
import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.models.listitems.reports.CompactReportListItem;
import nl.talririx.views.SmileyView;

/**
 * The dashboard as the main screen's dashboard button opens it: a stored speed camera ahead on the
 * road shows in its list of reports ahead.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardSpeedCamsTest {

    @After
    public void forgetLocation() {
        LocationHistory.lastLocation = null;
    }

    @Test
    public void storedSpeedCameraAheadShowsOnTheDashboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WelreNixDatabase database = new WelreNixDatabase(app);
        if (database.isCopyNeeded()) {
            database.copyFromAssets();
        }
        double latitude = 52.3 + (System.nanoTime() % 100000) / 1e6;
        double longitude = 4.9;
        long id = 900000000L + System.nanoTime() % 1000000;
        JSONObject camera = new JSONObject().put("id", id).put("latitude", latitude).put("longitude", longitude)
                .put("type_id", 1).put("geohash", GeoHash.withCharacterPrecision(latitude, longitude, 5).toBase32())
                .put("street", "A10").put("city", "Amsterdam").put("country_code", "nl");
        new ContextWelreNixStore(app).insertWelreNix(camera);

        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        main.findViewById(R.id.mainDashboardButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Driving north at 90 km/h towards the camera, from about 600 m south of it.
        SmileyView list = main.findViewById(R.id.smileyView);
        boolean shown = false;
        for (long end = System.currentTimeMillis() + 10000, i = 0; !shown && System.currentTimeMillis() < end; i++) {
            Location fix = GpsFix.at(latitude - 0.0054 + Math.min(i, 8) * 0.0004, longitude);
            fix.setBearing(0f);
            fix.setSpeed(25f);
            fix.setTime(System.currentTimeMillis());
            LocationHistory.lastLocation = fix;
            LocationBusHub.getBus250M().emit(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(50);
            for (ListItem item : list.reportAdapter.items) {
                shown |= item instanceof CompactReportListItem && String.valueOf(id).equals(((CompactReportListItem) item).report.getId());
            }
        }
        assertTrue("the speed camera ahead is not on the dashboard", shown);
    }
}
