package app.roadinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import app.autoclose.idle.LocationTask;
import app.autoclose.idle.SingletonLocationTask;
import app.config2.AlertNotifier;
import app.country.CountryDetector;
import app.location.GpsFix;
import app.location.LocationBusHub;
import app.model.enums.UserCountries;
import app.singleton.Singletons;
import app.state.DirectionState;
import app.state.LocationHistory;
import app.state.RouteIds;
import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus;
import nl.talririx.views.alerts.v2.map.AlertingMainScreen;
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

    /**
     * Driving on a German road with a speed trap ahead on the dashboard: the users-ahead count on the dashboard holds
     * the fix that the app's driving tasks uploaded there and the one that another car uploaded half a kilometre ahead.
     */
    @Test
    public void theDashboardCountsTheUploadedFixesAsUsersAhead() throws Exception {
        // a road of this run's own: the stand-in keeps the fixes of every run
        long run = System.nanoTime() / 1000;
        double lat = 49.0 + run % 60 * 0.05, lon = 8.0 + run / 60 % 80 * 0.05;
        post("http://127.0.0.1:18003/roads", "{\"road\": \"A 3\", \"lat\": " + lat + ", \"lon\": " + lon + ", \"speed\": 130}");
        post("http://127.0.0.1:18003/fcd/eu?country=de", "data={\"i\": [{\"x\": " + (lon + 0.007) + ", \"y\": " + lat + ", \"s\": 120}]}");
        Application app = RuntimeEnvironment.getApplication();
        MainDrawerActivity main = AlertingMainScreen.drivingAt(72);
        Location fix = GpsFix.at(lat, lon);
        fix.setBearing(90f);
        LocationHistory.lastLocation = fix;
        main.findViewById(R.id.mainDashboardButton).performClick();
        SpeedTrap speedTrap = new SpeedTrap();
        speedTrap.setId("users-ahead-trap");
        speedTrap.setRoad("A3");
        speedTrap.setLocation(lat, lon + 0.01);
        AlertNotifier.instance.showReport(app, speedTrap, true);
        CountryDetector detector = CountryDetector.Companion.getInstance(app);
        int home = RouteIds.currentId;
        detector.setCurrentCountry(UserCountries.GERMANY);
        RoadInfoService service = RoadInfoService.Companion.getInstance(app);
        service.start();
        try {
            // the road-info service names the road, on which the driving tasks upload the car's fix
            LocationBusHub.getBus50M().subject.onNext(fix);
            for (long end = System.currentTimeMillis() + 10000; !"A3".equals(DirectionState.label) && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            SingletonLocationTask.instance = null;
            LocationTask task = SingletonLocationTask.getInstance(app);
            task.start();
            TimerTask tick = task.createTimerTask();
            LocationBusHub.getBusRealTime().emit(fix);
            shadowOf(Looper.getMainLooper()).idle();
            tick.run();
            tick.run();
            task.stop();

            // half a minute on, the service asks the road info again
            ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
            Location on = GpsFix.at(lat, lon + 0.001);
            on.setBearing(90f);
            LocationBusHub.getBus50M().subject.onNext(on);
            TextView count = main.findViewById(R.id.usersAhead);
            for (long end = System.currentTimeMillis() + 10000; (count == null || !"2".contentEquals(count.getText())) && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                count = main.findViewById(R.id.usersAhead);
            }
            assertTrue("no users-ahead count on the dashboard", count != null && count.isShown());
            assertEquals("2", count.getText().toString());
        } finally {
            service.stop();
            AlertNotifier.instance.showReport(app, speedTrap, false);
            detector.setCurrentCountry(home);
            SingletonLocationTask.instance = null;
        }
    }

    private static void post(String url, String body) throws Exception {
        assertEquals(200, StandInServers.post(url, body));
    }
}
