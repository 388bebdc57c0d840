package nl.talririx.managers.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import nl.talririx.receivers.bluetooth.BluetoothAdapterStateReceiver;

/**
 * Access to the phone's Bluetooth adapter for the device screens and the auto start: whether it is
 * on, and the adapter state receiver that publishes its changes on the adapter bus.
 */
public class BluetoothDevicesManager {
    private BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothAdapterStateReceiver receiver;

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

    /** Starts listening to the adapter's state changes (once). */
    public void registerBluetoothReceiver(Context context) {
        if (receiver == null) {
            receiver = new BluetoothAdapterStateReceiver();
            BluetoothAdapterStateReceiver.register(receiver, context);
        }
    }

    /** Stops listening to the adapter and lets go of it. */
    public void closeBluetoothConnection(Context context) {
        if (receiver != null) {
            BluetoothAdapterStateReceiver.unregister(receiver, context);
            receiver = null;
        }
        release();
    }

    /** Drops the adapter reference; getAdapter returns null afterwards. */
    public void release() {
        adapter = null;
    }
}
