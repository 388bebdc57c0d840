package app.trips.db2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import nl.talririx.models.data.talnelio.Trip;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Local storage: a trip is stored at departure, completed at arrival and read back whole. */
@RunWith(RobolectricTestRunner.class)
public class TripsDaoTest {

    /** The DAO is a process-wide singleton: each test gets one on its own fresh database. */
    @org.junit.Before
    public void resetSharedDao() {
        TripsDao.Companion.singletonInstance = null;
        TripsDao.Companion.creator = TripsDaoConstructor.INSTANCE;
    }

    @Test
    public void departedTripIsListedOnlyOnceItArrived() {
        Context context = RuntimeEnvironment.getApplication();
        TripsDao dao = TripsDao.Companion.getInstance(context);
        DateTime departed = new DateTime(2024, 5, 1, 8, 0);
        DateTime arrived = departed.plusMinutes(25);

        ContentValues departure = new ContentValues();
        departure.put("departureLat", 52.1);
        departure.put("departureLong", 5.1);
        departure.put("departedAt", departed.toString());
        dao.insertTrip(departure);
        assertTrue(dao.getAllTrips().isEmpty());

        ContentValues arrival = new ContentValues();
        arrival.put("arrivalLat", 52.3);
        arrival.put("arrivalLong", 4.9);
        arrival.put("arrivedAt", arrived.toString());
        dao.updateTrip(arrival, dao.lastId);

        ArrayList<Trip> trips = dao.getAllTrips();
        assertEquals(1, trips.size());
        Trip trip = trips.get(0);
        assertEquals(52.1, trip.getDepartureLocation().latitude, 1e-9);
        assertEquals(4.9, trip.getArrivalLocation().longitude, 1e-9);
        assertEquals(arrived.getMillis(), trip.getArrivalDateTime().getMillis());
    }
}
