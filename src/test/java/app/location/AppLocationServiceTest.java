package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.singleton.Singletons;
import rx.Subscription;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AppLocationServiceTest {

    /** The location service, started as the background service manager starts it, passes a GPS fix on to the 25 m bus. */
    @Test
    public void aGpsFixReachesThe25MetreBus() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DrivingCar.allowLocation(app);
        List<Location> received = new CopyOnWriteArrayList<>();
        Subscription subscription = LocationBusHub.getBus25M().subscribe(received::add, Schedulers.immediate());

        // shared service: one an earlier test built listens to that test's location manager
        Singletons.reset(AppLocationService.Companion, AppLocationService.class);
        AppLocationService service = AppLocationService.getInstance(app);
        service.start();
        long end = System.currentTimeMillis() + 10000;
        // the bus may first replay a fix of an earlier run; wait for this one
        while (received.stream().noneMatch(l -> l.getLatitude() == 52.0907) && System.currentTimeMillis() < end) {
            // the permission poller starts the updates on its own timer; the fix goes in once it has
            DrivingCar.fix(app);
            Thread.sleep(100);
        }
        service.stop();
        subscription.unsubscribe();

        Location got = received.stream().filter(l -> l.getLatitude() == 52.0907).findFirst().orElse(null);
        assertTrue("no location on the 25 m bus", got != null);
        assertEquals(5.1214, got.getLongitude(), 1e-6);
    }
}
