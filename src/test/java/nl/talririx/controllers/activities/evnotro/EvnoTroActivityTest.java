package nl.talririx.controllers.activities.evnotro;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import app.alerts.PreferenceKeys;
import app.bluetooth.device.DeviceService;
import app.bluetooth2.FmOneScanner;
import app.bluetooth2.ScannerState;
import app.bluetooth2.TalririxDeviceManager;
import app.singleton.Singletons;
import h.a.e.earlywarning.BackgroundServiceManagerImpl;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.fragments.evnotro.EvnoTroSettingsFragment;
import nl.talririx.controllers.fragments.evnotro.pairing.EvnoTroPairingActivateFragment;
import nl.talririx.controllers.fragments.evnotro.pairing.EvnoTroPairingConnectedFragment;
import nl.talririx.controllers.fragments.evnotro.pairing.EvnoTroPairingFoundFragment;
import nl.talririx.controllers.fragments.evnotro.pairing.EvnoTroPairingWarningsFragment;
import nl.talririx.models.enums.EvnoTroConnectionStatus;
import nl.talririx.services.base.TalririxBaseService;
import nl.talririx.views.LoaderButton;

/**
 * J8 and J1: the drawer's device row opens the pairing steps, which follow the device from found to
 * connected; the device service, running with the background services, keeps the paired device,
 * so the row then opens its settings, and drops the link once the device's keep-alives stop.
 */
@RunWith(RobolectricTestRunner.class)
public class EvnoTroActivityTest {

    @Test
    public void drawerRowOpensPairingThatFollowsTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        dropShared();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ServiceController<TalririxBaseService> service = Robolectric.buildService(TalririxBaseService.class).create();
        try {
            MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
            EvnoTroActivity activity = Robolectric.buildActivity(EvnoTroActivity.class, tapDeviceRow(main)).setup().get();
            NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
            assertEquals(EvnoTroPairingActivateFragment.class, shown(host).getClass());
            LoaderButton bluetoothButton = shown(host).requireView().findViewById(R.id.fmOneBluetoothButton);
            bluetoothButton.button.performClick();
            assertTrue(bluetoothButton.isLoading);

            // the pairing scan sees the device
            FmOneScanner scanner = FmOneScanner.companion.getInstance(app);
            scanner.scanCallback.onScanResult(1, new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66"), null, -60, 0L));
            assertEquals(EvnoTroPairingFoundFragment.class, shown(host).getClass());
            TalririxDeviceManager.postStatus(EvnoTroConnectionStatus.CONNECTED);
            assertEquals(EvnoTroPairingConnectedFragment.class, shown(host).getClass());
            shown(host).requireView().findViewById(R.id.fmOnePairingWarningsButton).performClick();
            assertEquals(EvnoTroPairingWarningsFragment.class, shown(host).getClass());

            assertEquals("00:11:22:33:44:66", PreferenceKeys.fmOneBluetoothAddress.getStringOrNull(app));
            EvnoTroActivity again = Robolectric.buildActivity(EvnoTroActivity.class, tapDeviceRow(main)).setup().get();
            assertEquals(EvnoTroSettingsFragment.class,
                    shown((NavHostFragment) again.getSupportFragmentManager().getPrimaryNavigationFragment()).getClass());

            // keep-alives hold the link; ten seconds without one drop it, and the device is looked for again
            TalririxDeviceManager.postStatus(EvnoTroConnectionStatus.CONNECTED_WOOF);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
            assertEquals(EvnoTroConnectionStatus.CONNECTED_WOOF, TalririxDeviceManager.connectionStatus);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(EvnoTroConnectionStatus.CONNECTION_CLOSED, TalririxDeviceManager.connectionStatus);
            assertEquals(ScannerState.CONNECTING, scanner.scanType);
        } finally {
            service.destroy();
            FmOneScanner.companion.getInstance(app).stopScannerAndCancelScanTimeout();
            dropShared();
        }
    }

    private static Intent tapDeviceRow(MainDrawerActivity main) {
        main.drawerList.measure(0, 0);
        main.drawerList.layout(0, 0, 1000, 4000);
        View row = null;
        for (int i = 0; i < main.drawerList.getChildCount(); i++) {
            if (main.drawerList.getChildAt(i).findViewById(R.id.listItemMenuFmOneTitle) != null) {
                row = main.drawerList.getChildAt(i);
            }
        }
        row.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(EvnoTroActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }

    private static void dropShared() {
        Singletons.reset(BackgroundServiceManagerImpl.Companion, BackgroundServiceManagerImpl.class);
        Singletons.reset(DeviceService.Companion, DeviceService.class);
        Singletons.reset(FmOneScanner.companion, FmOneScanner.class);
        Singletons.reset(TalririxDeviceManager.Companion, TalririxDeviceManager.class);
    }

    private static Fragment shown(NavHostFragment host) {
        shadowOf(Looper.getMainLooper()).idle();
        host.getChildFragmentManager().executePendingTransactions();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
