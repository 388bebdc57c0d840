/*
 * Queued characteristic read; GattQueue hands its characteristic to readCharacteristic and removes
 * it after onCharacteristicRead.
 */
package bluetooth.gatt.queue;

import android.bluetooth.BluetoothGattCharacteristic;

public final class CharacteristicReadRequest extends CharacteristicRequest {
    public CharacteristicReadRequest(BluetoothGattCharacteristic characteristic) {
        super(characteristic);
    }
}
