package nl.talririx.validators;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.location.GpsFix;
import ch.hsr.geohash.GeoHash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.reporting.data.bus.BaseReportDataBus;

@RunWith(RobolectricTestRunner.class)
public class DashboardReportsValidatorTest {

    @Test
    public void theOverlayFindsTheCachedReportsAroundTheUserOnly() throws InterruptedException {
        DashboardReportsValidator validator = new DashboardReportsValidator();
        SpeedTrap near = new SpeedTrap();
        near.setGeoHash(GeoHash.withCharacterPrecision(52.3702, 4.8952, 9));
        SpeedTrap far = new SpeedTrap();
        far.setGeoHash(GeoHash.withCharacterPrecision(50.85, 4.35, 9));
        Map<Integer, List<SpeedTrap>> speedTraps = new HashMap<>();
        speedTraps.put(1, Arrays.asList(near, far));

        Location user = GpsFix.at(52.3705, 4.8950);
        // The caches come on the main thread and are taken in on a background thread; the data
        // services of earlier tests may still send theirs, so this one is sent until it is taken in.
        List<BaseReport> found = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 10000; !found.contains(near) && System.currentTimeMillis() < end; ) {
            BaseReportDataBus.getSpeedTrapsCache().emit(speedTraps);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            found = validator.findReports(user);
        }
        // other tests' reports may stay in the shared caches: the far trap must not be among them
        assertTrue(found.contains(near));
        assertFalse(found.contains(far));
    }
}
