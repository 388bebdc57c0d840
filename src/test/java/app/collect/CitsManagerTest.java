package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.alerts.AppPreferences;
import app.cits.CitsUtilKt;
import app.cits2.CitsManager;
import app.net.StandInServers;
import app.utils.AppUtils;
import kotlin.Unit;
import landeto.cits.sdk.core.service.CitsStandIn;
import nl.talririx.fmcore.models.data.cits.CitsParking;

/**
 * The C-ITS parking API as the map and the route ask it, once the app's C-ITS service runs: the
 * parkings the server knows near a place come back as off-street parkings at their open gate;
 * on-street ones are left out.
 */
@RunWith(RobolectricTestRunner.class)
public class CitsManagerTest {
    private final CitsServiceRun run = new CitsServiceRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void parkingsNearAPlaceComeBackOffStreetAtTheirOpenGate() throws Exception {
        run.start(false);
        String garage = "garage-" + System.nanoTime();
        assertEquals(200, StandInServers.post("http://127.0.0.1:18005/parkings", "{\"id\":\"" + garage + "\",\"name\":\"Central garage\","
                + "\"capacity\":12,\"totalCapacity\":100,\"limits\":{\"maxWeightKg\":3500},\"gates\":[{\"open\":false,\"where\":{\"geoJSON\":{\"type\":\"Point\",\"coordinates\":[5.1,52.1]}}},"
                + "{\"open\":true,\"where\":{\"geoJSON\":{\"type\":\"Point\",\"coordinates\":[5.11,52.09]}}}]}"));
        assertEquals(200, StandInServers.post("http://127.0.0.1:18005/parkings", "{\"id\":\"" + garage + "-street\",\"name\":\"Street\","
                + "\"where\":{\"geoJSON\":{\"type\":\"Point\",\"coordinates\":[5.11,52.09]}}}"));
        AtomicReference<List<? extends CitsParking>> found = new AtomicReference<>();
        Location place = AppUtils.createLocation(52.09, 5.11);

        CitsManager.Companion.getInstance(RuntimeEnvironment.getApplication()).getParkingsNear(place, parkings -> {
            found.set(parkings);
            return Unit.INSTANCE;
        });

        assertTrue("no answer", CitsStandIn.waitFor(() -> found.get() != null));
        CitsParking parking = found.get().stream().filter(p -> garage.equals(p.getId())).findFirst().orElse(null);
        assertNotNull(parking);
        assertEquals(52.09, parking.getLocation().getLatitude(), 1e-6);
        assertTrue(found.get().stream().noneMatch(p -> (garage + "-street").equals(p.getId())));
        // the garage takes vehicles up to 3500 kg: a 5000 kg one does not fit
        AppPreferences.setInt(RuntimeEnvironment.getApplication(), AppPreferences.vehicleWeight, 5000);
        assertFalse(CitsUtilKt.vehicleFitsParkingAndNotFull(parking, RuntimeEnvironment.getApplication()));
    }
}
