/*
 * Runs 10 seconds after startScan begins a scan for ordinals 0 or 1. If the device is neither
 * connected nor connecting, it stops the scan and posts NOT_FOUND; otherwise it only logs.
 */
package app.bluetooth2;

import app.log.LogUtil;

import java.util.TimerTask;

import nl.talririx.models.enums.EvnoTroConnectionStatus;

public final class ScanTimeoutTask extends TimerTask {
    public final FmOneScanner scanner;

    public ScanTimeoutTask(FmOneScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        if (!FmOneScanner.getFmDeviceManager(this.scanner).isDeviceConnected() && !this.scanner.isConnecting) {
            this.scanner.stopScan();
            TalririxDeviceManager.postStatus(EvnoTroConnectionStatus.NOT_FOUND);
            LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] scanning timed out");
        } else {
            LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] timeout not needed, device already connected");
        }

    }
}
