package nl.talririx.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.location.GpsFix;
import app.location.LocationBusHub;
import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.fmcore.models.eventbuses.DriveStateBus;
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus;

/**
 * The driving-mode panel at the bottom of the dashboard: while driving, it shows the current
 * speed from the location and the road's maximum speed; when the drive turns idle, both go.
 */
@RunWith(RobolectricTestRunner.class)
public class DrivingModeDashboardViewTest {

    @After
    public void idle() {
        DriveStateBus.getBusDriveStateChanged().emit(DriveState.IDLE);
    }

    @Test
    public void drivingShowsCurrentAndMaximumSpeed() {
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        main.findViewById(R.id.mainDashboardButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DrivingModeDashboardView panel = main.findViewById(R.id.drivingModeDashboardView);

        DriveStateBus.getBusDriveStateChanged().emit(DriveState.DRIVING);
        Location location = GpsFix.at(52.09, 5.12);
        location.setSpeed(80 / 3.6f);
        LocationBusHub.getBusRealTime().emit(location);
        RoadInfoBus.getBusMaxSpeed().emit(100);
        shadowOf(Looper.getMainLooper()).idle();

        MaxSpeedTextView current = panel.getCurrentSpeedView();
        MaxSpeedTextView max = panel.getMaxSpeedView();
        assertEquals(View.VISIBLE, current.getVisibility());
        assertEquals("80", current.getText().toString());
        assertEquals("100", max.getText().toString());

        DriveStateBus.getBusDriveStateChanged().emit(DriveState.IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, current.getVisibility());
        assertEquals(View.GONE, max.getVisibility());
    }
}
