package nl.talririx.controllers.activities.settings;

import static org.junit.Assert.assertEquals;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** Settings open on the home page; a row opens its page and back returns home. */
    @Test
    public void homeRowOpensItsPageAndBackReturnsHome() {
        SettingsActivity activity = SettingsPath.open();
        NavController navController = Navigation.findNavController(activity, R.id.navHostSettingsFragment);
        assertEquals(R.id.settingsHomeFragment, navController.getCurrentDestination().getId());

        SettingsPath.tap(activity.findViewById(R.id.homeMapview));
        assertEquals(R.id.settingsMapviewFragment, navController.getCurrentDestination().getId());

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.settingsHomeFragment, navController.getCurrentDestination().getId());
    }
}
