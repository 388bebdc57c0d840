package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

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
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        List<Location> received = new CopyOnWriteArrayList<>();
        Subscription subscription = LocationBusHub.getBus25M().subscribe(received::add, Schedulers.immediate());

        // shared service: one an earlier test built listens to that test's location manager
        Singletons.reset(AppLocationService.Companion, AppLocationService.class);
        AppLocationService service = AppLocationService.getInstance(app);
        service.start();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.0907);
        fix.setLongitude(5.1214);
        fix.setAccuracy(5f);
        fix.setSpeed(20f);
        fix.setBearing(90f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        long end = System.currentTimeMillis() + 10000;
        // the bus may first replay a fix of an earlier run; wait for this one
        while (received.stream().noneMatch(l -> l.getLatitude() == 52.0907) && System.currentTimeMillis() < end) {
            // the permission poller starts the updates on its own timer; the fix goes in once it has
            shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        service.stop();
        subscription.unsubscribe();

        Location got = received.stream().filter(l -> l.getLatitude() == 52.0907).findFirst().orElse(null);
        assertTrue("no location on the 25 m bus", got != null);
        assertEquals(5.1214, got.getLongitude(), 1e-6);
    }
}
