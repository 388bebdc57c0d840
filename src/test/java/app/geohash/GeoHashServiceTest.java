package app.geohash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.location.GpsFix;
import app.location.LocationBusHub;
import ch.hsr.geohash.GeoHash;
import rx.Subscription;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class GeoHashServiceTest {

    /** Started as the background service manager starts it, the service publishes the geohash cell of each new 25 m location once per cell. */
    @Test
    public void aLocationInANewCellIsPublishedOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<GeoHash> cells = new CopyOnWriteArrayList<>();
        // the service is a process-wide singleton and the buses hand their last value to new
        // subscribers: start from a fresh service and drop what earlier tests left on the buses
        if (GeoHashService.Companion.singletonInstance != null) GeoHashService.Companion.singletonInstance.stop();
        GeoHashService.Companion.singletonInstance = null;
        GeoHashService.Companion.creator = GeoHashServiceConstructor.INSTANCE;
        Subscription subscription = GeoHashPrecisions.getBus(6).subscribe(cells::add, Schedulers.immediate());
        // the 25 m bus hands the service the last fix an earlier test sent: let the service record
        // it before the test starts clean, or its late update overwrites this test's cell
        Location[] last = new Location[1];
        LocationBusHub.getBus25M().subscribe(fix -> last[0] = fix, Schedulers.immediate()).unsubscribe();
        GeoHashService service = GeoHashService.Companion.getInstance(app);
        service.start();
        for (int i = 0; i < 200 && last[0] != null && service.geoHashMap.get(6) == null; i++) idle();
        awaitCells(cells, 0);
        cells.clear();
        service.geoHashMap.clear();

        GeoHash utrecht = GeoHash.withCharacterPrecision(52.0907, 5.1214, 6);
        GeoHash amsterdam = GeoHash.withCharacterPrecision(52.3676, 4.9041, 6);
        LocationBusHub.getBus25M().subject.onNext(GpsFix.at(52.0907, 5.1214));
        // the update publishes the cell before it records it: let it record before the next fix
        for (int i = 0; i < 200 && !utrecht.equals(service.geoHashMap.get(6)); i++) idle();
        LocationBusHub.getBus25M().subject.onNext(GpsFix.at(52.09071, 5.12141));
        idle(); // each fix is handled on a pool thread: hand this one over before the next
        LocationBusHub.getBus25M().subject.onNext(GpsFix.at(52.3676, 4.9041));
        for (int i = 0; i < 200 && !cells.contains(amsterdam); i++) idle();
        Thread.sleep(300);
        service.stop();
        subscription.unsubscribe();

        // other tests' location sources may still publish now and then: only these two cells count
        assertEquals(1, Collections.frequency(cells, utrecht));
        assertEquals(1, Collections.frequency(cells, amsterdam));
        assertTrue(cells.indexOf(utrecht) < cells.indexOf(amsterdam));
    }

    /** The service takes the locations on the main thread: let the main looper run them while waiting. */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    private static void awaitCells(List<GeoHash> cells, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (cells.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
