/*
 * Shows a dialog listing the phone's bonded Bluetooth devices as toggle rows, merged with device
 * pairs kept in a preference. The constructor inflates the layout and wires a button that opens
 * the system Bluetooth settings. onCreate widens the window, and onStart rebuilds the list each
 * time the dialog is shown. When Bluetooth is missing or off, or nothing is bonded, onStart shows
 * the settings button and an explanatory text instead of rows. Every row reports its changes
 * through the listener given to the constructor.
 */
package app.bluetooth;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import app.alerts.TokenUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import nl.talririx.controllers.dialogs.bluetooth.BluetoothDeviceToggleView;

public class BluetoothDevicesDialog extends Dialog {
    public LinearLayout devicesContainer;
    public View devicesLine;
    public Button openSettingsButton;
    public TextView descriptionView;

    /**
     * Passed to every row bound in onStart, both for bonded devices and for stored-only entries.
     */
    public final BluetoothDeviceToggleView.DeviceToggleListener toggleListener;

    public BluetoothDevicesDialog(Context context,
                                  BluetoothDeviceToggleView.DeviceToggleListener toggleListener) {
        super(context);

        // Must come before setContentView; Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bluetooth_devices);
        this.toggleListener = toggleListener;

        // The lookups only work after setContentView has inflated the layout.
        devicesLine = findViewById(R.id.bluetoothDevicesContainerLine);
        devicesContainer = (LinearLayout) findViewById(R.id.bluetoothDevicesContainer);
        descriptionView = (TextView) findViewById(R.id.description);
        openSettingsButton = (Button) findViewById(R.id.openBluetoothSettingsButton);

        openSettingsButton.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            getContext().startActivity(intent);

            // Closes this dialog so it is not left behind the settings screen; if it is shown
            // again, onStart builds the list anew.
            BluetoothDevicesDialog.this.cancel();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width fills the screen and height follows the content; this is set after super.onCreate
        // so the window exists.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Null on hardware without Bluetooth, so the null case is handled like a disabled adapter.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();

            // An empty bond set shows the settings button and the no-devices text, without
            // clearing or adding rows.
            if (devices == null || devices.size() == 0) {
                openSettingsButton.setVisibility(View.VISIBLE);
                descriptionView.setText(R.string.screen_settings_autostart_description_no_devices);
            } else {
                //Hide the open settings button
                openSettingsButton.setVisibility(View.GONE);

                //Set correct description
                descriptionView.setText(getContext().getString(
                    R.string.screen_settings_autostart_description, getContext().getString(R.string.app_name)));

                // onStart runs on every showing, so without this the rows would be duplicated.
                devicesContainer.removeAllViews();

                //Get cached devices for which a view does no longer exist
                HashMap<String, String> clearedDevices = (HashMap<String, String>) TokenUtils.parseJsonMap(PreferenceKeys.bluetoothPairs.getStringOrNull(getContext()));

                //For pairable devices
                for (BluetoothDevice device : devices) {
                    // A bonded device with an empty name or address gets no row here; if its
                    // address is stored, it is still shown by the second loop.
                    if (device != null && !TextUtils.isEmpty(device.getName()) && !TextUtils.isEmpty(device.getAddress())) {
                        BluetoothDeviceToggleView newView = new BluetoothDeviceToggleView(getContext());

                        boolean enabled = false;
                        // Being stored marks a device as enabled. Removing the address leaves only
                        // stored entries with no bonded row. Example: stored {A: Car, B: Old} and
                        // bonded A and C give A enabled, C disabled, then B added below.
                        if (clearedDevices.containsKey(device.getAddress())) {
                            enabled = true;
                            clearedDevices.remove(device.getAddress());
                        }

                        newView.bind(device.getAddress(), device.getName(), enabled, false, toggleListener);
                        devicesContainer.addView(newView);
                    }
                }

                //Get cached devices for no-longer-pairable devices and inject them
                for (Map.Entry<String, String> clearedDevice : clearedDevices.entrySet()) {
                    BluetoothDeviceToggleView newView = new BluetoothDeviceToggleView(getContext());
                    // The stored key is used as the address and the value as the name, always
                    // enabled; the fourth argument is true here and false for bonded rows.
                    newView.bind(clearedDevice.getKey(), clearedDevice.getValue(), true, true, toggleListener);
                    devicesContainer.addView(newView);
                }

                //Show or hide divider line based on nr of devices
                devicesLine.setVisibility(devicesContainer.getChildCount() <= 0 ? View.GONE : View.VISIBLE);
            }

        } else {
            // A missing or disabled adapter leaves any existing rows untouched and only offers the
            // settings button.
            openSettingsButton.setVisibility(View.VISIBLE);
            descriptionView.setText(R.string.screen_settings_autostart_description_no_bluetooth);
        }
    }
}
