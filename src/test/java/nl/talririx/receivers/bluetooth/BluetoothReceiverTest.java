package nl.talririx.receivers.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alerts.PreferenceKeys;
import app.main.common.AppPreferences;
import app.state.DriveSession;
import nl.talririx.TalririxApplication;
import nl.talririx.controllers.activities.launcher.LauncherActivity;

/** J6: the car kit chosen for auto start connects, and the manifest receiver starts the app; another device does not. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothReceiverTest {

    @After
    public void forgetTheAutoStart() {
        TalririxApplication.bluetoothAutoStarted = false;
        DriveSession.autoStarted = false;
    }

    @Test
    public void chosenCarKitConnectingStartsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceKeys.bluetoothPairs.putString(app, "{\"00:11:22:33:44:55\":\"Car kit\"}");
        AppPreferences.setBoolean(app, AppPreferences.autoStartBluetooth, true);
        AppPreferences.setBoolean(app, AppPreferences.bluetoothAutostartBackground, false);
        DriveSession.serviceRunning = false;

        app.sendBroadcast(aclConnected("66:77:88:99:AA:BB"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(aclConnected("00:11:22:33:44:55"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), started.getComponent().getClassName());
    }

    private static Intent aclConnected(String address) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        return new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device);
    }
}
