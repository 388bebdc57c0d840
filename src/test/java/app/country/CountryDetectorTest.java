package app.country;

import static app.location.GpsFix.at;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.country2.CountryLookup;
import app.geohash.GeoHashService;
import app.location.AppLocationService;
import app.location.DrivingCar;
import app.model.enums.UserCountries;
import app.singleton.Singletons;
import app.state.RouteIds;
import h.a.e.earlywarning.BackgroundServiceManagerImpl;
import nl.talririx.services.base.TalririxBaseService;

/**
 * Country detection's public call: the geohash cell names the candidate countries, and the bundled
 * borders decide which one holds the location; outside every border the country is unknown.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryDetectorTest {

    @Test
    public void theCountryIsTheOneWhoseBordersHoldTheLocation() {
        CountryDetector detector = CountryDetector.Companion.getInstance(RuntimeEnvironment.getApplication());
        waitForTheSupportedCountries();
        assertEquals(UserCountries.NETHERLANDS, detector.getCountryForLocation(at(52.37, 4.90)));
        assertEquals(UserCountries.BELGIUM, detector.getCountryForLocation(at(51.23, 2.92)));
        assertEquals(UserCountries.GERMANY, detector.getCountryForLocation(at(52.52, 13.40)));
        // the North Sea, between the two coasts
        assertEquals(37, detector.getCountryForLocation(at(52.5, 3.0)));
    }

    /**
     * The detector as the foreground service starts it, fed a driving car's fixes: each city near
     * the borders of the Netherlands sets its own country, and a place within two kilometres of a
     * neighbour's border (Kerkrade, by Germany) names that neighbour as bordering.
     */
    @Test
    public void fixesNearTheBordersSetTheCountryTheCarIsIn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        DrivingCar.allowLocation(app);
        // shared services: build them on this test's application
        Singletons.reset(CountryDetector.Companion, CountryDetector.class);
        Singletons.reset(GeoHashService.Companion, GeoHashService.class);
        Singletons.reset(AppLocationService.Companion, AppLocationService.class);
        Singletons.reset(BackgroundServiceManagerImpl.Companion, BackgroundServiceManagerImpl.class);
        ServiceController<TalririxBaseService> controller = Robolectric.buildService(TalririxBaseService.class).create();
        try {
            waitForTheSupportedCountries();
            drive(app, "Eindhoven", 51.441, 5.478, UserCountries.NETHERLANDS);
            drive(app, "Antwerp", 51.219, 4.402, UserCountries.BELGIUM);
            drive(app, "Maastricht", 50.851, 5.691, UserCountries.NETHERLANDS);
            drive(app, "Liège", 50.633, 5.567, UserCountries.BELGIUM);
            drive(app, "Aachen", 50.776, 6.084, UserCountries.GERMANY);
            drive(app, "Kerkrade", 50.866, 6.063, UserCountries.NETHERLANDS, UserCountries.GERMANY);
            drive(app, "Hasselt", 50.931, 5.338, UserCountries.BELGIUM);
            drive(app, "Venlo", 51.370, 6.168, UserCountries.NETHERLANDS);
            drive(app, "Kleve", 51.789, 6.139, UserCountries.GERMANY);
            drive(app, "Enschede", 52.221, 6.895, UserCountries.NETHERLANDS);
            drive(app, "Münster", 51.960, 7.626, UserCountries.GERMANY);
            drive(app, "Groningen", 53.219, 6.566, UserCountries.NETHERLANDS);
            drive(app, "Luxembourg", 49.611, 6.130, UserCountries.LUXEMBOURG);
            drive(app, "Lille", 50.629, 3.057, UserCountries.FRANCE);
        } finally {
            controller.destroy();
        }
    }

    /** Drives north through the place, a fix each 33 m, until the country and the bordering ones are set (at most 60 fixes). */
    private static void drive(Application app, String place, double latitude, double longitude, int country, Integer... bordering)
            throws InterruptedException {
        Set<Integer> near = new HashSet<>(Arrays.asList(bordering));
        for (int i = 0; i < 60 && !(RouteIds.currentId == country && near.equals(RouteIds.ids)); i++) {
            DrivingCar.fix(app, latitude + i * 0.0003, longitude);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(place, UserCountries.getCountryCode(country), UserCountries.getCountryCode(RouteIds.currentId));
        assertEquals(place, near, RouteIds.ids);
    }

    /** The supported countries' cells are read in the background. */
    private static void waitForTheSupportedCountries() {
        CountryLookup lookup = CountryLookup.getInstance(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + 10000;
        while (lookup.countries.isEmpty() && System.currentTimeMillis() < end) {
            Thread.yield();
        }
    }
}
