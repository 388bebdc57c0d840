/*
 * Kotlin two-argument callback that, given a discovered service and its BluetoothGatt, turns on
 * notifications for one fixed characteristic. It enables delivery locally, then hands the
 * descriptor write to the OneDevice's gattOperationQueue so the peripheral is told as well. It
 * returns Unit once the write is enqueued and null when the device has no queue.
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

public final class ControlServiceCallback extends Lambda implements Function2 {
    public final OneDevice device;

    public ControlServiceCallback(OneDevice oneDevice) {
        super(2);
        this.device = oneDevice;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BluetoothGattService bluetoothGattService = (BluetoothGattService) obj;
        BluetoothGatt bluetoothGatt = (BluetoothGatt) obj2;
        if (bluetoothGattService == null) {
            Intrinsics.checkNotNullParameter(null, "raService");
            throw null;
        } else if (bluetoothGatt != null) {
            BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(UUID.fromString("278315A2-33EE-9B9C-124D-109D6B0C0A91"));
            // On Android setCharacteristicNotification only affects local delivery; the descriptor
            // write queued below is what asks the peripheral to send notifications.
            bluetoothGatt.setCharacteristicNotification(characteristic, true);
            // Enable notifications through the Client Characteristic Configuration descriptor.
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            // setValue only stores the bytes on the descriptor object; nothing is sent until the
            // queued write runs.
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            GattQueue queue = this.device.gattOperationQueue;
            // Without a queue the method stops here, with local notification already enabled and
            // the descriptor value set, but no write sent.
            if (queue == null) {
                return null;
            }
            Intrinsics.checkExpressionValueIsNotNull(descriptor, "descriptor");
            queue.enqueue(new DescriptorWriteRequest(descriptor));
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(null, "bluetoothGatt");
            throw null;
        }
    }
}
