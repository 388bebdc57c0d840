package h.a.e.lfk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import androidx.appcompat.app.AlertDialog;

import com.vtrafic.app.R;

import app.alert.PreferenceKeys;
import app.dialog.lfk.LfkSentDialog;
import app.location.GpsFix;
import app.state.LocationHistory;
import nl.talririx.controllers.activities.login.LoginActivityTest;
import nl.talririx.controllers.activities.route.RouteActivity;
import nl.talririx.controllers.fragments.route.RouteSelectFragment;
import nl.talririx.fmcore.models.data.destinations.Destination;

/**
 * Tunnel vouchers as the route screen uses them: a route through the Kennedy tunnel asks the voucher
 * API (the account stand-in, stubs/servers/account.py) for vouchers, plans the alternative via the
 * direction's points, and on start offers the voucher, which is sent to the typed address (with none,
 * the API refuses and the offer comes again).
 */
@RunWith(RobolectricTestRunner.class)
public class LfkVoucherManagerTest {

    @Test
    public void tunnelRouteOffersAVoucherAndSendsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceKeys.extraLfkVouchers.set(context, true);
        Location here = GpsFix.at(51.30, 4.370865);
        LocationHistory.lastLocation = here;
        Destination destination = new Destination();
        destination.setLocationName("Antwerpen Zuid");
        destination.setDestinationLatitude(51.12);
        destination.setDestinationLongitude(4.370865);

        Intent intent = new Intent(context, RouteActivity.class).putExtra("mDestination", destination);
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, intent).setup().get();
        RouteSelectFragment fragment = (RouteSelectFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        LoginActivityTest.await(() -> fragment.routeLFK != null);
        LocationHistory.lastLocation = null;
        assertNotNull("no voucher route through the tunnel", fragment.routeLFK);
        assertEquals("north", fragment.routeLFKDirection);

        activity.findViewById(R.id.startRouteButton).performClick();
        // with no address the voucher API refuses: no "sent", but an offer to try again
        Dialog offer = ShadowDialog.getLatestDialog();
        ((EditText) offer.findViewById(R.id.lfkEmail)).setText("");
        offer.findViewById(R.id.lfkYes).performClick();
        LoginActivityTest.await(() -> ShadowDialog.getLatestDialog() != offer);
        assertTrue("sent to no address", ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Dialog again = ShadowDialog.getLatestDialog();
        String email = "tunnel" + System.nanoTime() + "@example.org";
        ((EditText) again.findViewById(R.id.lfkEmail)).setText(email);
        again.findViewById(R.id.lfkYes).performClick();
        LoginActivityTest.await(() -> ShadowDialog.getLatestDialog() instanceof LfkSentDialog);

        Dialog sent = ShadowDialog.getLatestDialog();
        assertTrue(sent instanceof LfkSentDialog);
        assertEquals(email, ((TextView) sent.findViewById(R.id.emailaddressTv)).getText().toString());
    }
}
