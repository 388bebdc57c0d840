package app.geohash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        GeoHashService.Companion.singletonInstance = null;
        GeoHashService.Companion.creator = GeoHashServiceConstructor.INSTANCE;
        Subscription subscription = GeoHashPrecisions.getBus(6).subscribe(cells::add, Schedulers.immediate());
        GeoHashService service = GeoHashService.Companion.getInstance(app);
        service.start();
        awaitCells(cells, 0);
        cells.clear();
        service.geoHashMap.clear();

        LocationBusHub.getBus25M().subject.onNext(location(52.0907, 5.1214));
        awaitCells(cells, 1);
        LocationBusHub.getBus25M().subject.onNext(location(52.09071, 5.12141));
        LocationBusHub.getBus25M().subject.onNext(location(52.3676, 4.9041));
        awaitCells(cells, 2);
        service.stop();
        subscription.unsubscribe();

        assertEquals(2, cells.size());
        assertEquals(GeoHash.withCharacterPrecision(52.0907, 5.1214, 6), cells.get(0));
        assertEquals(GeoHash.withCharacterPrecision(52.3676, 4.9041, 6), cells.get(1));
        assertEquals(cells.get(1), service.geoHashMap.get(6));
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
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
