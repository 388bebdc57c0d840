package nl.talririx.managers.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Set;

import nl.talririx.receivers.bluetooth.BluetoothAdapterStateReceiver;

/**
 * Access to the phone's Bluetooth adapter for the device screens and the auto start: whether it is
 * on, and the adapter state receiver that publishes its changes on the adapter bus.
 */
public class BluetoothDevicesManager {
    private BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothAdapterStateReceiver receiver;
    /** Addresses of the devices connected since the receiver was registered (ACL link up). */
    public final Set<String> connectedDeviceAddresses = new HashSet<>();
    /** The A2DP and headset profile proxies, once the system hands them over; null before. */
    public BluetoothA2dp bluetoothA2dp;
    public BluetoothHeadset bluetoothHeadset;
    private final BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(intent.getAction())) {
                connectedDeviceAddresses.add(device.getAddress());
            } else {
                connectedDeviceAddresses.remove(device.getAddress());
            }
        }
    };
    private final BluetoothProfile.ServiceListener profileListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (receiver == null) {
                BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profile, proxy);
                return;
            }
            if (profile == BluetoothProfile.A2DP) {
                bluetoothA2dp = (BluetoothA2dp) proxy;
            } else if (profile == BluetoothProfile.HEADSET) {
                bluetoothHeadset = (BluetoothHeadset) proxy;
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            if (profile == BluetoothProfile.A2DP) {
                bluetoothA2dp = null;
            } else if (profile == BluetoothProfile.HEADSET) {
                bluetoothHeadset = null;
            }
        }
    };

    /** The default adapter, or null on a phone without Bluetooth (or after release). */
    public BluetoothAdapter getAdapter() {
        return adapter;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return adapter;
    }

    public boolean isBluetoothActive() {
        return adapter != null && adapter.isEnabled();
    }

    /** Starts listening to the adapter's state changes and to device connections (once). */
    public void registerBluetoothReceiver(Context context) {
        if (receiver == null) {
            receiver = new BluetoothAdapterStateReceiver();
            BluetoothAdapterStateReceiver.register(receiver, context);
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            context.registerReceiver(connectionReceiver, filter);
            if (adapter != null) {
                adapter.getProfileProxy(context, profileListener, BluetoothProfile.A2DP);
                adapter.getProfileProxy(context, profileListener, BluetoothProfile.HEADSET);
            }
        }
    }

    /** Stops listening to the adapter and lets go of it. */
    public void closeBluetoothConnection(Context context) {
        if (receiver != null) {
            BluetoothAdapterStateReceiver.unregister(receiver, context);
            context.unregisterReceiver(connectionReceiver);
            receiver = null;
        }
        if (adapter != null && bluetoothA2dp != null) {
            adapter.closeProfileProxy(BluetoothProfile.A2DP, bluetoothA2dp);
        }
        if (adapter != null && bluetoothHeadset != null) {
            adapter.closeProfileProxy(BluetoothProfile.HEADSET, bluetoothHeadset);
        }
        bluetoothA2dp = null;
        bluetoothHeadset = null;
        connectedDeviceAddresses.clear();
        release();
    }

    /** Drops the adapter reference; getAdapter returns null afterwards. */
    public void release() {
        adapter = null;
    }
}
