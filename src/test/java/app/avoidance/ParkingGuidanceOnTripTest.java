package app.avoidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import com.vtrafic.app.R;

import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdvice;
import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdviceResponse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import app.alerts.PreferenceKeys;
import app.collect.CitsServiceRun;
import app.dialog.parking.ParkingDestinationReachedDialog;
import app.dialog.parking.ParkingGuidanceTripDialog;
import app.licenseplate.NavigationState;
import app.location.GpsFix;
import app.location.LocationBusHub;
import app.net.StandInServers;
import app.route2.RouteServiceImpl;
import app.route2.RouteStandIn;
import app.singleton.Singletons;
import app.tasks.factory.FlitsBackgroundService;
import landeto.cits.sdk.core.service.CitsStandIn;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.parking.ParkingActivity;

/**
 * Parking guidance on a trip: when the advised parking is almost full, the guidance task's answer
 * handler proposes a free one, and the main screen asks the driver in the on-trip dialog (near the
 * destination the task asks the C-ITS stand-in, stubs/servers/cits.py, again); at the destination of
 * a route, the main screen offers to start parking.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingGuidanceOnTripTest {

    private static JSONObject parking(String name, int occupied) throws Exception {
        return new JSONObject("{\"parking\":{\"name\":[{\"lang\":\"nl\",\"text\":\"" + name + "\"}],"
                + "\"space\":{\"capacity\":{\"total\":100,\"operational\":100,\"occupied\":" + occupied + "}}}}");
    }

    @Test
    public void anAlmostFullParkingIsSwitchedForAFreeOneOnTheMainScreen() throws Exception {
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ParkingsTripAdvice followed = new ParkingsTripAdvice(parking("Garage Centrum", 98));
        ParkingsTripAdviceResponse answer = new ParkingsTripAdviceResponse(new JSONObject().put("reason", "")
                .put("parkings", new org.json.JSONArray().put(parking("Garage Centrum", 98)).put(parking("Garage Noord", 40))));

        new AdviceResponseHandler(new ParkingGuidanceTask(main, null), followed).invoke(answer);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ParkingGuidanceTripDialog);
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.busy_at_parking), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("Garage Noord", ((TextView) dialog.findViewById(R.id.subContent)).getText().toString());
        dialog.findViewById(R.id.closeBtn).performClick();
        assertFalse(dialog.isShowing());
    }

    /** A closed parking (no space in operation) among the answers is passed over for a free one. */
    @Test
    public void aClosedParkingIsPassedOverForAFreeOne() throws Exception {
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject closed = new JSONObject("{\"parking\":{\"name\":[{\"lang\":\"nl\",\"text\":\"Garage Oost\"}],"
                + "\"space\":{\"capacity\":{\"total\":100,\"operational\":0,\"occupied\":0}}}}");
        ParkingsTripAdviceResponse answer = new ParkingsTripAdviceResponse(new JSONObject().put("reason", "")
                .put("parkings", new org.json.JSONArray().put(parking("Garage Centrum", 98)).put(closed).put(parking("Garage Noord", 40))));

        new AdviceResponseHandler(new ParkingGuidanceTask(main, null), new ParkingsTripAdvice(parking("Garage Centrum", 98))).invoke(answer);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Garage Noord", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.subContent)).getText().toString());
    }

    // Robolectric keeps the choreographer's paused state from test to test.
    @After
    public void framesRunAgain() {
        ShadowChoreographer.setPaused(false);
    }

    private final CitsServiceRun cits = new CitsServiceRun();

    @After
    public void stopTheTrip() {
        NavigationState.lastLocationPair = null;
        NavigationState.parkingTripAdvice = null;
        RouteServiceImpl.getInstance(RuntimeEnvironment.getApplication()).onStop();
        Singletons.reset(ParkingGuidanceTask.companion, ParkingGuidanceTask.class);
        Singletons.reset(FlitsBackgroundService.notificationHolder, FlitsBackgroundService.class);
        cits.stop();
    }

    @Test
    public void nearTheDestinationTheServerIsAskedAgainAndAParkingNoLongerOfferedIsSwitched() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the guidance task and the service that runs it are made once per JVM: make them on this application
        Singletons.reset(ParkingGuidanceTask.companion, ParkingGuidanceTask.class);
        Singletons.reset(FlitsBackgroundService.notificationHolder, FlitsBackgroundService.class);
        // a destination of this run's own, 2-3 km north of the car at Domplein (the stand-in keeps every parking)
        long run = System.nanoTime() / 1000;
        double latitude = 52.1107 + run % 1000 / 100000.0, longitude = 5.1214 + run / 1000 % 1000 / 100000.0;
        String id = "on-trip-" + run;
        assertEquals(200, StandInServers.postGarage(id, 50, 100, latitude, longitude + 0.0005));
        // as the route choice leaves it: the destination and the parking advised there, which the server no longer offers
        NavigationState.lastLocationPair = new kotlin.Pair<>(GpsFix.at(latitude, longitude), "Destination " + id);
        NavigationState.parkingTripAdvice = new ParkingsTripAdvice(new JSONObject("{\"parking\":{\"parkingID\":\"" + id + "-full\"}}"));
        cits.start(false, PreferenceKeys.extraParkingGuidance);
        RouteServiceImpl.getInstance(context).startRoute(RouteStandIn.routes(context, 52.0907, 5.1214, latitude, longitude, "Destination " + id).get(0));
        cits.mainScreen();

        // a minute into the trip, the car is within 10 km of the destination
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        LocationBusHub.getBus25M().emit(GpsFix.at(52.0907, 5.1214));

        assertTrue("no on-trip proposal", CitsStandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ParkingGuidanceTripDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Garage " + id, ((TextView) dialog.findViewById(R.id.subContent)).getText().toString());
    }

    @Test
    public void reachingTheDestinationOfARouteOffersParking() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceKeys.parkingEnabled.set(context, true);
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().visible().get();
        RouteServiceImpl.getInstance(context).startRoute(RouteStandIn.routesToUtrecht(context).get(0));

        // The car arrives at Utrecht Centraal. Frames wait for the clock, which the test moves on
        // in small steps, so that the dialog's 15-second countdown does not run out at once.
        ShadowChoreographer.setPaused(true);
        Location there = new Location("gps");
        there.setLatitude(52.0894);
        there.setLongitude(5.1101);
        LocationBusHub.getBusRealTime().emit(there);
        for (long end = System.currentTimeMillis() + 5000; !(ShadowDialog.getLatestDialog() instanceof ParkingDestinationReachedDialog)
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ParkingDestinationReachedDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.startParkingButton).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ParkingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("OpenParkingLocationFragment", opened.getAction());
    }
}
