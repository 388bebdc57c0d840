package app.welrenix.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import app.alert.PreferenceKeys;
import app.alert2.AppNotificationService;
import app.alert2.AppNotificationServiceProvider;
import app.config2.AlertNotifier;
import app.data.database.WelreNixDatabase;
import app.location.GpsFix;
import app.state.RouteIds;
import app.data.fmdata.TrafficDataService;
import app.geohash.GeoHashPrecisions;
import app.location.LocationBusHub;
import app.singleton.Singletons;
import app.state.AvgSpeedState;
import app.state.DriveSession;
import app.state.LocationHistory;
import app.tasks.BaseTask;
import ch.hsr.geohash.GeoHash;
import elnetro.data.ElneTroDataService;
import h.a.c.k.welrenix.WelreNixUpdateManager;
import h.a.e.taskmanager.TaskManager;
import h.a.e.welrenix.ContextWelreNixUploader;
import h.a.e.welrenix.WelreNixUploader;
import app.police.hotspots.PoliceHotspotDataService;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.fmcore.models.eventbuses.AlertedReport;
import nl.talririx.StartMain;
import nl.talririx.controllers.activities.launcher.LauncherActivity;
import nl.talririx.fmcore.models.data.tripdata.TripData;
import nl.talririx.services.base.TalririxBaseService;
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus;
import nl.talririx.fmcore.models.eventbuses.NotificationEvent;
import nl.talririx.fmcore.models.eventbuses.NotificationType;
import app.net.StandInServers;
import com.vtrafic.app.R;
import h.a.e.earlywarning.BackgroundServiceManagerImpl;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.fragments.base.signal.BaseSignalFragment;
import rx.Subscription;

/**
 * The driving tasks that TalririxBaseService starts through TaskManager, fed as the program feeds
 * them (reports from the stub servers through the data services, fixes on the location buses as
 * the location service sends them): a report ahead is alerted.
 */
@RunWith(RobolectricTestRunner.class)
public class DrivingAlertTasksTest {

    private Application app;
    private AppNotificationService alerts;
    private TaskManager tasks;
    private BaseTask running;
    private ServiceController<TalririxBaseService> foreground;
    private int country;

