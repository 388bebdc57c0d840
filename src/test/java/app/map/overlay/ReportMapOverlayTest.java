package app.map.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.vtrafic.app.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.alert.PreferenceKeys;
import app.country.CountryDetector;
import app.geohash.tracking.OverlayManager;
import app.location.AppLocationService;
import app.location.DrivingCar;
import app.net.StandInServers;
import app.singleton.Singletons;
import h.a.e.earlywarning.BackgroundServiceManagerImpl;
import nl.talririx.StartMain;
import nl.talririx.controllers.activities.launcher.LauncherActivity;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.fragments.mapbox.MapboxMapFragment;
import nl.talririx.services.base.TalririxBaseService;

/**
 * The main map's report overlays draw the reports of the country that the country detector finds
 * the car in, with the reports fetched from the map stand-in (stubs/servers/map.py on 127.0.0.1:18003).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportMapOverlayTest {
    private ServiceController<TalririxBaseService> foreground;

    @After
    public void stop() {
        if (foreground != null) foreground.destroy();
        dropSharedState();
    }

    /** The country detector and the location service are shared: each test's start makes its own. */
    private static void dropSharedState() {
        Singletons.reset(CountryDetector.Companion, CountryDetector.class);
        Singletons.reset(AppLocationService.Companion, AppLocationService.class);
        Singletons.reset(BackgroundServiceManagerImpl.Companion, BackgroundServiceManagerImpl.class);
    }

    @Test
    public void thePinsFollowTheCountryTheCarIsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // places of their own near Amersfoort and Ghent: the servers keep the reports of earlier runs
        double offset = (System.nanoTime() / 1000 % 1000) / 1e5;
        double nlLat = 52.15 + offset, nlLon = 5.38, beLat = 51.05 + offset, beLon = 3.72;
        post("nl", "{\"kind\": \"fl\", \"item\": " + trap("nl-" + offset, nlLat, nlLon) + "}");
        String jamPath = JSONObject.quote(PolyUtil.encode(Arrays.asList(new LatLng(nlLat, nlLon + 0.01), new LatLng(nlLat, nlLon + 0.02))));
        post("nl", "{\"kind\": \"v\", \"item\": [[\"jam-" + offset + "\", 0.7, \"\", 6, 0, 0, 1, "
                + jamPath + ", \"\", [], \"\"], [\"A28\", \"Amersfoort\", \"\", \"\"]]}");
        post("be", "{\"kind\": \"fl\", \"item\": " + trap("be-" + offset, beLat, beLon) + "}");

        dropSharedState();
        DrivingCar.allowLocation(app);
        TalririxBaseService.isRunning = false;
        // as on a device: under Robolectric's own fingerprint the config download is skipped and never reports done
        ShadowBuild.setFingerprint("device");
        PreferenceKeys.finishedTutorial1.set(app, true);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = StartMain.awaitNextScreen(launcher);
        foreground = Robolectric.buildService(TalririxBaseService.class, shadowOf(launcher).getNextStartedService()).create();
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class, next).setup().visible().get();
        MapboxMapFragment map = (MapboxMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainMapContainer)
                .getChildFragmentManager().findFragmentById(R.id.mainMapFragmentContainer);
        OverlayManager overlays = MapboxMapFragment.getMapController(map).overlayManager;
        ReportMapOverlay<?> traps = overlay(overlays, SpeedTrapMapOverlay.class), jams = overlay(overlays, TrafficJamMapOverlay.class);

        // the traffic data of the car's country is fetched every 30 s
        assertTrue("no Dutch pins", driveUntil(app, nlLat - 0.01, nlLon,
                () -> holds(traps.getSymbolBottomSource(), nlLat, nlLon) && holds(jams.getLineSource(), nlLat, nlLon + 0.01)));
        assertTrue("no Belgian pin", driveUntil(app, beLat - 0.01, beLon, () -> holds(traps.getSymbolBottomSource(), beLat, beLon)));
        assertTrue("a Dutch pin stayed", !holds(traps.getSymbolBottomSource(), nlLat, nlLon));
    }

    private static void post(String country, String item) throws Exception {
        assertEquals(200, StandInServers.post("http://127.0.0.1:18003/data/" + country, item));
    }

    private static String trap(String id, double latitude, double longitude) {
        return "[[\"" + id + "\", " + JSONObject.quote(PolyUtil.encode(Arrays.asList(new LatLng(latitude, longitude)))) + ", 0, null, 3, 1, \"\", \"\", \"\"], [\"A1\", \"\", \"\"]]";
    }

    private static ReportMapOverlay<?> overlay(OverlayManager overlays, Class<?> type) {
        for (SymbolMapOverlay overlay : overlays.overlays) if (type.isInstance(overlay)) return (ReportMapOverlay<?>) overlay;
        throw new AssertionError("the main map has no " + type.getSimpleName());
    }

    /** Whether a feature of the source, a pin or a line, begins at the place. */
    private static boolean holds(GeoJsonSource source, double latitude, double longitude) {
        for (Feature feature : source.getFeatureCollection().features()) {
            Point point = feature.geometry() instanceof LineString ? ((LineString) feature.geometry()).coordinates().get(0) : (Point) feature.geometry();
            if (Math.abs(point.latitude() - latitude) < 1e-5 && Math.abs(point.longitude() - longitude) < 1e-5) return true;
        }
        return false;
    }

    /** Hands fixes, one a 100 ms, driving east from the place until the map shows what is asked (45 s at most). */
    private static boolean driveUntil(Application app, double latitude, double longitude, BooleanSupplier shown) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 45000, step = 0; System.currentTimeMillis() < end; step++, Thread.sleep(100)) {
            DrivingCar.fix(app, latitude, longitude + step * 0.0003);
            if (shown.getAsBoolean()) return true;
        }
        return false;
    }
}
