package app.avoidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.vtrafic.app.R;

import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdvice;
import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdviceResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.parking.ParkingGuidanceTripDialog;
import nl.talririx.controllers.activities.main.MainDrawerActivity;

/**
 * Parking guidance on a trip: when the advised parking is almost full, the guidance task's answer
 * handler proposes a free one, and the main screen asks the driver in the on-trip dialog.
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
}
