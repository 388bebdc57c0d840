package nl.talririx.models.enums;

/**
 * State of the phone's Bluetooth adapter, published on the adapter bus by the state receiver.
 * The order matters: the device service switches on the ordinal (0 off, 1 turning off, 3 on).
 */
public enum BluetoothAdapterStatus {
    OFF,
    TURNING_OFF,
    TURNING_ON,
    ON,
    TURNED_ON
}
