package nl.talririx.services.parking;

import static nl.talririx.services.parking.ParkingStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.alert.PreferenceKeys;
import app.singleton.Singletons;
import app.trip.updates.AlertPlayer;
import core.app.common.extensions.helpers.AppHelpers;
import kotlin.Unit;
import nl.talririx.models.data.parking.Parking4411Result;
import nl.talririx.services.parking.model.common.Parking4411LicensePlate;
import nl.talririx.services.parking.model.common.Parking4411Location;
import nl.talririx.services.parking.model.common.Parking4411Session;

/**
 * The parking service against the parking stand-in (stubs/servers/parking.py): a logged-in
 * driver whose customer pays by SEPA starts a session at a zone code with a license plate, and
 * stops it; the stopped session comes back with its end time. A card that the gateway refuses is
 * reported as not set.
 */
@RunWith(RobolectricTestRunner.class)
public class Parking4411ServiceTest {

    // The service keeps the application it was made with, and each test gets a new application.
    @Before
    @After
    public void forgetTheService() {
        Singletons.reset(Parking4411Service.Companion, Parking4411Service.class);
    }

    @Test
    public void startsAndStopsASessionAtAZoneCode() throws Exception {
        String token = new ParkingStandIn().register();
        String zoneCode = ParkingStandIn.payBySepaAndPickAZone(token);

        // No screen is open: the parking API is pointed at its configured host from the app's start.
        Context context = RuntimeEnvironment.getApplication();
        Parking4411Api.INSTANCE.saveOAuthToken(context, token);
        Parking4411Service service = Parking4411Service.Companion.getInstance(context);
        // a trip session runs, as the launcher starts it: the session's trip data counts the parking
        AlertPlayer.companion.start(context);

        AtomicReference<Boolean> started = new AtomicReference<>();
        AtomicReference<Parking4411Session> running = new AtomicReference<>();
        service.startParkingSession(zoneCode, null, new Parking4411LicensePlate("12ABC3", "", true, null), null, ok -> {
            started.set(ok);
            // The session as started: the fetch that follows at once may answer within the same looper run.
            running.set(service.getActiveParkingSession());
            return Unit.INSTANCE;
        });
        assertTrue("start answered", waitFor(() -> started.get() != null));
        assertTrue(started.get());
        assertNotNull(running.get());
        assertEquals(zoneCode, running.get().getDetails().getLocationCode());
        // A started session is fetched again from the server at once; its copy replaces the local one.
        assertTrue("refreshed", waitFor(() -> service.getActiveParkingSession() != running.get()));
        // Then the polling waits its minute: no further fetch follows at once.
        Parking4411Session refreshed = service.getActiveParkingSession();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertSame("fetched again without pause", refreshed, service.getActiveParkingSession());
        assertEquals("the fetch counted the start again", 1, PreferenceKeys.sessionTripData.get(context).getParkingStarted());

        AtomicReference<Parking4411Session> stopped = new AtomicReference<>();
        service.stopCurrentParkingSession((ok, session) -> {
            stopped.set(session);
            return Unit.INSTANCE;
        });
        assertTrue("stopped", waitFor(() -> stopped.get() != null && service.getActiveParkingSession() == null));
        assertNotNull(stopped.get().getTimeStop());
        assertTrue("no parking time", PreferenceKeys.sessionTripData.get(context).getParkingTimeInSeconds() > 0);
    }

    @Test
    public void aSessionStartedAtALocationKeepsItWhenFetchedAgain() throws Exception {
        String token = new ParkingStandIn().register();
        String zoneCode = ParkingStandIn.payBySepaAndPickAZone(token);
        Context context = RuntimeEnvironment.getApplication();
        Parking4411Api.INSTANCE.saveOAuthToken(context, token);
        Parking4411Service service = Parking4411Service.Companion.getInstance(context);
        Parking4411Location place = new Parking4411Location(null, 1, zoneCode, zoneCode, null, null, "", 52.37, 4.89, null, null, zoneCode);

        AtomicReference<Parking4411Session> running = new AtomicReference<>();
        service.startParkingSession(zoneCode, null, new Parking4411LicensePlate("34DEF5", "", true, null), place, ok -> {
            running.set(service.getActiveParkingSession());
            return Unit.INSTANCE;
        });
        assertTrue("started", waitFor(() -> running.get() != null));
        // The fetch that follows at once brings the server's copy, which carries no location.
        assertTrue("refreshed", waitFor(() -> service.getActiveParkingSession() != running.get()));
        assertSame(place, service.getActiveParkingSessionLocation());

        // Ended, so that no fetch of it goes on after the test.
        service.stopCurrentParkingSession((ok, session) -> Unit.INSTANCE);
        assertTrue("stopped", waitFor(() -> service.getActiveParkingSession() == null));
    }

    @Test
    public void aCardTheGatewayRefusesIsReportedAsNotSet() throws Exception {
        String token = new ParkingStandIn().register();
        Context context = RuntimeEnvironment.getApplication();
        Parking4411Api.INSTANCE.saveOAuthToken(context, token);
        app.alerts.PreferenceKeys.customerNumber.putString(context, AppHelpers.encryptString(ParkingStandIn.customerOf(token)));

        // A mistyped number (its check digit is wrong): the gateway refuses the card.
        AtomicReference<Parking4411Result<String>> result = new AtomicReference<>();
        Parking4411Api.INSTANCE.setCreditcard(context, null, "4111 1111 1111 1112", "J. DRIVER", "12/30", "123", it -> {
            result.set(it);
            return Unit.INSTANCE;
        });
        assertTrue("answered", waitFor(() -> result.get() != null));
        assertFalse(result.get().getResponseStatus().isSuccess());
    }
}
