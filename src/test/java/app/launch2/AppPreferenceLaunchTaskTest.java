package app.launch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.alerts.AppPreferences;
import nl.app.features.launch.AppPreferenceLaunchTask_;

/**
 * Settings migration at the start, as the launch manager builds the task: an old alert radius in
 * metres becomes the new alert time in seconds (1000 m at 130 km/h is 27 s).
 */
@RunWith(RobolectricTestRunner.class)
public class AppPreferenceLaunchTaskTest {

    @Test
    public void oldSpeedTrapRadiusBecomesSeconds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_signal_radius", "1000").commit();
        AppPreferenceLaunchTask_ task = new AppPreferenceLaunchTask_(context);
        task.context = task.context_;

        task.execute();
        for (long end = System.currentTimeMillis() + 5000; !task.cancelled && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }

        assertTrue("the migration did not report done", task.cancelled);
        assertEquals(27, (int) AppPreferences.getInt(context, AppPreferences.signalSpeedTrapSeconds));
    }
}
