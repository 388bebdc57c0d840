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
import java.util.function.BooleanSupplier;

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

    /** A fix 50 m on, with no hectometre post and no new call of the web service due, keeps the limit the web service answered. */
    @Test
    public void theWebServicesLimitStaysUntilItIsAskedAgain() throws Exception {
        post("http://127.0.0.1:18003/roads", "{\"road\": \"N 201\", \"lat\": 52.2301, \"lon\": 4.8302, \"speed\": 80}");
        List<Integer> speeds = new CopyOnWriteArrayList<>();
        Subscription subscription = RoadInfoBus.getBusMaxSpeed().subscribe(speeds::add, Schedulers.immediate());
        LocationBusHub.getBus50M().subject.onNext(east(52.2302, 4.8303));
        RoadInfoService service = RoadInfoService.Companion.getInstance(RuntimeEnvironment.getApplication());
        service.start();
        try {
            await(() -> speeds.contains(80));
            speeds.clear();
            LocationBusHub.getBus50M().subject.onNext(east(52.2302, 4.8310));
            await(() -> !speeds.isEmpty());
            assertEquals(80, (int) speeds.get(speeds.size() - 1));
        } finally {
            service.stop();
            subscription.unsubscribe();
        }
    }

    /**
     * Driving on a German road with a speed trap ahead on the dashboard: a lone car sees no users ahead, its own uploaded
     * fix behind it included; once two other cars have uploaded fixes a short way ahead on the road and one behind, the
     * app's own upload answers the two ahead, and so does the road-info service, which the dashboard shows.
     */
    @Test
    public void theDashboardCountsTheOtherCarsAheadAsUsersAhead() throws Exception {
        // a road of this run's own: the stand-in keeps the fixes of every run
        long run = System.nanoTime() / 1000;
        double lat = 49.0 + run % 60 * 0.05, lon = 8.0 + run / 60 % 80 * 0.05;
        post("http://127.0.0.1:18003/roads", "{\"road\": \"A 3\", \"lat\": " + lat + ", \"lon\": " + lon + ", \"speed\": 130}");
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> counts = new CopyOnWriteArrayList<>();
        Subscription subscription = RoadInfoBus.getBusUsersAhead().subscribe(counts::add, Schedulers.immediate());
        MainDrawerActivity main = AlertingMainScreen.drivingAt(72);
        LocationHistory.lastLocation = east(lat, lon);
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
            LocationBusHub.getBus50M().subject.onNext(east(lat, lon));
            await(() -> "A3".equals(DirectionState.label));
            assertEquals(0, usersAhead(counts, () -> upload(app, east(lat, lon))));
            // half a minute on, the service asks the road info again
            ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
            assertEquals(0, usersAhead(counts, () -> LocationBusHub.getBus50M().subject.onNext(east(lat, lon + 0.001))));

            for (String[] car : new String[][]{{"ahead-" + run, "0.006"}, {"further-" + run, "0.012"}, {"behind-" + run, "-0.004"}}) {
                post("http://127.0.0.1:18003/fcd/eu?country=de", "data={\"sid\": \"" + car[0] + "\", \"i\": [{\"x\": "
                        + (lon + Double.parseDouble(car[1])) + ", \"y\": " + lat + ", \"h\": 90, \"s\": 120}]}");
            }
            assertEquals(2, usersAhead(counts, () -> upload(app, east(lat, lon + 0.001))));
            ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
            assertEquals(2, usersAhead(counts, () -> LocationBusHub.getBus50M().subject.onNext(east(lat, lon + 0.002))));
            TextView count = main.findViewById(R.id.usersAhead);
            assertTrue("no users-ahead count on the dashboard", count != null && count.isShown());
            assertEquals("2", count.getText().toString());
        } finally {
            service.stop();
            subscription.unsubscribe();
            AlertNotifier.instance.showReport(app, speedTrap, false);
            detector.setCurrentCountry(home);
            SingletonLocationTask.instance = null;
        }
    }

    /** A fix of the car driving east at 72 km/h (a standing car's fix keeps the bearing it had while moving). */
    private static Location east(double lat, double lon) {
        Location fix = GpsFix.at(lat, lon);
        fix.setBearing(90f);
        fix.setSpeed(20f);
        return fix;
    }

    /** Runs a step of the drive and answers the users-ahead figure that it brought, -1 when none came. */
    private static int usersAhead(List<Integer> counts, Runnable step) throws InterruptedException {
        counts.clear();
        step.run();
        await(() -> !counts.isEmpty());
        return counts.isEmpty() ? -1 : counts.get(counts.size() - 1);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The app's driving task buffers the car's fix and uploads it, as it does on its ticks. */
    private static void upload(Application app, Location fix) {
        SingletonLocationTask.instance = null;
        LocationTask task = SingletonLocationTask.getInstance(app);
        task.start();
        TimerTask tick = task.createTimerTask();
        LocationBusHub.getBusRealTime().emit(fix);
        shadowOf(Looper.getMainLooper()).idle();
        tick.run();
        tick.run();
        task.stop();
    }

    private static void post(String url, String body) throws Exception {
        assertEquals(200, StandInServers.post(url, body));
    }
}
