/*
 * Fires once, 5000 ms after FmOneScanner.startConnectTimeout schedules it, and ends a connection
 * attempt that is still pending. If the device manager already reports a connection, or the
 * scanner's isConnecting flag has been cleared, it only logs. Otherwise it stops the scan,
 * disconnects, posts FAILED, shows the connection notification and marks previousConnectionFailed.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

import app.alerts.AlertNotifications;
import app.alerts.PreferenceKeys;
import app.bluetooth.device.DeviceService;
import app.log.LogUtil;

import java.util.TimerTask;

import nl.talririx.models.enums.EvnoTroConnectionStatus;

public final class ConnectTimeoutTask extends TimerTask {
    public final FmOneScanner scanner;

    public ConnectTimeoutTask(FmOneScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        if (FmOneScanner.getFmDeviceManager(this.scanner).isDeviceConnected()) {
            LogUtil.logInfo(LogUtil.deviceLogger(),
                    "[FM ONE] Connection timeout no longer needed since device already connected");
        } else if (!this.scanner.isConnecting) {
            LogUtil.logInfo(LogUtil.deviceLogger(),
                    "[FM ONE] Connection timeout no longer needed since device is no longer connecting");
        } else {
            // No stored device address means this was the first connect, so the restart flag is
            // set and the adapter is disabled.
            if (!PreferenceKeys.fmOneBluetoothAddress
                    .contains(this.scanner.context)) {
                LogUtil.logInfo(LogUtil.deviceLogger(),
                        "[FM ONE] Connection timed out during first connect, restarting bluetooth");
                DeviceService.Companion.setShouldRestartBluetooth(true);
                Object systemService = this.scanner.context.getSystemService("bluetooth");

                // getSystemService can return null, so the cast is guarded and a missing adapter
                // skips disable().
                BluetoothManager manager = systemService instanceof BluetoothManager ? (BluetoothManager) systemService : null;
                BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
                if (adapter != null) {
                    adapter.disable();
                }
            } else {
                LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] Connection timed out");
            }

            // This cancels any pending scan-timeout timer and stops scanning, which also clears
            // isConnecting.
            this.scanner.stopScannerAndCancelScanTimeout();
            ((TalririxDeviceManager) this.scanner.fmDeviceManager.getValue()).disconnectDevice();
            TalririxDeviceManager.postStatus(EvnoTroConnectionStatus.FAILED);
            AlertNotifications.fmOneConnectionNotification(this.scanner.context, true);
            this.scanner.previousConnectionFailed = true;
        }
    }
}
