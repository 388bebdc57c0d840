package nl.talririx.controllers.fragments.parking.general;

import static nl.talririx.services.parking.ParkingStandIn.post;
import static nl.talririx.services.parking.ParkingStandIn.shown;
import static nl.talririx.services.parking.ParkingStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.vtrafic.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.list.ListItem;
import nl.talririx.controllers.activities.parking.ParkingActivity;
import nl.talririx.models.listitems.parking.ParkingHistoryDateListItem;
import nl.talririx.models.listitems.parking.ParkingHistoryEntryListItem;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.ParkingStandIn;

/**
 * Parking history against the parking stand-in (stubs/servers/parking.py): from the parking home,
 * the history row lists the driver's stopped sessions under their day.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingHistoryFragmentTest {

    @Test
    public void theHomesHistoryRowListsTheStoppedSessions() throws Exception {
        String token = new ParkingStandIn().register();
        String zoneCode = ParkingStandIn.payBySepaAndPickAZone(token);
        int session = new JSONObject(post("/parking/sessions", "location=" + zoneCode + "&licenseplate=12ABC3", token))
                .getJSONObject("content").getInt("id");
        post("/parking/sessions/" + session, "", token);

        Context context = RuntimeEnvironment.getApplication();
        Parking4411Api.INSTANCE.saveOAuthToken(context, token);
        ParkingActivity activity = Robolectric.buildActivity(ParkingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.parkingHistoryBtn).findViewById(R.id.mainLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof ParkingHistoryFragment);
        ParkingHistoryFragment history = (ParkingHistoryFragment) shown(activity);

        assertTrue("history loaded", waitFor(() -> !history.recyclerViewAdapter.items.isEmpty()));
        ListItem first = history.recyclerViewAdapter.items.get(0);
        assertTrue(first instanceof ParkingHistoryDateListItem);
        ListItem entry = history.recyclerViewAdapter.items.get(1);
        assertEquals(session, ((ParkingHistoryEntryListItem) entry).getParkingSession().getId());
        Parking4411Api.INSTANCE.saveOAuthToken(context, null);
    }
}
