package app.bluetooth2;

import app.singleton.Singletons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alerts.PreferenceKeys;
import nl.talririx.models.enums.EvnoTroConnectionStatus;
import nl.talririx.models.eventbuses.DeviceBusKt;
import rx.Subscription;
import rx.schedulers.Schedulers;

/** J3: looking for the paired device while it is out of reach gives up after 10 seconds with NOT_FOUND. */
@RunWith(RobolectricTestRunner.class)
public class FmOneScannerTest {

    @Test
    public void scanForAbsentPairedDeviceTimesOut() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Singletons.reset(FmOneScanner.companion, FmOneScanner.class);
        Singletons.reset(TalririxDeviceManager.Companion, TalririxDeviceManager.class);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PreferenceKeys.fmOneBluetoothAddress.putString(app, "00:11:22:33:44:55");

        AtomicReference<EvnoTroConnectionStatus> status = new AtomicReference<>();
        CountDownLatch posted = new CountDownLatch(1);
        Subscription subscription = DeviceBusKt.getBusDeviceConnectionStatus().subscribe(value -> {
            status.set(value);
            posted.countDown();
        }, Schedulers.immediate());
        try {
            TalririxDeviceManager.getInstance(app).startScanning();
            assertEquals(ScannerState.CONNECTING, FmOneScanner.companion.getInstance(app).scanType);
            assertTrue("the scan never timed out", posted.await(15, TimeUnit.SECONDS));
            assertEquals(EvnoTroConnectionStatus.NOT_FOUND, status.get());
        } finally {
            subscription.unsubscribe();
            FmOneScanner.companion.getInstance(app).stopScannerAndCancelScanTimeout();
            Singletons.reset(FmOneScanner.companion, FmOneScanner.class);
            Singletons.reset(TalririxDeviceManager.Companion, TalririxDeviceManager.class);
        }
    }
}
