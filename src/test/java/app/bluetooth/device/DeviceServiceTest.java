package app.bluetooth.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.alerts.PreferenceKeys;
import app.bluetooth2.FmOneScanner;
import app.bluetooth2.ScannerState;
import app.bluetooth2.TalririxDeviceManager;
import app.dialogs.BatteryLowDialog;
import app.singleton.Singletons;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.models.enums.EvnoTroBatteryStatus;
import nl.talririx.models.enums.EvnoTroConnectionStatus;
import nl.talririx.models.eventbuses.DeviceBusKt;

/** J1: the device service, as the background services run it, looks for the paired device again once it disconnects. */
@RunWith(RobolectricTestRunner.class)
public class DeviceServiceTest {

    @Test
    public void disconnectedDeviceIsLookedForAgain() {
        Application app = RuntimeEnvironment.getApplication();
        Singletons.reset(FmOneScanner.companion, FmOneScanner.class);
        Singletons.reset(TalririxDeviceManager.Companion, TalririxDeviceManager.class);
        Singletons.reset(DeviceService.Companion, DeviceService.class);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PreferenceKeys.fmOneBluetoothAddress.putString(app, "00:11:22:33:44:55");
        DeviceService service = DeviceService.Companion.getInstance(app);
        service.start();
        try {
            DeviceBusKt.getBusDeviceConnectionStatus().subject.onNext(EvnoTroConnectionStatus.DISCONNECTED);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(ScannerState.CONNECTING, FmOneScanner.companion.getInstance(app).scanType);
        } finally {
            service.stop();
            FmOneScanner.companion.getInstance(app).stopScannerAndCancelScanTimeout();
            Singletons.reset(FmOneScanner.companion, FmOneScanner.class);
            Singletons.reset(TalririxDeviceManager.Companion, TalririxDeviceManager.class);
            Singletons.reset(DeviceService.Companion, DeviceService.class);
        }
    }

    /** A low battery reported by the paired device shows the battery-low dialog on the main screen. */
    @Test
    public void lowDeviceBatteryShowsTheDialog() {
        Robolectric.buildActivity(MainDrawerActivity.class).setup();
        DeviceBusKt.getBusDeviceBatteryStatus().subject.onNext(EvnoTroBatteryStatus.LOW);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BatteryLowDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
