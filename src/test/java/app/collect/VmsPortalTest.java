package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alert.NavigationSession;
import app.alert2.AppNotificationServiceProvider;
import app.alerts.CitsHelper;
import app.cits2.VmsPortalManager;
import app.location.LocationBusHub;
import app.state.LocationHistory;
import landeto.cits.sdk.core.service.CitsStandIn;
import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.views.vms.NewVMSView;
import nl.talririx.fmcore.models.data.cits.VMSPortal;
import nl.talririx.fmcore.models.enums.LaneClosedType;
import nl.talririx.fmcore.models.eventbuses.cits.VMSBus;
import rx.Subscription;

/**
 * Matrix signs as the C-ITS connection hands them to the app's C-ITS service: a red cross over the
 * left of two lanes on the portal ahead puts the portal on the VMS bus and raises a left-lane
 * closure; the sign's deletion clears it. On the main screen's map, once the car has driven on, the
 * signs of the portal ahead, posted to the C-ITS stand-in, show in the matrix-sign strip, one cell per
 * sign, and their deletion hides it.
 */
@RunWith(RobolectricTestRunner.class)
public class VmsPortalTest {
    private final CitsServiceRun run = new CitsServiceRun();

    @After
    public void stop() {
        run.stop();
    }

    private static JSONObject sign(String type, String id, String portal, int lane, boolean deleted, double lat) throws Exception {
        return new JSONObject("{\"type\":\"" + type + "\",\"info\":{\"eventID\":\"" + id + "\",\"version\":1,"
                + "\"isDeleted\":" + deleted + ",\"geoJSON\":{\"type\":\"Point\",\"coordinates\":[5.12," + lat + "]},"
                + "\"laneInfo\":{\"uniformIndex\":" + lane + ",\"maxUniformIndex\":2},"
                + "\"limitKph\":80,\"vms\":{\"commonID\":\"" + portal + "\",\"redRing\":false}}}");
    }

    @Test
    public void closedLeftLaneOnThePortalAheadIsRaisedAndCleared() throws Exception {
        AppCitsService service = run.start(true, app.alerts.PreferenceKeys.citsMatrixEnabled);
        AtomicReference<List<VMSPortal>> published = new AtomicReference<>();
        Subscription subscription = VMSBus.getBusVMSPortals().subscribe(portals -> published.set(new ArrayList<>(portals)));
        String portal = "portal-" + System.nanoTime();
        try {
            service.citsService.getEventManager().analyzeMessage(sign("VMSLaneClosed", portal + "-1", portal, 1, false, 52.095));
            service.citsService.getEventManager().analyzeMessage(sign("VMSLaneOpen", portal + "-2", portal, 2, false, 52.095));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            assertEquals(portal, published.get().get(0).commonId);
            assertEquals(1, published.get().get(0).numberOfLanesClosed());
            VmsPortalManager manager = VmsPortalManager.Companion.getInstance(RuntimeEnvironment.getApplication());
            assertNotNull("no lane closure raised", manager.getCurrentLaneClosed());
            assertEquals(LaneClosedType.LEFT_LANE, manager.getCurrentLaneClosed().getLaneClosedType());

            service.citsService.getEventManager().analyzeMessage(sign("VMSLaneClosed", portal + "-1", portal, 1, true, 52.095));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull("the closure stayed", manager.getCurrentLaneClosed());
        } finally {
            subscription.unsubscribe();
            service.citsService.getEventManager().analyzeMessage(sign("VMSLaneOpen", portal + "-2", portal, 2, true, 52.095));
        }
    }

    @Test
    public void thePortalsSignsShowInTheStripAndGo() throws Exception {
        // the session the app registers under (see AppCitsServiceTest)
        String session = CitsHelper.cachedUserId != null ? CitsHelper.cachedUserId : NavigationSession.INSTANCE.getSessionId();
        run.start(true, app.alerts.PreferenceKeys.citsMatrixEnabled);
        MainDrawerActivity main = run.mainScreen();
        assertTrue(CitsStandIn.registered(session));
        NewVMSView strip = main.findViewById(R.id.newVMSView);
        String portal = "strip-" + System.nanoTime();

        // a portal of two signs 550 m ahead of the car (heading north), posted to the C-ITS stand-in
        CitsStandIn.send(session, sign("VMSSpeedLimit", portal + "-1", portal, 1, false, 52.095).toString());
        CitsStandIn.send(session, sign("VMSLaneClosed", portal + "-2", portal, 2, false, 52.095).toString());
        assertTrue("no signs shown", CitsStandIn.waitFor(() -> {
            LocationBusHub.getBus250M().emit(LocationHistory.pendingLocation);
            return strip.getVisibility() == View.VISIBLE;
        }));
        assertEquals(2, strip.getChildCount());

        CitsStandIn.send(session, sign("VMSSpeedLimit", portal + "-1", portal, 1, true, 52.095).toString());
        CitsStandIn.send(session, sign("VMSLaneClosed", portal + "-2", portal, 2, true, 52.095).toString());
        assertTrue("the strip stayed", CitsStandIn.waitFor(() -> {
            LocationBusHub.getBus250M().emit(LocationHistory.pendingLocation);
            return strip.getVisibility() == View.GONE;
        }));
    }

    /** Before the car's first fix: a closure that follows an alerted one is alerted too. */
    @Test
    public void aClosureAfterAnAlertedOneIsAlertedBeforeTheFirstFix() throws Exception {
        // the alert service is held statically: one made in an earlier test reads that test's settings
        java.lang.reflect.Field shared = AppNotificationServiceProvider.class.getDeclaredField("instance");
        shared.setAccessible(true);
        shared.set(null, null);
        AppCitsService service = run.start(false, app.alerts.PreferenceKeys.citsMatrixEnabled);
        LocationHistory.lastLocation = null;
        String portal = "no-fix-" + System.nanoTime();
        for (String each : new String[] {portal + "-a", portal + "-b"}) {
            service.citsService.getEventManager().analyzeMessage(sign("VMSLaneClosed", each + "-1", each, 1, false, 52.095));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(each, AppNotificationServiceProvider.getInstance(RuntimeEnvironment.getApplication()).activeLaneClosed.getId());
            service.citsService.getEventManager().analyzeMessage(sign("VMSLaneClosed", each + "-1", each, 1, true, 52.095));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** An express lane closure that comes before the car's first fix is kept: there is no place yet to measure it from. */
    @Test
    public void anExpressLaneClosureBeforeTheFirstFixIsKept() throws Exception {
        AppCitsService service = run.start(false);
        LocationHistory.lastLocation = null;
        String id = "express-" + System.nanoTime();
        service.citsService.getEventManager().analyzeMessage(sign("ExpressLaneClosed", id, id, 1, false, 52.095));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VmsPortalManager.Companion.getInstance(RuntimeEnvironment.getApplication()).getExpressLaneClosedEvents()
                .stream().anyMatch(event -> id.equals(event.eventID)));
    }
}
