package app.roadinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.location.GpsFix;
import app.location.LocationBusHub;
import app.singleton.Singletons;
import app.state.DirectionState;
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus;
import rx.Subscription;
import rx.schedulers.Schedulers;
import app.net.StandInServers;

/** Needs the map stand-in server (stubs/servers/map.py) on 127.0.0.1:18003, as stubs/start runs it. */
@RunWith(RobolectricTestRunner.class)
public class RoadInfoServiceTest {

    /** The service is shared, and a run started with the background services in an earlier test keeps its last update times. */
    @Before
    @After
    public void dropSharedService() {
        Singletons.reset(RoadInfoService.Companion, RoadInfoService.class);
    }

    /** Away from any hectometre post, the road-info web service names the road and its speed limit, and the service publishes that limit. */
    @Test
    public void theWebServicesRoadAndLimitArePublished() throws Exception {
        post("http://127.0.0.1:18003/roads", "{\"road\": \"N 201\", \"lat\": 52.2301, \"lon\": 4.8302, \"speed\": 80}");
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> speeds = new CopyOnWriteArrayList<>();
        Subscription subscription = RoadInfoBus.getBusMaxSpeed().subscribe(speeds::add, Schedulers.immediate());
        Location location = GpsFix.at(52.2302, 4.8303);
        location.setBearing(90f);
        location.setSpeed(22f);
        // The bus hands its last fix to a new subscriber: this test's, not one an earlier test left.
        LocationBusHub.getBus50M().subject.onNext(location);
        RoadInfoService service = RoadInfoService.Companion.getInstance(app);
        service.start();

        long end = System.currentTimeMillis() + 10000;
        while (!speeds.contains(80) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        service.stop();
        subscription.unsubscribe();

        assertTrue(speeds.contains(80));
        assertEquals("N201", DirectionState.label);
    }

    private static void post(String url, String body) throws Exception {
        assertEquals(200, StandInServers.post(url, body));
    }
}
