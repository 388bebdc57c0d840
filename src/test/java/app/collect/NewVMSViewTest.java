package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.location.LocationBusHub;
import app.state.LocationHistory;
import landeto.cits.sdk.core.service.CitsStandIn;
import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.views.vms.NewVMSView;

/**
 * The matrix-sign strip on the main screen's map: once the car has driven on, the portal that the
 * C-ITS connection handed to the app's C-ITS service shows one cell per sign (a speed and a red
 * cross); the signs' deletion hides the strip again.
 */
@RunWith(RobolectricTestRunner.class)
public class NewVMSViewTest {
    private final CitsServiceRun run = new CitsServiceRun();

    @After
    public void stop() {
        run.stop();
    }

    private static JSONObject sign(String type, String id, String portal, int lane, boolean deleted) throws Exception {
        return new JSONObject("{\"type\":\"" + type + "\",\"info\":{\"eventID\":\"" + id + "\",\"version\":1,"
                + "\"isDeleted\":" + deleted + ",\"geoJSON\":{\"type\":\"Point\",\"coordinates\":[5.12,52.085]},"
                + "\"laneInfo\":{\"uniformIndex\":" + lane + ",\"maxUniformIndex\":2},"
                + "\"limitKph\":80,\"vms\":{\"commonID\":\"" + portal + "\",\"redRing\":false}}}");
    }

    @Test
    public void thePortalsSignsShowInTheStripAndGo() throws Exception {
        AppCitsService service = run.start(true, app.alerts.PreferenceKeys.citsMatrixEnabled);
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NewVMSView strip = main.findViewById(R.id.newVMSView);
        String portal = "strip-" + System.nanoTime();

        service.citsService.getEventManager().analyzeMessage(sign("VMSSpeedLimit", portal + "-1", portal, 1, false));
        service.citsService.getEventManager().analyzeMessage(sign("VMSLaneClosed", portal + "-2", portal, 2, false));
        LocationBusHub.getBus250M().emit(LocationHistory.pendingLocation);
        assertTrue("no signs shown", CitsStandIn.waitFor(() -> strip.getVisibility() == View.VISIBLE));
        assertEquals(2, strip.getChildCount());

        service.citsService.getEventManager().analyzeMessage(sign("VMSSpeedLimit", portal + "-1", portal, 1, true));
        service.citsService.getEventManager().analyzeMessage(sign("VMSLaneClosed", portal + "-2", portal, 2, true));
        LocationBusHub.getBus250M().emit(LocationHistory.pendingLocation);
        assertTrue("the strip stayed", CitsStandIn.waitFor(() -> strip.getVisibility() == View.GONE));
    }
}
