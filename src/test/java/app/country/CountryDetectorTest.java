package app.country;

import static app.location.GpsFix.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import app.achievement.AchievementManager;
import app.country2.CountryLookup;
import app.geohash.GeoHashService;
import app.location.AppLocationService;
import app.location.DrivingCar;
import app.model.enums.UserCountries;
import app.singleton.Singletons;
import app.state.RouteIds;
import h.a.e.earlywarning.BackgroundServiceManagerImpl;
import nl.talririx.fmcore.data.model.achievement.Achievement;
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

    /** The foreground service as the program starts it, with the shared services built on this test's application. */
    private static ServiceController<TalririxBaseService> startService(Application app) {
        DrivingCar.allowLocation(app);
        Singletons.reset(CountryDetector.Companion, CountryDetector.class);
        Singletons.reset(GeoHashService.Companion, GeoHashService.class);
        Singletons.reset(AppLocationService.Companion, AppLocationService.class);
        Singletons.reset(BackgroundServiceManagerImpl.Companion, BackgroundServiceManagerImpl.class);
        return Robolectric.buildService(TalririxBaseService.class).create();
    }

    /**
     * The detector as the foreground service starts it, fed a driving car's fixes: each city near
     * the borders of the Netherlands sets its own country, and a place within two kilometres of a
     * neighbour's border (Kerkrade, by Germany) names that neighbour as bordering.
     */
    @Test
    public void fixesNearTheBordersSetTheCountryTheCarIsIn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<TalririxBaseService> controller = startService(app);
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

    /**
     * The detector as the foreground service starts it: each city sets its own province (RouteIds.tag);
     * the cities follow in an order where each one's province differs from the one before, so a
     * stale tag fails. Every province driven through counts for the achievements.
     */
    @Test
    public void eachCityDrivenThroughSetsItsOwnProvince() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        RouteIds.tag = null; // the province another test's drive left
        ServiceController<TalririxBaseService> controller = startService(app);
        Object[][] cities = {
                {"Groningen", 53.2194, 6.5665, "NL-GR"}, {"Assen", 52.9925, 6.5649, "NL-DR"},
                {"Leeuwarden", 53.2012, 5.7999, "NL-FR"}, {"Lelystad", 52.5185, 5.4714, "NL-FL"},
                {"Zwolle", 52.5168, 6.0830, "NL-OV"}, {"Apeldoorn", 52.2112, 5.9699, "NL-GE"},
                {"Almere", 52.3508, 5.2647, "NL-FL"}, {"Hilversum", 52.2292, 5.1669, "NL-NH"},
                {"Utrecht", 52.0907, 5.1214, "NL-UT"}, {"Amsterdam", 52.3731, 4.8926, "NL-NH"},
                {"Rotterdam", 51.9225, 4.4792, "NL-ZH"}, {"Haarlem", 52.3812, 4.6370, "NL-NH"},
                {"Den Haag", 52.0799, 4.3113, "NL-ZH"}, {"Middelburg", 51.4988, 3.6136, "NL-ZE"},
                {"Den Bosch", 51.6886, 5.3037, "NL-NB"}, {"Nijmegen", 51.8475, 5.8625, "NL-GE"},
                {"Venlo", 51.3704, 6.1724, "NL-LI"}, {"Arnhem", 51.9851, 5.8987, "NL-GE"},
                {"Eindhoven", 51.4381, 5.4752, "NL-NB"}, {"Maastricht", 50.8514, 5.6910, "NL-LI"},
                {"Hasselt", 50.9307, 5.3378, "BE-VLI"}, {"Liège", 50.6412, 5.5718, "BE-WLG"},
                {"Arlon", 49.6833, 5.8167, "BE-WLX"}, {"Namur", 50.4669, 4.8675, "BE-WNA"},
                {"Wavre", 50.7167, 4.6011, "BE-WBR"}, {"Leuven", 50.8789, 4.7006, "BE-VBR"},
                {"Brussels", 50.8467, 4.3525, "BE-BRU"}, {"Mons", 50.4542, 3.9523, "BE-WHT"},
                {"Ghent", 51.0543, 3.7174, "BE-VOV"}, {"Bruges", 51.2093, 3.2247, "BE-VWV"},
                {"Antwerp", 51.2194, 4.4025, "BE-VAN"}};
        try {
            waitForTheSupportedCountries();
            for (Object[] city : cities) {
                for (int i = 0; i < 60 && !city[3].equals(RouteIds.tag); i++) {
                    DrivingCar.fix(app, (double) city[1] + i * 0.0003, (double) city[2]);
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                assertEquals((String) city[0], city[3], RouteIds.tag);
            }
            // the achievements for driving in every Dutch and every Belgian province; the last
            // province is stored in the background just after its tag is set
            for (Achievement province : AchievementManager.getInstance(app).achievements.subList(1, 3)) {
                long end = System.currentTimeMillis() + 5000;
                while (!province.isAchieved(app) && System.currentTimeMillis() < end) {
                    Thread.sleep(20);
                }
                assertTrue(province.getId(), province.isAchieved(app));
            }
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
