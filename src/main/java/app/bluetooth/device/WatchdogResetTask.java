/*
 * Runnable that disconnects through the TalririxDeviceManager fetched for the service's context;
 * DeviceService reposts it ten seconds after each matching status event.
 */
package app.bluetooth.device;

import app.bluetooth2.TalririxDeviceManager;

public final class WatchdogResetTask implements Runnable {
    public final DeviceService service;

    @Override
    public final void run() {
        TalririxDeviceManager.Companion.getInstance(service.context).disconnectDevice();
    }

    public WatchdogResetTask(DeviceService service) {
        this.service = service;
    }
}
