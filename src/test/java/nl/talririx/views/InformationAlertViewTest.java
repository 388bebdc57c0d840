package nl.talririx.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.status.GPSConnectionManager;
import app.status.GpsStatus;
import nl.talririx.models.eventbuses.InformationAlertVisibilityBus;
import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class InformationAlertViewTest {

    private Subscription subscription;

    @After
    public void tearDown() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Waits for the view's background check, which posts its result back to the main thread, and
     * gives the last value sent (null when none came).
     */
    private static Boolean lastSent(List<Boolean> shown, Boolean expected) throws InterruptedException {
        for (int i = 0; i < 100 && (shown.isEmpty() || !expected.equals(shown.get(shown.size() - 1))); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** The information banner asks to be shown when the GPS signal is lost, and hides when it is back. */
    @Test
    public void lostGpsShowsTheBanner() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        List<Boolean> shown = new ArrayList<>();
        subscription = InformationAlertVisibilityBus.busInformationAlertVisibility.subscribe(shown::add);
        shadowOf(Looper.getMainLooper()).idle();
        shown.clear();

        activity.setContentView(new InformationAlertView(activity));
        GPSConnectionManager.gpsConnectionBus().subject.onNext(GpsStatus.NO_GPS);
        assertEquals(Boolean.TRUE, lastSent(shown, Boolean.TRUE));

        GPSConnectionManager.gpsConnectionBus().subject.onNext(GpsStatus.GPS);
        assertEquals(Boolean.FALSE, lastSent(shown, Boolean.FALSE));
    }
}
