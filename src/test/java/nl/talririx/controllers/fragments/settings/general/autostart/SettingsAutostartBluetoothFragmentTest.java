package nl.talririx.controllers.fragments.settings.general.autostart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashSet;

import app.alerts.AppPreferences;
import app.alerts.PreferenceKeys;
import app.alerts.TokenUtils;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsPath;
import nl.talririx.controllers.dialogs.bluetooth.BluetoothDeviceToggleView;
import nl.talririx.views.settings.SettingsNormalLayout;

@RunWith(RobolectricTestRunner.class)
public class SettingsAutostartBluetoothFragmentTest {

    /** Settings -> auto start -> Bluetooth: switching the start off is stored, and the car kit switched on in the devices dialog is remembered. */
    @Test
    public void startSwitchAndChosenCarKitAreStored() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice car = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(car).setName("Car kit");
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(car)));

        SettingsActivity activity = SettingsPath.open(R.id.homeAutostart, R.id.autoStartBluetooth);

        SettingsNormalLayout startRow = activity.findViewById(R.id.autoStartBluetoothToggle);
        assertTrue(startRow.toggleSwitch.isChecked());
        startRow.findViewById(R.id.mainLayout).performClick();
        assertFalse(AppPreferences.getBoolean(activity, AppPreferences.autoStartBluetooth));
        assertFalse(startRow.toggleSwitch.isChecked());

        activity.findViewById(R.id.autoStartBluetoothDevices).findViewById(R.id.mainLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        BluetoothDeviceToggleView row = (BluetoothDeviceToggleView) ((LinearLayout) dialog.findViewById(R.id.bluetoothDevicesContainer)).getChildAt(0);
        row.toggleSwitch.performClick();
        assertEquals("Car kit", TokenUtils.parseJsonMap(PreferenceKeys.bluetoothPairs.getString(activity)).get("00:11:22:33:44:55"));
    }
}