    @Before
    public void startAlerting() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        // Tests share one JVM: the tasks are made anew on this test's application.
        Singletons.reset(IncidentTask.Companion, IncidentTask.class);
        Singletons.reset(TaskManager.companion, TaskManager.class);
        // the alert service too: one made for an earlier test holds that test's application and settings
        Field service = AppNotificationServiceProvider.class.getDeclaredField("instance");
        service.setAccessible(true);
        service.set(null, null);
        tasks = TaskManager.companion.getInstance(app);
        alerts = AppNotificationServiceProvider.getInstance(app);
        alerts.start();
        // the country detector has the drive in the Netherlands
        country = RouteIds.currentId;
        RouteIds.currentId = 0;
    }

    @After
    public void stopAlerting() throws InterruptedException {
        if (foreground != null) {
            foreground.destroy();
        }
        if (running != null) {
            running.stop();
            // location updates already handed to the background finish before the alerts are cleared
            Thread.sleep(200);
        }
        for (AlertedReport alerted : AlertNotifier.instance.getActiveAlertedReports(app)) {
            alerts.discardReport(alerted.getReport());
        }
        alerts.stop();
        DriveSession.passedSpeedCams.clear();
        DriveSession.passedSpeedTraps.clear();
        AvgSpeedState.active = false;
        AvgSpeedState.elneTro = null;
        AvgSpeedState.checkCount = 0;
        LocationHistory.lastLocation = null;
        RouteIds.currentId = country;
        // the location buses replay their last fix, and the tasks keep this test's reports: driving
        // tasks that later tests start would alert them again
        Singletons.reset(TaskManager.companion, TaskManager.class);
        Location parked = GpsFix.at(52.09, 5.12);
        LocationBusHub.getBus25M().subject.onNext(parked);
        LocationBusHub.getBus50M().subject.onNext(parked);
        LocationBusHub.getBus250M().subject.onNext(parked);
    }

    /**
     * A place of its own for each run, so that earlier runs against the same servers do not matter;
     * north of Utrecht (52.09), where other tests drive with the alert engine on and would be
     * alerted of the reports these tests leave on the servers.
     */
    private static double uniqueLatitude() {
        return 52.6 + (System.nanoTime() % 100000) / 1e6;
    }

    /**
     * A road of its own east of the given longitude: the servers keep the jams and checks of earlier
     * runs, and one on the same road whose path also holds the user would be alerted in its place.
     */
    private static double uniqueLongitude(double longitude) {
        return longitude + (System.nanoTime() / 100000 % 1000) / 1e4;
    }

    /** Driving north at 90 km/h, about 200 m south of the given point. */
    private static Location southOf(double latitude, double longitude) {
        Location fix = GpsFix.at(latitude - 0.0018, longitude);
        fix.setBearing(0f);
        fix.setSpeed(25f);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    /** Sends the fix as the location service does until a matching report is alerted (10 s at most). */
    private boolean driveUntilAlerted(Location fix, Predicate<BaseReport> report) throws InterruptedException {
        return driveUntilAlerted(fix, report, 10);
    }

    private boolean driveUntilAlerted(Location fix, Predicate<BaseReport> report, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            send(fix);
            for (AlertedReport alerted : AlertNotifier.instance.getActiveAlertedReports(app)) {
                if (report.test(alerted.getReport())) {
                    return true;
                }
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** Hands the fix to the location buses as the location service does. */
    private static void send(Location fix) {
        LocationHistory.lastLocation = fix;
        LocationHistory.speedKmh = null;
        LocationBusHub.getBus25M().subject.onNext(fix);
        LocationBusHub.getBus50M().subject.onNext(fix);
        LocationBusHub.getBus250M().subject.onNext(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean near(BaseReport report, double latitude) {
        return report.getLocation() != null && Math.abs(report.getLocation().getLatitude() - latitude) < 1e-5;
    }

    /** Posts one traffic item to the map stand-in (stubs/servers/map.py) and has the traffic download fetch the country's data. */
    private void serveTraffic(String kind, String item) throws Exception {
        post("http://127.0.0.1:18003/data/nl", "{\"kind\": \"" + kind + "\", \"item\": " + item + "}");
        Singletons.reset(TrafficDataService.Companion, TrafficDataService.class);
        assertTrue("no traffic data", TrafficDataService.Companion.getInstance(app).updateDataForCountry(0));
        // the reports reach the task's area on the main thread
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void post(String url, String body) throws Exception {
        assertEquals(200, StandInServers.post(url, body));
    }

    /** The geohash cell (5 characters) that the traffic data names for a report there. */
    private static String cell(double latitude, double longitude) {
        return GeoHash.withCharacterPrecision(latitude, longitude, 5).toBase32();
    }

    /**
     * A mobile speed trap of the country's traffic data is alerted when it lies ahead; with the app
     * opened from its icon, the trip session counts the session, the day and the speed trap.
     */
    @Test
    public void mobileSpeedTrapAheadIsAlerted() throws Exception {
        // as on a device: under Robolectric's own fingerprint the config download is skipped and never reports done
        ShadowBuild.setFingerprint("device");
        TalririxBaseService.isRunning = false;
        PreferenceKeys.finishedTutorial1.set(app, true);
        StartMain.awaitNextScreen(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        double latitude = uniqueLatitude();
        // a road of its own: a trap of an earlier run just ahead on the same road would be counted too
        double longitude = uniqueLongitude(4.9);
        String id = "trap-" + latitude + "-" + longitude;
        running = tasks.speedTrapTask;
        running.start();
        serveTraffic("fl", speedTrap(id, latitude, longitude, 0));
        assertTrue("the speed trap ahead was not alerted", driveUntilAlerted(southOf(latitude, longitude), r -> id.equals(r.getId())));
        // the alert engine counts the warning once it has announced it, on the task's thread
        long end = System.currentTimeMillis() + 5000;
        while (PreferenceKeys.sessionTripData.get(app).getAppWarnings().getSpeedtraps() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        TripData trip = PreferenceKeys.sessionTripData.get(app);
        assertEquals(1, trip.getSessionStarted());
        assertEquals(1, trip.getConsecutiveDays());
        assertEquals(1, trip.getAppWarnings().getSpeedtraps());
    }

    /** An accident of the country's traffic data is alerted when it lies ahead. */
    @Test
    public void incidentAheadIsAlerted() throws Exception {
        double latitude = uniqueLatitude();
        String id = "accident-" + latitude;
        running = tasks.incidentTask;
        running.start();
        serveTraffic("i", "[[\"" + id + "\", \"" + cell(latitude, 5.1) + "\", " + JSONObject.quote(PolyUtil.encode(Arrays.asList(new LatLng(latitude, 5.1)))) + ", 0, 1, 2, [], null, 1, 0], [\"A12\", \"\", \"\", \"\", \"\"]]");
        assertTrue("the accident ahead was not alerted", driveUntilAlerted(southOf(latitude, 5.1), r -> id.equals(r.getId())));
    }

    /** A traffic jam of the country's traffic data is alerted while the user drives along its path. */
    @Test
    public void trafficJamOnThePathIsAlerted() throws Exception {
        double latitude = uniqueLatitude();
        double longitude = uniqueLongitude(5.3);
        String id = "jam-" + latitude + "-" + longitude;
        running = tasks.trafficJamTask;
        running.start();
        String path = JSONObject.quote(PolyUtil.encode(Arrays.asList(new LatLng(latitude - 0.005, longitude), new LatLng(latitude + 0.01, longitude))));
        serveTraffic("v", "[[\"" + id + "\", 1.7, \"\", 6, 0, 0, 1, " + path + ", \"" + cell(latitude, longitude) + "\", [], \"\"], [\"A27\", \"Breda\", \"\", \"\"]]");
        assertTrue("the jam on the path was not alerted", driveUntilAlerted(southOf(latitude, longitude), r -> id.equals(r.getId())));
    }

    /** Each single fix off the jam's path is forgiven, also after the user was back on the path once. */
    @Test
    public void aJamStaysAlertedOverEachSingleFixOffItsPath() throws Exception {
        double latitude = uniqueLatitude();
        double longitude = uniqueLongitude(5.3);
        String id = "jam-" + latitude + "-" + longitude;
        running = tasks.trafficJamTask;
        running.start();
        String path = JSONObject.quote(PolyUtil.encode(Arrays.asList(new LatLng(latitude - 0.005, longitude), new LatLng(latitude + 0.01, longitude))));
        serveTraffic("v", "[[\"" + id + "\", 1.7, \"\", 6, 0, 0, 1, " + path + ", \"" + cell(latitude, longitude) + "\", [], \"\"], [\"A27\", \"Breda\", \"\", \"\"]]");
        Location onPath = southOf(latitude, longitude);
        assertTrue("the jam on the path was not alerted", driveUntilAlerted(onPath, r -> id.equals(r.getId())));
        Location offPath = southOf(latitude, longitude + 0.01);
        for (Location fix : new Location[]{onPath, offPath, onPath, offPath}) {
            // one fix at a time: the task handles each on a background thread
            Thread.sleep(500);
            send(fix);
        }
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the jam ended after one fix off its path", AlertNotifier.instance.getActiveAlertedReports(app).stream().anyMatch(a -> id.equals(a.getReport().getId())));
    }

    /** An average-speed check of the country's downloaded data file is alerted while the user drives through it. */
    @Test
    public void averageSpeedCheckOnThePathIsAlerted() throws Exception {
        double latitude = uniqueLatitude();
        double longitude = uniqueLongitude(5.5);
        String id = "check-" + latitude + "-" + longitude;
        String check = "{\"i\": \"" + id + "\", \"w\": \"A28\", \"r\": \"Zwolle\", \"l\": \"1600\", \"m\": 100, \"avg\": \"true\", "
                + "\"c\": [[" + longitude + ", " + (latitude - 0.005) + "], [" + longitude + ", " + (latitude + 0.01) + "]], \"g\": [\"" + cell(latitude, longitude) + "\"]}";
        // the country's data file on the speed-camera stand-in (stubs/servers/speedcams.py)
        post("http://127.0.0.1:18006/traject/nl", "{\"nl\": [" + check + "]}");
        running = tasks.elneTroTask;
        running.start();
        Singletons.reset(ElneTroDataService.companion, ElneTroDataService.class);
        assertTrue("no average-speed checks", ElneTroDataService.companion.getInstance(app).updateDataForCountry(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the check on the path was not alerted", driveUntilAlerted(southOf(latitude, longitude), r -> id.equals(r.getId())));
    }

    /** Adds a speed camera through the speed-camera service and has the revision update bring it into the local database. */
    private void serveCamera(double latitude, double longitude) throws Exception {
        WelreNixDatabase database = new WelreNixDatabase(app);
        if (database.isCopyNeeded()) {
            database.copyFromAssets();
        }
        WelreNix camera = new WelreNix();
        camera.setLocation(latitude, longitude);
        assertTrue("the service refused the camera", WelreNixUploader.saveWelreNix(new ContextWelreNixUploader(app), camera, true));
        Singletons.reset(WelreNixUpdateManager.Companion, WelreNixUpdateManager.class);
        WelreNixUpdateManager update = WelreNixUpdateManager.Companion.getInstance(app);
        update.updateSpeedcamsInBackground();
        long end = System.currentTimeMillis() + 20000;
        while (update.isCheckingRevisions && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    /** The geohash service reports the fix's cell: the camera task loads the cameras around it. */
    private static void enterCell(Location fix) {
        GeoHashPrecisions.getBus(5).subject.onNext(GeoHash.withCharacterPrecision(fix.getLatitude(), fix.getLongitude(), 5));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A mobile speed trap of the plain layout, facing the given bearing. */
    private static String speedTrap(String id, double latitude, double longitude, int bearing) {
        return "[[\"" + id + "\", " + JSONObject.quote(PolyUtil.encode(Arrays.asList(new LatLng(latitude, longitude)))) + ", " + bearing + ", null, 3, 1, \"\", \"\", \"\"], [\"A4\", \"Delft\", \"\"]]";
    }

    /** A speed camera that the speed-camera service added reaches the local database and is alerted ahead. */
    @Test
    public void fixedSpeedCameraAheadIsAlerted() throws Exception {
        double latitude = uniqueLatitude();
        // the server keeps the cameras of earlier runs: one ahead on the same road is alerted first
        double longitude = uniqueLongitude(4.7);
        serveCamera(latitude, longitude);

        running = tasks.welreNixTask;
        running.start();
        Location fix = southOf(latitude, longitude);
        LocationHistory.lastLocation = fix;
        enterCell(fix);
        assertTrue("the camera ahead was not alerted", driveUntilAlerted(fix, r -> r.isWelreNix() && near(r, latitude)));
    }

    /**
     * Driving north past two speed traps and a camera: each is alerted ahead and ended once behind
     * (REMOVED on the bus, the main map's card closed); a trap facing the other way is not alerted.
     */
    @Test
    public void passedReportsAreEnded() throws Exception {
        double latitude = uniqueLatitude();
        double longitude = uniqueLongitude(4.3);
        String trap = "passed-" + latitude + "-" + longitude;
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        Fragment mainMap = main.getSupportFragmentManager().findFragmentById(R.id.mainMapContainer);
        boolean cardShown = false;
        List<NotificationEvent> events = new ArrayList<>();
        Subscription bus = AppNotificationBus.getBusNotificationEvent().subscribe(events::add);
        running = tasks.speedTrapTask;
        running.start();
        BaseTask cameras = tasks.welreNixTask;
        cameras.start();
        try {
            serveCamera(latitude + 0.01, longitude);
            post("http://127.0.0.1:18003/data/nl", "{\"kind\": \"fl\", \"item\": " + speedTrap(trap + "-1", latitude, longitude, 0) + "}");
            post("http://127.0.0.1:18003/data/nl", "{\"kind\": \"fl\", \"item\": " + speedTrap(trap + "-back", latitude + 0.0025, longitude, 180) + "}");
            serveTraffic("fl", speedTrap(trap + "-2", latitude + 0.005, longitude, 0));
            // from 300 m before the first trap to 1 km past the camera, 100 m a step
            for (int step = 0; step <= 23; step++) {
                Location fix = southOf(latitude - 0.001 + step * 0.0009, longitude);
                if (step == 0) {
                    // the camera task loads the cameras around the last fix when the cell is entered
                    LocationHistory.lastLocation = fix;
                    enterCell(fix);
                }
                send(fix);
                Thread.sleep(150);
                shadowOf(Looper.getMainLooper()).idle();
                cardShown |= mainMap.getChildFragmentManager().findFragmentById(R.id.signalContainer) != null;
            }
        } finally {
            cameras.stop();
            bus.unsubscribe();
        }
        for (String id : new String[] {trap + "-1", trap + "-2", "camera"}) {
            Predicate<BaseReport> report = "camera".equals(id) ? r -> r.isWelreNix() && near(r, latitude + 0.01) : r -> id.equals(r.getId());
            assertTrue(id + " was not alerted ahead", events.stream().anyMatch(e -> e.getNotificationType() == NotificationType.ALERTED && e.getReport() != null && report.test(e.getReport())));
            assertTrue(id + " was not ended behind", events.stream().anyMatch(e -> e.getNotificationType() == NotificationType.REMOVED && e.getReport() != null && report.test(e.getReport())));
        }
        assertTrue("the trap facing the other way was alerted", events.stream().noneMatch(e -> e.getReport() != null && (trap + "-back").equals(e.getReport().getId())));
        assertTrue("passed reports are still alerted", AlertNotifier.instance.getActiveAlertedReports(app).stream().noneMatch(a -> a.getReport().getId() != null && a.getReport().getId().startsWith(trap)));
        assertTrue("no card showed the reports ahead", cardShown);
        // a trap of an earlier run may lie ahead of the last fix on a road nearby: its card may show
        BaseSignalFragment<?> card = (BaseSignalFragment<?>) mainMap.getChildFragmentManager().findFragmentById(R.id.signalContainer);
        BaseReport shown = card != null ? card.currentReport : null;
        assertTrue("the card stayed open", shown == null || !(shown.isWelreNix() ? near(shown, latitude + 0.01) : shown.getId() != null && shown.getId().startsWith(trap)));
    }

    /** Traps posted to the map stand-in after the foreground service started are fetched and alerted, with no route asked for. */
    @Test
    public void trapPostedWhileDrivingIsAlertedWithoutRoute() throws Exception {
        Singletons.reset(BackgroundServiceManagerImpl.Companion, BackgroundServiceManagerImpl.class);
        foreground = Robolectric.buildService(TalririxBaseService.class).create();
        double latitude = uniqueLatitude();
        String id = "later-" + latitude;
        // on land (the Noordoostpolder): the foreground service's country detector places the car in the Netherlands
        post("http://127.0.0.1:18003/data/nl", "{\"kind\": \"fl\", \"item\": " + speedTrap(id, latitude, 5.7, 0) + "}");
        // the traffic data is fetched again every 30 s
        assertTrue("the trap posted later was not alerted", driveUntilAlerted(southOf(latitude, 5.7), r -> id.equals(r.getId()), 45));
    }

    /**
     * A police hotspot of the downloaded list is alerted as the user drives toward it, once the
     * Pro setting is on (a paid feature: nothing in the program sets it, this test does).
     */
    @Test
    public void policeHotspotAheadIsAlertedWithPro() throws Exception {
        PreferenceKeys.fmProHotspotsEnabled.set(app, true);
        double latitude = uniqueLatitude();
        double longitude = uniqueLongitude(4.5);
        String id = String.valueOf(System.nanoTime() % 1000000000L);
        post("http://127.0.0.1:18006/hotspots", "{\"id\": " + id + ", \"road\": \"A7\", \"la\": " + latitude + ", \"lo\": " + longitude
                + ", \"c\": \"Hoorn\", \"cc\": \"nl\", \"geo\": \"" + cell(latitude, longitude) + "\", \"count\": 3}");
        running = tasks.policeHotspotTask;
        running.start();
        Singletons.reset(PoliceHotspotDataService.Companion, PoliceHotspotDataService.class);
        assertTrue("no police hotspots", PoliceHotspotDataService.Companion.getInstance(app).updateDataForCountry(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the hotspot ahead was not alerted", driveUntilAlerted(southOf(latitude, longitude), r -> id.equals(r.getId())));
    }
}
