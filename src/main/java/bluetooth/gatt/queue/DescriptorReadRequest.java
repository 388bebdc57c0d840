package bluetooth.gatt.queue;

import android.bluetooth.BluetoothGattDescriptor;

/**
 * Queued descriptor read; executeRequest hands its descriptor to readDescriptor, and GattQueue
 * polls it in onDescriptorRead, whatever the outcome.
 */
public final class DescriptorReadRequest extends DescriptorRequest {
    public DescriptorReadRequest(BluetoothGattDescriptor descriptor) {
        super(descriptor);
    }
}
