package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.robolectric.Shadows.shadowOf;

import app.cits2.VmsPortalManager;
import app.singleton.Singletons;
import app.state.LocationHistory;
import h.a.e.earlywarning.BackgroundServiceManagerImpl;
import nl.talririx.fmcore.models.data.cits.VMSPortal;
import nl.talririx.fmcore.models.enums.LaneClosedType;
import nl.talririx.fmcore.models.eventbuses.cits.VMSBus;
import nl.talririx.services.base.TalririxBaseService;
import rx.Subscription;

/**
 * Matrix signs as the C-ITS connection hands them to the app's C-ITS service: a red cross over the
 * left of two lanes on the portal ahead puts the portal on the VMS bus and raises a left-lane
 * closure; the sign's deletion clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class VmsPortalTest {
    private ServiceController<TalririxBaseService> controller;

    @After
    public void stop() {
        if (controller != null) controller.destroy();
        LocationHistory.lastLocation = null;
        LocationHistory.pendingLocation = null;
        Singletons.reset(AppCitsService.Companion, AppCitsService.class);
        Singletons.reset(BackgroundServiceManagerImpl.Companion, BackgroundServiceManagerImpl.class);
    }

    private static JSONObject sign(String type, String id, String portal, int lane, boolean deleted) throws Exception {
        return new JSONObject("{\"type\":\"" + type + "\",\"info\":{\"eventID\":\"" + id + "\",\"version\":1,"
                + "\"isDeleted\":" + deleted + ",\"geoJSON\":{\"type\":\"Point\",\"coordinates\":[5.12,52.095]},"
                + "\"laneInfo\":{\"uniformIndex\":" + lane + ",\"maxUniformIndex\":2},"
                + "\"vms\":{\"commonID\":\"" + portal + "\",\"redRing\":false}}}");
    }

    @Test
    public void closedLeftLaneOnThePortalAheadIsRaisedAndCleared() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        Singletons.reset(AppCitsService.Companion, AppCitsService.class);
        Singletons.reset(BackgroundServiceManagerImpl.Companion, BackgroundServiceManagerImpl.class);
        app.alerts.PreferenceKeys.citsEnabled.putBoolean(context, true);
        app.alerts.PreferenceKeys.citsMatrixEnabled.putBoolean(context, true);
        app.alert.PreferenceKeys.citsBaseUrl.putString(context, "LOCAL_STAND_IN");
        Location here = new Location("gps");
        here.setLatitude(52.09);
        here.setLongitude(5.12);
        LocationHistory.lastLocation = here;
        LocationHistory.pendingLocation = here;
        controller = Robolectric.buildService(TalririxBaseService.class).create();
        AppCitsService service = AppCitsService.Companion.getInstance(context);
        AtomicReference<List<VMSPortal>> published = new AtomicReference<>();
        Subscription subscription = VMSBus.getBusVMSPortals().subscribe(portals -> published.set(new ArrayList<>(portals)));
        String portal = "portal-" + System.nanoTime();
        try {
            service.citsService.getEventManager().analyzeMessage(sign("VMSLaneClosed", portal + "-1", portal, 1, false));
            service.citsService.getEventManager().analyzeMessage(sign("VMSLaneOpen", portal + "-2", portal, 2, false));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            assertEquals(portal, published.get().get(0).commonId);
            assertEquals(1, published.get().get(0).numberOfLanesClosed());
            VmsPortalManager manager = VmsPortalManager.Companion.getInstance(context);
            assertNotNull("no lane closure raised", manager.getCurrentLaneClosed());
            assertEquals(LaneClosedType.LEFT_LANE, manager.getCurrentLaneClosed().getLaneClosedType());

            service.citsService.getEventManager().analyzeMessage(sign("VMSLaneClosed", portal + "-1", portal, 1, true));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull("the closure stayed", manager.getCurrentLaneClosed());
        } finally {
            subscription.unsubscribe();
            service.citsService.getEventManager().analyzeMessage(sign("VMSLaneOpen", portal + "-2", portal, 2, true));
        }
    }
}
