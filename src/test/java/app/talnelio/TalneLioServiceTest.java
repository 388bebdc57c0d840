package app.talnelio;

import static app.location.GpsFix.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.location.AppLocationService;
import app.location.DrivingCar;
import app.singleton.Singletons;
import app.state.LocationHistory;
import app.trips.db2.TripsDao;
import app.trips.db2.TripsDaoConstructor;
import h.a.e.earlywarning.BackgroundServiceManagerImpl;
import nl.talririx.models.data.talnelio.PointOfInterest;
import nl.talririx.models.data.talnelio.Routine;
import nl.talririx.models.data.talnelio.TripByPOI;
import nl.talririx.models.eventbuses.RouteSuggestionBus;
import nl.talririx.services.base.TalririxBaseService;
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

    /** Drives home -> work recorded in earlier weeks, each a week apart at this time of day (a few minutes earlier fell on the day before just after midnight). */
    private static void recordedDrives(TripsDao trips, int weeks) {
        for (int week = 1; week <= weeks; week++) {
            DateTime departed = new DateTime().minusWeeks(week);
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
    }

    @Test
    public void tripsFromHomeToWorkPredictWorkWhenStartingAtHome() {
        Context context = RuntimeEnvironment.getApplication();
        TripsDao trips = TripsDao.Companion.getInstance(context);
        recordedDrives(trips, 4);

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

    /** Trips late in the evening form one routine: its window ends at midnight, not past it. */
    @Test
    public void lateTripsToOnePlaceFormOneRoutine() {
        DateTime evening = new DateTime(2026, 12, 16, 23, 20);
        List<Routine> routines = TalneLioService.Companion.buildRoutines(java.util.Arrays.asList(
                new TripByPOI(1, 2, evening, evening.plusMinutes(40)),
                new TripByPOI(1, 2, evening.minusWeeks(1).plusMinutes(20), evening.plusMinutes(60))));
        assertEquals(1, routines.size());
        assertEquals(2, routines.get(0).getTrips().size());
    }

    /**
     * Drives with the foreground service started anew for each in one process, after a session
     * that ended at work: each trip departs from its own session's first fix (not the last one's,
     * nor the fix the real-time bus still holds), so three drives home -> work teach both places
     * and the next start at home predicts work.
     */
    @Test
    public void drivesWithRestartsInOneProcessPredictWork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DrivingCar.allowLocation(app);
        // services an earlier test started hold that test's application
        Singletons.reset(AppLocationService.Companion, AppLocationService.class);
        Singletons.reset(BackgroundServiceManagerImpl.Companion, BackgroundServiceManagerImpl.class);
        LocationHistory.lastBearingLocation = null;
        TripsDao trips = TripsDao.Companion.getInstance(app);
        recordedDrives(trips, 2);

        drive(app, WORK_LAT, WORK_LNG, WORK_LAT, WORK_LNG);
        for (int day = 0; day < 3; day++) {
            drive(app, HOME_LAT, HOME_LNG, WORK_LAT, WORK_LNG);
        }
        int last = trips.lastId;
        ServiceController<TalririxBaseService> next = Robolectric.buildService(TalririxBaseService.class).create();
        fixUntil(app, HOME_LAT, HOME_LNG, () -> trips.lastId != last);
        PointOfInterest predicted = TalneLioService.Companion.getInstance(app).suggestedPOI;
        next.destroy();
        assertNotNull("no destination predicted", predicted);
        assertEquals(WORK_LAT, predicted.getLocation().getLatitude(), 0.001);
    }

    /** Starts the foreground service, drives from the one place to the other, and stops it. */
    private static void drive(Application app, double fromLat, double fromLng, double toLat, double toLng) throws Exception {
        TripsDao trips = TripsDao.Companion.getInstance(app);
        int last = trips.lastId;
        ServiceController<TalririxBaseService> run = Robolectric.buildService(TalririxBaseService.class).create();
        // the prediction stores the trip's departure once it has the session's first fix
        fixUntil(app, fromLat, fromLng, () -> trips.lastId != last);
        fixUntil(app, toLat, toLng, () -> LocationHistory.lastLocation != null && LocationHistory.lastLocation.getLatitude() == toLat);
        run.destroy();
    }

    /** Hands fixes at the place to the location service until the condition holds (10 s at most). */
    private static void fixUntil(Application app, double latitude, double longitude, BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("the fix at " + latitude + "," + longitude + " was not taken", System.currentTimeMillis() < end);
            DrivingCar.fix(app, latitude, longitude);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
