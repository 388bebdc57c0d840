package app.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.geo.EnvironmentalZone;
import ch.hsr.geohash.GeoHash;
import nl.talririx.fmcore.models.data.zone.EnvironmentalZoneObject;
import app.net.StandInServers;

/** Needs the map stand-in server (stubs/servers/map.py) on 127.0.0.1:18003, as stubs/start runs it. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentalZoneLaunchTaskTest {

    /** At launch the task downloads the zones that the server lists and loads each with the geohash cells that cover it. */
    @Test
    public void theListedZonesAreLoaded() throws Exception {
        post("http://127.0.0.1:18003/zones", "{\"type\": \"Feature\", \"properties\": {\"name\": \"Utrecht centre\"},"
                + " \"geometry\": {\"type\": \"Polygon\", \"coordinates\": [[[5.10, 52.08], [5.13, 52.08], [5.13, 52.10],"
                + " [5.10, 52.10], [5.10, 52.08]]]}}");
        Application app = RuntimeEnvironment.getApplication();
        EnvironmentalZoneLaunchTask task = EnvironmentalZoneLaunchTask.Companion.getInstance(app);
        AtomicReference<Boolean> result = new AtomicReference<>();
        task.callback = result::set;
        task.execute();

        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(Boolean.TRUE, result.get());
        EnvironmentalZone utrecht = null;
        for (EnvironmentalZone zone : EnvironmentalZoneObject.INSTANCE.getEnvironmentalZones()) {
            if ("Utrecht centre".equals(zone.properties.get("name"))) utrecht = zone;
        }
        assertEquals(5, utrecht.polygon.size());
        assertTrue(utrecht.geoHashes.contains(GeoHash.withCharacterPrecision(52.09, 5.115, 5)));
    }

    private static void post(String url, String body) throws Exception {
        assertEquals(200, StandInServers.post(url, body));
    }
}
