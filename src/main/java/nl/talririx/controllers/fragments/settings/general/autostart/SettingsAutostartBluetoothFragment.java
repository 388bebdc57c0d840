package nl.talririx.controllers.fragments.settings.general.autostart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import org.json.JSONObject;

import java.util.Map;

import app.alerts.AppPreferences;
import app.alerts.PreferenceKeys;
import app.alerts.TokenUtils;
import app.bluetooth.BluetoothDevicesDialog;

import nl.talririx.controllers.dialogs.bluetooth.BluetoothDeviceToggleView;
import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.models.data.preferences.AppPreference;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * Auto start with the car's Bluetooth: start when one of the chosen devices connects, close when it
 * disconnects, and the devices to react to (address and name, kept in PreferenceKeys.bluetoothPairs).
 */
public final class SettingsAutostartBluetoothFragment extends BaseSettingsFragment implements BluetoothDeviceToggleView.DeviceToggleListener {

    @Override
    public String getPageTitle() {
        return getString(R.string.settings_autostart_bluetooth_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_bluetooth_autostart, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindToggle((SettingsNormalLayout) view.findViewById(nl.talririx.R.id.autoStartBluetoothToggle), AppPreferences.autoStartBluetooth);
        bindToggle((SettingsNormalLayout) view.findViewById(nl.talririx.R.id.autoCloseBluetoothToggle), AppPreferences.autoCloseBluetooth);
        ((SettingsNormalLayout) view.findViewById(nl.talririx.R.id.autoStartBluetoothDevices)).findCachedView(nl.talririx.R.id.mainLayout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View row) {
                        new BluetoothDevicesDialog(row.getContext(), SettingsAutostartBluetoothFragment.this).show();
                    }
                });
    }

    /** The row's switch shows the preference; a tap on the row flips it. */
    private static void bindToggle(final SettingsNormalLayout row, final AppPreference<Boolean> preference) {
        row.setShowSwitch(true);
        row.setSwitchChecked(AppPreferences.getBoolean(row.getContext(), preference));
        row.findCachedView(nl.talririx.R.id.mainLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean enabled = !AppPreferences.getBoolean(row.getContext(), preference);
                AppPreferences.setBoolean(row.getContext(), preference, enabled);
                row.setSwitchChecked(enabled);
            }
        });
    }

    /** A device switched on in the dialog is remembered with its name; switched off, it is forgotten. */
    @Override
    public void onDeviceToggled(String address, String deviceName, boolean isChecked) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Map<String, String> pairs = TokenUtils.parseJsonMap(PreferenceKeys.bluetoothPairs.getString(context));
        if (isChecked) {
            pairs.put(address, deviceName);
        } else {
            pairs.remove(address);
        }
        PreferenceKeys.bluetoothPairs.putString(context, new JSONObject(pairs).toString());
    }
}
