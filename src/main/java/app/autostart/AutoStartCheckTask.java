/*
 * Periodically checks three auto-start triggers for the detection service, then posts itself again
 * on the service's delayHandler. The Bluetooth check starts the app when a linked address is
 * connected, or when a bonded device with that address has A2DP playback or headset audio; in that
 * case the run returns early and is not reposted. The movement check asks the Awareness snapshot
 * client for the detected activity, and DetectedActivityListener handles the answer later. The FM
 * ONE check starts auto-connect only when that trigger is enabled, the service is not paused and
 * no device is connected, and it retries at most once every 60 seconds.
 */
package app.autostart;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.SnapshotClient;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

import app.bluetooth2.TalririxDeviceManager;
import app.log.LogUtil;

import nl.talririx.managers.bluetooth.BluetoothDevicesManager;
import nl.talririx.models.enums.EvnoTroConnectionStatus;
import nl.talririx.services.autostart.AutoStartDetectionService;

public final class AutoStartCheckTask implements Runnable {
    public final AutoStartDetectionService service;
    public final Context context;

    public AutoStartCheckTask(AutoStartDetectionService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void run() {
        if (service.isBluetoothAutoStartEnabled) {
            AutoStartDetectionService.Companion.logInfo(AutoStartDetectionService.TAG,
                    "Checking if a linked bluetooth device is connected");
            // The set comes back raw, so each element is cast to a String address in the loop
            // below.
            Set linkedDevices = (Set) service.getLinkedBluetoothDevices();
            boolean deviceConnected = false;
            for (Object linkedDevice : linkedDevices) {
                String address = (String) linkedDevice;
                BluetoothDevicesManager manager = service.getBluetoothDevicesManager();
                // An address the manager already lists as connected is enough, and the remaining
                // checks are skipped.
                if (manager.connectedDeviceAddresses.contains(address)) {
                    deviceConnected = true;
                    break;
                }
                // Otherwise a bonded device with this address counts as connected while it has audio
                BluetoothAdapter adapter = manager.getBluetoothAdapter();
                ArrayList<BluetoothDevice> matchingDevices = new ArrayList<>();
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    if (Objects.equals(device.getAddress(), address)) {
                        matchingDevices.add(device);
                    }
                }
                // The breaks here leave only this inner loop, so the flag test after it is what
                // stops the outer loop.
                for (BluetoothDevice device : matchingDevices) {
                    BluetoothA2dp bluetoothA2dp = manager.bluetoothA2dp;
                    // Either profile proxy can be null, and a null proxy just skips that profile's
                    // check for the device.
                    if (bluetoothA2dp != null && bluetoothA2dp.isA2dpPlaying(device)) {
                        deviceConnected = true;
                        break;
                    }
                    BluetoothHeadset bluetoothHeadset = manager.bluetoothHeadset;
                    if (bluetoothHeadset != null && bluetoothHeadset.isAudioConnected(device)) {
                        deviceConnected = true;
                        break;
                    }
                }
                if (deviceConnected) {
                    break;
                }
            }
            if (deviceConnected) {
                AutoStartDetectionService.Companion.logInfo(AutoStartDetectionService.TAG,
                        "Bluetooth device is connected, auto starting app.");
                // Returning here skips the movement and FM ONE checks and the repost at the end,
                // so no further checks are scheduled by this run.
                service.autoStartApp(service);
                return;
            }
        }
        if (service.isMovementAutoStartEnabled) {
            AutoStartDetectionService.Companion.logInfo(AutoStartDetectionService.TAG, "Checking if user is moving");
            try {
                SnapshotClient snapshotClient = Awareness.getSnapshotClient(context);
                // The result arrives asynchronously, so this run goes on to the FM ONE check
                // without waiting for the movement decision.
                snapshotClient.getDetectedActivity().addOnSuccessListener(new DetectedActivityListener(service));
            } catch (Exception e) {
                AutoStartDetectionService.Companion.logError(AutoStartDetectionService.TAG,
                        "The Awareness API is not enabled. " + e);
            }
        }
        if (!service.isFMOneAutoStartEnabled) {
            LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] [AUTOSTART] Not scanning because FM ONE autostart is not enabled");
        } else if (AutoStartDetectionService.isPaused) {
            LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] [AUTOSTART] Not scanning because service is paused");
        } else {
            EvnoTroConnectionStatus connectionStatus = TalririxDeviceManager.connectionStatus;
            if (connectionStatus == EvnoTroConnectionStatus.CONNECTED
                    || connectionStatus == EvnoTroConnectionStatus.CONNECTED_WOOF) {
                LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] [AUTOSTART] Not scanning because already connected");
            } else if (Math.abs(SystemClock.elapsedRealtime() - service.lastFMOneConnectionCheck) >= 60000L) {
                LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] [AUTOSTART] Device wasn't in range, trying again");
                // The detection state is set before auto-connect starts.
                service.setCurrentFMOneDetectionState(AutoStartDetectionService.FMOneDetectionState.AUTOCONNECT_ACTIVE);
                TalririxDeviceManager.Companion.getInstance(context).startAutoConnect();
                // The timestamp is updated only after a retry, so the 60-second window counts from
                // the last attempt.
                service.lastFMOneConnectionCheck = SystemClock.elapsedRealtime();
            }
        }
        // The check repeats every 5 seconds in high-confidence mode and otherwise every 10
        // seconds.
        service.delayHandler.postDelayed(this, service.isInHighConfidenceMode ? 5000L : 10000L);
    }
}
