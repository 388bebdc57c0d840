package nl.talririx.controllers.fragments.settings.advanced.signaling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.alerts.AppPreferences;
import app.state.DriveSession;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsPath;
import nl.talririx.fmcore.data.model.reports.WelreNix;

@RunWith(RobolectricTestRunner.class)
public class SettingsAdvancedWelreNixMuteFragmentTest {

    @After
    public void forgetThePassedCameras() {
        DriveSession.passedSpeedCams.clear();
    }

    /** Advanced -> speed cameras -> muted and passed: tapping a camera just passed mutes it. */
    @Test
    public void tappingAPassedCameraMutesIt() {
        WelreNix camera = new WelreNix();
        camera.setId("4711");
        camera.setLocation(52.1, 5.1);
        DriveSession.passedSpeedCams.put(4711L, camera);

        SettingsActivity activity = SettingsPath.open(R.id.homeAdvanced, R.id.welreNix, R.id.signalMutedWelreNix);
        NavController navController = Navigation.findNavController(activity, R.id.navHostSettingsFragment);
        assertEquals(R.id.settingsAdvancedWelreNixMuteFragment, navController.getCurrentDestination().getId());

        RecyclerView passed = activity.findViewById(R.id.welrenixRecyclerRecentlyPassed);
        passed.measure(1000, 2000);
        passed.layout(0, 0, 1000, 2000);
        passed.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppPreferences.isReportMuted(camera, activity));
    }
}
