package nl.talririx.controllers.fragments.settings.advanced.signaling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.alert.PreferenceKeys;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsPath;
import nl.talririx.views.settings.SettingsNormalLayout;

@RunWith(RobolectricTestRunner.class)
public class SettingsEarlyWarningFragmentTest {

    /** Advanced -> service vehicles: turning police off stores it for the early-warning alerts. */
    @Test
    public void policeSwitchTurnsThePoliceWarningsOff() {
        SettingsActivity activity = SettingsPath.open(R.id.homeAdvanced, R.id.serviceVehicles);
        NavController navController = Navigation.findNavController(activity, R.id.navHostSettingsFragment);
        assertEquals(R.id.settingsEarlyWarningFragment, navController.getCurrentDestination().getId());

        SettingsNormalLayout police = activity.findViewById(R.id.earlyWarningPolice);
        assertTrue(police.toggle.isChecked());
        police.findViewById(R.id.mainLayout).performClick();
        assertFalse(police.toggle.isChecked());
        assertFalse(PreferenceKeys.earlyWarningPoliceEnabled.isEnabled(activity));
        assertTrue(PreferenceKeys.earlyWarningAmbulanceEnabled.isEnabled(activity));
    }
}
