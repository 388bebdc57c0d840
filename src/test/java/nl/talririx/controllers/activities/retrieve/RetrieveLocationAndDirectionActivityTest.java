package nl.talririx.controllers.activities.retrieve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.location.GpsFix;
import app.location.LocationBusHub;
import app.state.LocationHistory;

/** Before a report: the screen waits for a real-time fix and hands it back as its result. */
@RunWith(RobolectricTestRunner.class)
public class RetrieveLocationAndDirectionActivityTest {

    @Test
    public void firstFixIsReturnedAsTheResult() {
        Location previous = GpsFix.at(52.09, 5.12);
        LocationHistory.previousLocation = previous;

        RetrieveLocationAndDirectionActivity activity = Robolectric.buildActivity(RetrieveLocationAndDirectionActivity.class).setup().get();
        Location fix = GpsFix.at(52.0907, 5.1214);
        LocationBusHub.getBusRealTime().subject.onNext(fix);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Location returned = shadow.getResultIntent().getParcelableExtra("validLocation");
        assertEquals(52.0907, returned.getLatitude(), 1e-6);
    }
}
