package nl.talririx.controllers.fragments.settings.general.autostart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.widget.RadioButton;

import androidx.navigation.Navigation;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.alerts.PreferenceKeys;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsPath;

@RunWith(RobolectricTestRunner.class)
public class SettingsAutostartFMOneFragmentTest {

    /** Before Android Q, auto start by the device that was set to start on the screen shows that choice again. */
    @Test
    public void storedForegroundChoiceIsShown() {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            PreferenceKeys.fmOneAutoStart.set(RuntimeEnvironment.getApplication(), true);
            PreferenceKeys.motionAutoStartBg.set(RuntimeEnvironment.getApplication(), false);
            SettingsActivity activity = SettingsPath.open(R.id.homeAutostart);
            // the row to this page shows in the main app only
            Navigation.findNavController(activity, R.id.navHostSettingsFragment).navigate(R.id.action_settingsAutostartFragment_to_settingsAutostartFMOneFragment);
            ShadowLooper.idleMainLooper();

            assertTrue(((RadioButton) activity.findViewById(R.id.autoStartInForeground)).isChecked());
            assertFalse(((RadioButton) activity.findViewById(R.id.autoStartInBackground)).isChecked());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
