/*
 * Queued characteristic write; GattQueue resends it on a failing status until it was sent
 * MAX_SENDS times.
 */
package bluetooth.gatt.queue;

import android.bluetooth.BluetoothGattCharacteristic;

public final class CharacteristicWriteRequest extends CharacteristicRequest {
    public CharacteristicWriteRequest(BluetoothGattCharacteristic characteristic) {
        super(characteristic);
    }
}
