package app.device.one;

import app.bluetooth.device.DeviceInformation;

import bluetooth.gatt.queue.GattQueue;

/**
 * Base of the paired device driver: holds the GATT operation queue of the open connection and the
 * device information read after discovery, which the GATT callbacks of this package use.
 */
public abstract class OneDevice {
    /** Queue of GATT reads and writes for the open connection; null while not connected. */
    public GattQueue gattOperationQueue;

    /** Manufacturer, model, serial and revisions, once read from the device. */
    public DeviceInformation deviceInformation;
}
