package h.a.d.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alerts.PreferenceKeys;
import app.location.GpsFix;
import ch.hsr.geohash.GeoHash;
import nl.talririx.models.data.fcd.ProjectFcdCollector;

/** Project FCD: the collectors come from the downloaded project list and switch on inside their geohash cells. */
@RunWith(RobolectricTestRunner.class)
public class FcdCollectorManagerTest {

    @Test
    public void projectListLoadsCollectorsThatSwitchOnInTheirArea() {
        Application app = RuntimeEnvironment.getApplication();
        // as the driving task set builds it
        ContextFcdCollectorManager fcd = new ContextFcdCollectorManager(app);
        assertTrue(fcd.collectors.isEmpty());

        String cell = GeoHash.withCharacterPrecision(52.0907, 5.1214, 7).toBase32();
        PreferenceKeys.secondFcd.putString(app, "[{\"NAME\":\"a12\",\"INT\":5,\"GEOHASHES\":[\"" + cell + "\"]}]");
        assertEquals("the project list was not loaded", 1, fcd.collectors.size());
        ProjectFcdCollector collector = fcd.collectors.iterator().next();

        Location outside = GpsFix.at(51.4416, 5.4697);
        fcd.updateActiveState(outside);
        assertFalse(collector.isActive);

        Location inside = GpsFix.at(52.0907, 5.1214);
        fcd.updateActiveState(inside);
        assertTrue("the collector did not switch on in its area", collector.isActive);
        fcd.stop();
        assertTrue(fcd.collectors.isEmpty());
    }
}
