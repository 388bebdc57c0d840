/*
 * Holds the descriptor for a queued read or write; a plain instance is dropped unsent by
 * executeRequest.
 */
package bluetooth.gatt.queue;

import android.bluetooth.BluetoothGattDescriptor;

public class DescriptorRequest extends GattRequest {
    public final BluetoothGattDescriptor descriptor;

    public DescriptorRequest(BluetoothGattDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
