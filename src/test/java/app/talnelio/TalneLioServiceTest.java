package app.talnelio;

import static app.location.GpsFix.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.singleton.Singletons;
import app.state.LocationHistory;
import app.trips.db2.TripsDao;
import app.trips.db2.TripsDaoConstructor;
import nl.talririx.models.data.talnelio.PointOfInterest;
import nl.talririx.models.eventbuses.RouteSuggestionBus;
import rx.Subscription;

/**
 * Destination prediction as the background service manager runs it: from recorded trips it finds
 * the places the user drives between, and at the next start from one of them it publishes the
 * usual destination.
 */
@RunWith(RobolectricTestRunner.class)
public class TalneLioServiceTest {

    private static final double HOME_LAT = 52.0907, HOME_LNG = 5.1214;
    private static final double WORK_LAT = 52.3676, WORK_LNG = 4.9041;

    private Subscription subscription;

    @After
    public void tearDown() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        LocationHistory.lastBearingLocation = null;
    }

    /** The DAO is a process-wide singleton: each test gets one on its own fresh database. */
    @org.junit.Before
    public void resetSharedDao() {
        TripsDao.Companion.singletonInstance = null;
        TripsDao.Companion.creator = TripsDaoConstructor.INSTANCE;
        // the service too: one the background services built in an earlier test holds that test's DAO
        Singletons.reset(TalneLioService.Companion, TalneLioService.class);
    }

    @Test
    public void tripsFromHomeToWorkPredictWorkWhenStartingAtHome() {
        Context context = RuntimeEnvironment.getApplication();
        TripsDao trips = TripsDao.Companion.getInstance(context);
        // four drives home -> work, each a week apart at about this time of day
        for (int week = 1; week <= 4; week++) {
            DateTime departed = new DateTime().minusWeeks(week).minusMinutes(week);
            ContentValues departure = new ContentValues();
            departure.put("departureLat", HOME_LAT);
            departure.put("departureLong", HOME_LNG);
            departure.put("departedAt", departed.toString());
            trips.insertTrip(departure);
            ContentValues arrival = new ContentValues();
            arrival.put("arrivalLat", WORK_LAT);
            arrival.put("arrivalLong", WORK_LNG);
            arrival.put("arrivedAt", departed.plusMinutes(40).toString());
            trips.updateTrip(arrival, trips.lastId);
        }

        List<PointOfInterest> predictions = new ArrayList<>();
        subscription = RouteSuggestionBus.getBusTalneLio().subscribe(predictions::add);
        LocationHistory.lastBearingLocation = at(HOME_LAT, HOME_LNG);
        TalneLioService service = TalneLioService.Companion.getInstance(context);

        // first drive: the recorded trips are clustered into places
        service.start();
        service.stop();
        assertNotNull(service.allPOIs);
        assertEquals(2, service.allPOIs.size());

        // next start at home: work is the predicted destination
        service.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(service.suggestedPOI);
        assertEquals(WORK_LAT, service.suggestedPOI.getLocation().getLatitude(), 0.001);
        assertEquals(service.suggestedPOI, predictions.get(predictions.size() - 1));
        service.stop();
    }
}
