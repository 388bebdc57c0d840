package app.bluetooth2;

/**
 * What a device scan is for. The first two are short scans that time out after 10 seconds;
 * connecting and background scans only look for the paired device's address.
 */
public enum ScannerState {
    /** Looking for a new device to pair with. */
    PAIRING,
    /** Looking for the paired device to connect to it. */
    CONNECTING,
    /** Looking for devices while a screen is open. */
    SCANNING,
    /** Watching for the paired device in the background, at low power. */
    BACKGROUND_SCANNING
}
