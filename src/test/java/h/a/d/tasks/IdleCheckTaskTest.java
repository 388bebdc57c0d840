package h.a.d.tasks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.TimerTask;

import app.alerts.AppPreferences;
import app.autoclose.idle.BaseCheckIdleTask;
import app.state.DriveSession;
import h.a.e.taskmanager.TaskManager;

/** Idle auto-close, as the driving task set runs it: five minutes in one spot while the car's Bluetooth is connected closes the app. */
@RunWith(RobolectricTestRunner.class)
public class IdleCheckTaskTest {

    private static boolean closeBroadcastSent(Application app) {
        String close = app.getString(com.vtrafic.app.R.string.intent_close_app);
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (close.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    /** Moves the start of the idle time the given minutes back. */
    private static void idleSince(BaseCheckIdleTask idle, int minutes) throws Exception {
        Field checkTime = BaseCheckIdleTask.class.getDeclaredField("checkTimeMs");
        checkTime.setAccessible(true);
        checkTime.setLong(idle, System.currentTimeMillis() - Duration.ofMinutes(minutes).toMillis());
    }

    @Test
    public void fiveIdleMinutesWhileConnectedCloseTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.setBoolean(app, AppPreferences.autoClose, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        headsetLink(app, BluetoothProfile.STATE_CONNECTED);
        DriveSession.nightModeActive = false;
        BaseCheckIdleTask idle = TaskManager.companion.getInstance(app).checkIdleTask;
        idle.start();
        TimerTask tick = idle.createTimerTask();

        idleSince(idle, 4);
        tick.run();
        assertFalse("closed before five minutes", closeBroadcastSent(app));

        idleSince(idle, 5);
        tick.run();
        assertTrue("five idle minutes did not close the app", closeBroadcastSent(app));
        idle.stop();
        headsetLink(app, BluetoothProfile.STATE_DISCONNECTED);
    }

    /** The car's hands-free link changes state, as the system tells the manifest's Bluetooth receiver. */
    private static void headsetLink(Application app, int state) {
        app.sendBroadcast(new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothProfile.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
