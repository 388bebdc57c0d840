package app.bluetooth2;

import android.content.Context;

import app.alerts.PreferenceKeys;
import app.bluetooth.device.DeviceManager;
import app.device.one.AlarmSounds;
import app.singleton.SingletonHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.models.enums.EvnoTroConnectionStatus;
import nl.talririx.models.eventbuses.DeviceBusKt;

/**
 * The app's link to the user's alert device: whether one is paired, the connected device (null
 * while none is connected), its connection status and the alarms that reports raise on it.
 */
public final class TalririxDeviceManager {
    public static final Companion Companion = new Companion();

    /** The last connection status posted; null before the first one. */
    public static EvnoTroConnectionStatus connectionStatus;

    public final Context context;
    /** The connected device; null while no device is connected. */
    public DeviceManager deviceManager;

    public TalririxDeviceManager(Context context) {
        this.context = context;
    }

    public static TalririxDeviceManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /** Keeps the status and publishes it on the device connection bus. */
    public static void postStatus(EvnoTroConnectionStatus status) {
        connectionStatus = status;
        DeviceBusKt.getBusDeviceConnectionStatus().emit(status);
    }

    /** The user has a paired device. */
    public boolean isEnabled() {
        return PreferenceKeys.fmOneBluetoothAddress.getStringOrNull(context) != null;
    }

    public boolean isDeviceConnected() {
        DeviceManager device = deviceManager;
        return device != null && device.isConnected();
    }

    private FmOneScanner scanner() {
        return FmOneScanner.companion.getInstance(context);
    }

    /** Looks for the paired device and connects to it (10 second timeout). */
    public void startScanning() {
        scanner().startScan(ScannerState.CONNECTING);
    }

    public void scanAndConnectDevice() {
        startScanning();
    }

    /** Looks for a new device to pair with (10 second timeout). */
    public void startPairing() {
        scanner().startScan(ScannerState.PAIRING);
    }

    /** Watches for the paired device in the background; a sighting posts RECONNECTING. */
    public void startAutoConnect() {
        scanner().startScan(ScannerState.BACKGROUND_SCANNING);
    }

    public void stopScanning() {
        scanner().stopScannerAndCancelScanTimeout();
    }

    /** The device answered the watchdog: no scan needs to keep looking for it. */
    public void keepAlive() {
        stopScanning();
    }

    /** Connects the paired device unless it is connected already. */
    public void connectNewDevice() {
        if (!isDeviceConnected()) {
            startScanning();
        }
    }

    /** Stops looking for the device and lets go of it. */
    public void unpairRemoteDeviceFFO() {
        stopScanning();
        disconnectDevice();
        deviceManager = null;
    }

    /** Drops the link to the connected device, if any. */
    public void disconnectDevice() {
        DeviceManager device = deviceManager;
        if (device != null) {
            // dropped first: the closed link's CONNECTION_CLOSED must not disconnect it again
            deviceManager = null;
            device.disconnect();
        }
    }

    /** Plays the sound on the connected device; tells the caller whether it was sent. */
    public void playSound(AlarmSounds sound, Function1<Boolean, Unit> onPlayed) {
        DeviceManager device = deviceManager;
        boolean played = device != null && device.isConnected();
        if (played) {
            device.showCluster(sound);
        }
        if (onPlayed != null) {
            onPlayed.invoke(played);
        }
    }

    /**
     * Raises the report's alarm on the connected device, then tells the caller whether the device
     * took it: the phone then leaves out its own signal sound.
     */
    public void playAlarm(BaseReport report, boolean isStart, Function1<Boolean, Unit> onPlayed) {
        DeviceManager device = deviceManager;
        boolean played = device != null && device.isConnected() && device.rateReport(report, !isStart);
        onPlayed.invoke(played);
    }

    public static final class Companion extends SingletonHolder<TalririxDeviceManager> {
        public Companion() {
            super(TalririxDeviceManager::new);
        }
    }
}
