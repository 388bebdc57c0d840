/*
 * Kotlin two-argument callback for the motion service of a OneDevice: it subscribes to one fixed
 * characteristic and queues a read of its value. Local notification delivery is switched on first,
 * then a descriptor write and a characteristic read go onto the device's gattOperationQueue, in
 * that order. It returns the queue on success and null when the characteristic or the queue is
 * missing.
 */
package app.device.one;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import bluetooth.gatt.queue.CharacteristicReadRequest;
import bluetooth.gatt.queue.DescriptorWriteRequest;
import bluetooth.gatt.queue.GattQueue;

import java.util.UUID;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MotionCallback extends Lambda implements Function2 {
    public final OneDevice device;

    public MotionCallback(OneDevice oneDevice) {
        super(2);
        this.device = oneDevice;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BluetoothGattService bluetoothGattService = (BluetoothGattService) obj;
        BluetoothGatt bluetoothGatt = (BluetoothGatt) obj2;
        if (bluetoothGattService == null) {
            Intrinsics.checkNotNullParameter(null, "motionService");
            throw null;
        } else if (bluetoothGatt != null) {
            BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(UUID.fromString("27831581-33EE-9B9C-124D-109D6B0C0A91"));
            // A service without this characteristic ends the setup quietly with null instead of
            // failing.
            if (characteristic == null) {
                return null;
            }
            bluetoothGatt.setCharacteristicNotification(characteristic, true);
            // Enable notifications through the Client Characteristic Configuration descriptor.
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            GattQueue queue = this.device.gattOperationQueue;
            if (queue == null) {
                return null;
            }
            Intrinsics.checkExpressionValueIsNotNull(descriptor, "descriptor");
            queue.enqueue(new DescriptorWriteRequest(descriptor));
            // The read is enqueued after the subscription write and fetches the characteristic's
            // present value rather than waiting for a first notification.
            queue.enqueue(new CharacteristicReadRequest(characteristic));
            // This callback returns the queue itself, so callers get a non-null result on success.
            return queue;
        } else {
            Intrinsics.checkNotNullParameter(null, "bluetoothGatt");
            throw null;
        }
    }
}
