/*
 * Kotlin two-argument callback for the connection service of a OneDevice: it subscribes to
 * notifications from one fixed characteristic. Delivery is enabled locally, then the descriptor
 * write that tells the peripheral is handed to the device's gattOperationQueue. It returns Unit
 * when the write is queued and null when the characteristic or the queue is missing.
 */
package app.device.one;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import bluetooth.gatt.queue.DescriptorWriteRequest;
import bluetooth.gatt.queue.GattQueue;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WatchdogCallback extends Lambda implements Function2 {
    public final OneDevice device;

    public WatchdogCallback(OneDevice oneDevice) {
        super(2);
        this.device = oneDevice;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BluetoothGattService bluetoothGattService = (BluetoothGattService) obj;
        BluetoothGatt bluetoothGatt = (BluetoothGatt) obj2;
        if (bluetoothGattService == null) {
            Intrinsics.checkNotNullParameter(null, "connectionService");
            throw null;
        } else if (bluetoothGatt != null) {
            BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(UUID.fromString("27831533-33EE-9B9C-124D-109D6B0C0A91"));
            // A missing characteristic returns null before any state is touched, so neither
            // notification nor descriptor is changed.
            if (characteristic == null) {
                return null;
            }
            bluetoothGatt.setCharacteristicNotification(characteristic, true);
            // Enable notifications through the Client Characteristic Configuration descriptor.
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            GattQueue queue = this.device.gattOperationQueue;
            // A null queue leaves local notification enabled and the descriptor value set, yet no
            // write reaches the peripheral.
            if (queue == null) {
                return null;
            }
            Intrinsics.checkExpressionValueIsNotNull(descriptor, "descriptor");
            queue.enqueue(new DescriptorWriteRequest(descriptor));
            return Unit.INSTANCE;
        } else {
            // A null gatt is reported by checkNotNullParameter, which throws a
            // NullPointerException naming bluetoothGatt.
            Intrinsics.checkNotNullParameter(null, "bluetoothGatt");
            throw null;
        }
    }
}
