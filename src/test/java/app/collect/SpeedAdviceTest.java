package app.collect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.fmcore.models.eventbuses.DriveStateBus;
import app.location.GpsFix;
import app.location.LocationBusHub;
import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.views.DrivingModeDashboardView;

/**
 * Speed advice for the traffic light ahead, as the C-ITS connection hands it to the app's C-ITS
 * service with traffic lights and their speed advice on: driving 80 with 50 advised, the dashboard
 * shows the slow-down arrow; the advice's deletion takes it away.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedAdviceTest {
    private final CitsServiceRun run = new CitsServiceRun();

    @After
    public void stop() {
        DriveStateBus.getBusDriveStateChanged().emit(DriveState.IDLE);
        run.stop();
    }

    private static JSONObject advice(String id, boolean deleted) throws Exception {
        return new JSONObject("{\"type\":\"SpeedAdvice\",\"info\":{\"eventID\":\"" + id + "\",\"version\":1,\"isDeleted\":" + deleted
                + ",\"geoJSON\":{\"type\":\"Point\",\"coordinates\":[5.12,52.095]},\"adviceKph\":50,\"isTrafficLight\":true}}");
    }

    @Test
    public void adviceBelowTheSpeedShowsTheSlowDownArrow() throws Exception {
        AppCitsService service = run.start(true, app.alerts.PreferenceKeys.citsVriEnabled, app.alerts.PreferenceKeys.vriSpeedAdviceEnabled);
        MainDrawerActivity main = run.mainScreen();
        main.findViewById(R.id.mainDashboardButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DrivingModeDashboardView panel = main.findViewById(R.id.drivingModeDashboardView);
        DriveStateBus.getBusDriveStateChanged().emit(DriveState.DRIVING);
        Location location = GpsFix.at(52.09, 5.12);
        location.setSpeed(80 / 3.6f);
        LocationBusHub.getBusRealTime().emit(location);
        String id = "advice-" + System.nanoTime();

        service.citsService.getEventManager().analyzeMessage(advice(id, false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, panel.getSpeedAdviceView().getVisibility());

        service.citsService.getEventManager().analyzeMessage(advice(id, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getSpeedAdviceView().getVisibility());
    }
}
