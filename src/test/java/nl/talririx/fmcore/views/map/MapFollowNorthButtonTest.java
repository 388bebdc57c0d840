package nl.talririx.fmcore.views.map;

import static nl.talririx.services.parking.ParkingStandIn.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.vtrafic.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alert.PreferenceKeys;
import nl.talririx.controllers.activities.parking.ParkingActivity;
import nl.talririx.controllers.fragments.parking.general.ParkingLocationMapFragment;

/**
 * The map's control buttons on the parking zone map: a tap on the north button switches the map
 * between following the heading and keeping north up, and the choice is stored for every map.
 */
@RunWith(RobolectricTestRunner.class)
public class MapFollowNorthButtonTest {

    @After
    public void forgetThePaymentMethod() {
        app.alerts.PreferenceKeys.customerPaymentMethod.putString(RuntimeEnvironment.getApplication(), "");
    }

    private static void tap(MapFollowNorthButton button) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        button.dispatchTouchEvent(down);
        down.recycle();
    }

    @Test
    public void northButtonSwitchesAndStoresTheFollowMode() {
        Context context = RuntimeEnvironment.getApplication();
        app.alerts.PreferenceKeys.customerPaymentMethod.putString(context, core.app.common.extensions.helpers.AppHelpers.encryptString("sepa"));
        ParkingActivity activity = Robolectric.buildActivity(ParkingActivity.class, new Intent(context, ParkingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.activeParkingSessionBtn).findViewById(R.id.mainLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MapFollowNorthButton north = ((ParkingLocationMapFragment) shown(activity)).mapFragment.followNorthButton;
        assertEquals(MapFollowNorthButton.FollowMode.FOLLOW_BEARING, north.mode);

        tap(north);
        assertEquals(MapFollowNorthButton.FollowMode.FOLLOW_NORTH, north.mode);
        assertEquals("FOLLOW_NORTH", PreferenceKeys.coreMapFollowState.getStringOrEmpty(context));

        tap(north);
        assertEquals("FOLLOW_BEARING", PreferenceKeys.coreMapFollowState.getStringOrEmpty(context));
    }
}
