package nl.talririx.controllers.fragments.settings.advanced.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.alerts.AppPreferences;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsPath;
import nl.talririx.controllers.activities.speedcammanagement.WelrenixManagementActivity;
import nl.talririx.fmcore.data.model.reports.WelreNix;

@RunWith(RobolectricTestRunner.class)
public class SettingsWelreNixManagementFragmentTest {

    /** Advanced -> manage speed cameras: the chosen camera is muted and heard again from the menu; "add" opens the add screen. */
    @Test
    public void chosenCameraIsMutedFromTheMenuAndAddOpensTheAddScreen() {
        SettingsActivity activity = SettingsPath.open(R.id.homeAdvanced, R.id.welreNixManage);
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.navHostSettingsFragment);
        SettingsWelreNixManagementFragment fragment = (SettingsWelreNixManagementFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        WelreNix camera = new WelreNix();
        camera.setId("4711");
        fragment.welreNix = camera; // as a tap on its marker sets it
        fragment.updateMenu();
        assertTrue(fragment.menuItem.isVisible());
        fragment.onOptionsItemSelected(fragment.menuItem);
        assertTrue(AppPreferences.isReportMuted(camera, activity));
        fragment.onOptionsItemSelected(fragment.menuItem);
        assertFalse(AppPreferences.isReportMuted(camera, activity));

        activity.findViewById(R.id.newWelrenix).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelrenixManagementActivity.class.getName(), started.getComponent().getClassName());
    }
}
