/*
 * Queued descriptor write, resent by GattQueue on failure up to MAX_SENDS sends.
 */
package bluetooth.gatt.queue;

import android.bluetooth.BluetoothGattDescriptor;

public final class DescriptorWriteRequest extends DescriptorRequest {
    public DescriptorWriteRequest(BluetoothGattDescriptor descriptor) {
        super(descriptor);
    }
}
