package app.trip.updates;

import static org.junit.Assert.assertEquals;

import nl.talririx.fmcore.models.data.tripdata.TripData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Trip counters: the session's running totals are copied into the session's trip data. */
@RunWith(RobolectricTestRunner.class)
public class TripCountersTest {

    @Test
    public void distanceAndTimeDrivenAreCopiedFromTheTracker() {
        // The session record as PreferenceKeys.sessionTripData starts it: every field at its default.
        TripData tripData = new TripData(null, null, null, null, null, null, 0, 0, 0, 0, 0L, 0, 0, 0L, 0L, 0, 0, 0L, null, null, 0, 0, 0x3fffff, null);
        TripTracker.distanceMeters = 12_600f;
        TripTracker.timeDrivenMs = 90_000L;

        KmDrivenUpdater.instance.invoke(tripData);
        TimeDrivenUpdater.instance.invoke(tripData);

        assertEquals(13, tripData.getKmDriven());
        assertEquals(90L, tripData.getTimeDrivenInSeconds());
    }
}
