package nl.talririx.controllers.activities.speedcammanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.widget.Spinner;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.state.LocationHistory;
import nl.talririx.controllers.fragments.speedcammanagement.WelreNixManageDirectionFragment;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.fmcore.data.model.reports.WelreNixType;

/** The speed-camera management screen, as the report details' "manage" opens it. */
@RunWith(RobolectricTestRunner.class)
public class WelrenixManagementActivityTest {

    /** The direction step turns the camera with the wheel, both ways when asked; the next step lists the types. */
    @Test
    public void directionAndSpeedTypeStepsEditTheCamera() {
        WelreNix camera = new WelreNix();
        camera.setLocation(52.0, 5.0);
        camera.setBearing1(10f);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelrenixManagementActivity.class)
                .putExtra(WelrenixManagementActivity.EXTRA_WELRENIX, camera);
        WelrenixManagementActivity activity = Robolectric.buildActivity(WelrenixManagementActivity.class, intent).setup().get();

        activity.nextButton.performClick();
        WelreNixManageDirectionFragment direction = (WelreNixManageDirectionFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        direction.bothDirectionsCheckBox.performClick();
        direction.rotationWheel.updateBearings(80f);
        assertEquals(90f, activity.welreNix.getBearing1(), 0.01f);
        assertEquals(270f, activity.welreNix.getBearing2(), 0.01f);

        activity.nextButton.performClick();
        Spinner speedTypes = activity.findViewById(R.id.speedtypeSpinner);
        assertEquals(WelreNixType.values().length, speedTypes.getCount());
    }

    /** A new camera goes through the three steps and is sent; the service's yes closes the screen (needs stubs/servers/speedcams.py). */
    @Test
    public void newCameraIsSent() throws InterruptedException {
        Location here = new Location("test");
        here.setLatitude(52.1);
        here.setLongitude(5.1);
        LocationHistory.lastLocation = here;
        WelrenixManagementActivity activity = Robolectric.buildActivity(WelrenixManagementActivity.class).setup().get();
        assertTrue(activity.isNewWelreNix);

        activity.nextButton.performClick();
        activity.nextButton.performClick();
        activity.nextButton.performClick();
        long end = System.currentTimeMillis() + 20000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the camera was not accepted", activity.isFinishing());
    }
}
