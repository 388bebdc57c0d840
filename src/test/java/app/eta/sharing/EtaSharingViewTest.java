package app.eta.sharing;

import app.singleton.Singletons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import nl.talririx.models.enums.EtaStatusEnum;

/**
 * Share ETA, as the route sheet starts it: EtaRequest posts destination and arrival time to the ETA
 * server (stubs/servers/cits.py), and the reply's link is offered in the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class EtaSharingViewTest {

    @Before
    public void freshSingletons() {
        // The singletons keep the context of the test that made them.
        Singletons.reset(EtaSharingView.Companion, EtaSharingView.class);
        Singletons.reset(EtaSharingSocketManager.Companion, EtaSharingSocketManager.class);
    }

    @Test
    public void sharingPostsTheArrivalAndOffersTheLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EtaSharingView view = EtaSharingView.Companion.getInstance(app);
        TextView button = new TextView(app);
        view.shareEtaButton = button;
        view.isSharing = true;

        org.jetbrains.anko.AsyncKt.doAsync(view, null,
                new EtaRequest(view, new LatLng(52.09, 5.12), "12:30", "Stationsplein 1", "12:30", button))
                .get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull("the server's id", view.etaId);
        assertTrue(view.url.endsWith("/eta/" + view.etaId));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Stationsplein 1"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(view.url));

        view.setSharingStatus(EtaStatusEnum.ABORTED);
        assertFalse(view.isSharing);
    }
}
