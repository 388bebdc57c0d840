package app.main.core.managers.warnings;

/** A warning for the user's device, and whether a device was connected to take it. */
public final class DeviceWarningMessage {
    public final boolean deviceConnected;
    public final EarlyWarningContent content;

    public DeviceWarningMessage(boolean deviceConnected, EarlyWarningContent content) {
        this.deviceConnected = deviceConnected;
        this.content = content;
    }
}
