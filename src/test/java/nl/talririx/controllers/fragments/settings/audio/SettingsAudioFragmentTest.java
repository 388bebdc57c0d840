package nl.talririx.controllers.fragments.settings.audio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.alerts.AppPreferences;
import nl.talririx.controllers.activities.settings.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsAudioFragmentTest {

    /** In the audio settings, choosing long vibration stores it and clears short vibration. */
    @Test
    public void longVibrationChoiceIsStored() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        NavController navController = Navigation.findNavController(activity, R.id.navHostSettingsFragment);
        navController.navigate(R.id.action_settingsHomeFragment_to_settingsAudioFragment);
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.settingVibrateShort).performClick();
        activity.findViewById(R.id.settingVibrateLong).performClick();

        assertTrue(AppPreferences.getBoolean(activity, AppPreferences.signalVibrateLong));
        assertFalse(AppPreferences.getBoolean(activity, AppPreferences.signalVibrate));
    }
}
