/*
 * Empty marker base; GattQueue chooses the BluetoothGatt call by concrete subclass.
 */
package bluetooth.gatt.queue;

public abstract class GattRequest {
}
