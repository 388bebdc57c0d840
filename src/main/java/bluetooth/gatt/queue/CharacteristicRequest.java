/*
 * Holds the characteristic for a queued read or write; a plain instance matches no branch in
 * executeRequest and is dropped unsent.
 */
package bluetooth.gatt.queue;

import android.bluetooth.BluetoothGattCharacteristic;

public class CharacteristicRequest extends GattRequest {
    public final BluetoothGattCharacteristic characteristic;

    public CharacteristicRequest(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }
}
