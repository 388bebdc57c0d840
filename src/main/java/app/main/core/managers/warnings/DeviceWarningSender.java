package app.main.core.managers.warnings;

import android.content.Context;

import app.log.LogUtil;

/**
 * Notes each early warning raised for the user's device in the device log: the type, and whether
 * a connected device took it (the alarm itself goes out through TalririxDeviceManager.playAlarm).
 */
public final class DeviceWarningSender {
    public static final DeviceWarningSender instance = new DeviceWarningSender();

    private DeviceWarningSender() {
    }

    public void send(Context context, DeviceWarningMessage message) {
        LogUtil.log(LogUtil.deviceLogger(), "[DeviceWarning] " + message.content.type
                + (message.deviceConnected ? " sent to the connected device" : " with no device connected"));
    }
}
