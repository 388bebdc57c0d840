package app.collect;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.location.LocationBusHub;
import app.state.LocationHistory;
import landeto.cits.sdk.core.service.CitsStandIn;
import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.views.vms.NewVMSView;

/**
 * The matrix-sign strip on the main screen's map redraws the portal it shows when one of its signs
 * changes: the speed on the portal's sign goes from 80 to 100, and the strip shows 100.
 */
@RunWith(RobolectricTestRunner.class)
public class VmsStripRedrawTest {
    private final CitsServiceRun run = new CitsServiceRun();

    @After
    public void stop() {
        run.stop();
    }

    private static JSONObject speedSign(String id, String portal, int speed, boolean deleted) throws Exception {
        return new JSONObject("{\"type\":\"VMSSpeedLimit\",\"info\":{\"eventID\":\"" + id + "\",\"version\":1,"
                + "\"isDeleted\":" + deleted + ",\"geoJSON\":{\"type\":\"Point\",\"coordinates\":[5.12,52.094]},"
                + "\"laneInfo\":{\"uniformIndex\":1,\"maxUniformIndex\":1},"
                + "\"limitKph\":" + speed + ",\"vms\":{\"commonID\":\"" + portal + "\",\"redRing\":false}}}");
    }

    private static String shownSpeed(NewVMSView strip) {
        View cell = strip.getChildAt(0);
        return cell == null ? null : ((TextView) cell.findViewById(R.id.vmsSpeedTv)).getText().toString();
    }

    @Test
    public void aChangedSignRedrawsTheShownPortal() throws Exception {
        AppCitsService service = run.start(true, app.alerts.PreferenceKeys.citsMatrixEnabled);
        MainDrawerActivity main = run.mainScreen();
        NewVMSView strip = main.findViewById(R.id.newVMSView);
        String portal = "redraw-" + System.nanoTime();
        try {
            service.citsService.getEventManager().analyzeMessage(speedSign(portal + "-1", portal, 80, false));
            LocationBusHub.getBus250M().emit(LocationHistory.pendingLocation);
            assertTrue("no sign shown", CitsStandIn.waitFor(() -> "80".equals(shownSpeed(strip))));

            service.citsService.getEventManager().analyzeMessage(speedSign(portal + "-1", portal, 100, false));
            LocationBusHub.getBus250M().emit(LocationHistory.pendingLocation);
            assertTrue("the strip kept the old sign", CitsStandIn.waitFor(() -> "100".equals(shownSpeed(strip))));
        } finally {
            service.citsService.getEventManager().analyzeMessage(speedSign(portal + "-1", portal, 100, true));
        }
    }
}
