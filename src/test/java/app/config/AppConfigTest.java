package app.config;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.location.GpsFix;
import app.state.LocationHistory;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @After
    public void forgetLocation() {
        LocationHistory.lastLocation = null;
    }

    /** The application hands its configuration to the core at its start: the app-service arguments carry the start count and the user's last position. */
    @Test
    public void appServiceArgumentsCarryStartsAndPosition() {
        Context context = RuntimeEnvironment.getApplication();
        app.alerts.PreferenceKeys.startupCount.putInt(context, 7);
        Location location = GpsFix.at(52.5, 4.75);
        LocationHistory.lastLocation = location;

        String args = AppConfig.getInstance().getAppServiceArguments(context);

        assertTrue(args, args.contains("&app_started_times=7"));
        assertTrue(args, args.endsWith("&latuser=52.5&longuser=4.75"));
    }
}
