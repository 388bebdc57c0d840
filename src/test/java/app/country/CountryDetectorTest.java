package app.country;

import static app.location.GpsFix.at;
import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.country2.CountryLookup;
import app.model.enums.UserCountries;

/**
 * Country detection's public call: the geohash cell names the candidate countries, and the bundled
 * borders decide which one holds the location; outside every border the country is unknown.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryDetectorTest {

    @Test
    public void theCountryIsTheOneWhoseBordersHoldTheLocation() {
        CountryDetector detector = CountryDetector.Companion.getInstance(RuntimeEnvironment.getApplication());
        // the supported countries' cells are read in the background
        CountryLookup lookup = CountryLookup.getInstance(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + 10000;
        while (lookup.countries.isEmpty() && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        assertEquals(UserCountries.NETHERLANDS, detector.getCountryForLocation(at(52.37, 4.90)));
        assertEquals(UserCountries.BELGIUM, detector.getCountryForLocation(at(51.23, 2.92)));
        assertEquals(UserCountries.GERMANY, detector.getCountryForLocation(at(52.52, 13.40)));
        // the North Sea, between the two coasts
        assertEquals(37, detector.getCountryForLocation(at(52.5, 3.0)));
    }
}
