package app.bluetooth2;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import app.alerts.PreferenceKeys;
import app.log.LogUtil;
import app.singleton.SingletonHolder;

import java.util.ArrayList;
import java.util.Timer;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import nl.talririx.managers.bluetooth.BluetoothDevicesManager;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

@Metadata(d1 = "\0E\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\b*\u0001\u0015\u0018\0 \"2\u00020\u0001:\u0001\"B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u001a\u001a\u00020\u001bH\u0002J\u0006\u0010\u001c\u001a\u00020\u001bJ\b\u0010\u001d\u001a\u00020\u001bH\u0002J\u000e\u0010\u001e\u001a\u00020\u001b2\u0006\u0010\u0018\u001a\u00020\u0019J\b\u0010\u001f\u001a\u00020\u001bH\u0002J\u0010\u0010\u001f\u001a\u00020\u001b2\u0006\u0010\u0018\u001a\u00020\u0019H\u0002J\b\u0010 \u001a\u00020\u001bH\u0002J\u0006\u0010!\u001a\u00020\u001bR\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u001b\u0010\u000b\u001a\u00020\f8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000f\u0010\u0010\u001a\u0004\b\r\u0010\u000eR\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0014\u001a\u00020\u0015X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0016R\u0010\u0010\u0017\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0019X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006#", d2 = {"Lnl/talririx/bluetooth/TalririxDeviceScanner;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "bluetoothDevicesManager", "Lnl/talririx/managers/bluetooth/BluetoothDevicesManager;", "connectTimeoutTimer", "Ljava/util/Timer;", "getContext", "()Landroid/content/Context;", "fmDeviceManager", "Lnl/talririx/bluetooth/TalririxDeviceManager;", "getFmDeviceManager", "()Lnl/talririx/bluetooth/TalririxDeviceManager;", "fmDeviceManager$delegate", "Lkotlin/Lazy;", "isConnecting", "", "previousConnectionFailed", "scanCallback", "nl/talririx/bluetooth/TalririxDeviceScanner$scanCallback$1", "Lnl/talririx/bluetooth/TalririxDeviceScanner$scanCallback$1;", "scanTimeoutTimer", "scanType", "Lnl/talririx/bluetooth/TalririxDeviceScanType;", "giveUpConnecting", "", "startAutoConnect", "startConnectTimeout", "startScan", "startScanTimeout", "stopScan", "stopScannerAndCancelScanTimeout", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class FmOneScanner {
    public final Context context;
    public final BluetoothDevicesManager bluetoothDevicesManager;
    public final Lazy fmDeviceManager;
    public Timer connectTimeoutTimer;
    public Timer scanTimeoutTimer;
    public boolean previousConnectionFailed;
    public boolean isConnecting;
    public ScannerState scanType;
    public final ScanCallbackHandler scanCallback;
public static final FmOneScanner.Companion companion = new FmOneScanner.Companion((DefaultConstructorMarker)null);

    public final void stopScannerAndCancelScanTimeout() {
        Timer previousTimer = this.scanTimeoutTimer;
        if (previousTimer != null) {
            previousTimer.cancel();
        }

        this.scanTimeoutTimer = null;
        this.stopScan();
    }

    public static final void startConnectTimeout(FmOneScanner scanner) {
        Timer previousTimer = scanner.connectTimeoutTimer;
        if (previousTimer != null) {
            previousTimer.cancel();
        }

        Timer localTimer = new Timer();
        localTimer.schedule(new ConnectTimeoutTask(scanner), 5000L);
        scanner.connectTimeoutTimer = localTimer;
    }

    public final void startScan(ScannerState scanType) {
        this.isConnecting = false;
        this.stopScan();
        LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] startScan() " + scanType.name());
        this.scanType = scanType;
        if (!this.bluetoothDevicesManager.isBluetoothActive()) {
            LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] No bluetooth active. Abort.");
        } else {
            if (this.context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) {
                LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] Location permission not granted. Abort");
            } else {
                if (scanType == ScannerState.BACKGROUND_SCANNING || scanType == ScannerState.CONNECTING) {
                    CharSequence address = PreferenceKeys.fmOneBluetoothAddress.getStringOrNull(this.context);
                    boolean notPaired = address == null || address.length() == 0;
                    if (notPaired) {
                        LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] Trying to start non-pairing scan, when not paired. Abort.");
                        return;
                    }
                }

                try {
                    ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
                    int ordinal = scanType.ordinal();
                    switch(ordinal) {
                        case 0:
                        case 1:
                            settingsBuilder.setReportDelay(3000L);
                            settingsBuilder.setScanMode(2);
                            break;
                        case 2:
                            settingsBuilder.setScanMode(1);
                            break;
                        case 3:
                            settingsBuilder.setScanMode(0);
                            settingsBuilder.setReportDelay(10000L);
                    }

                    ScanSettings settings = settingsBuilder.build();
                    ParcelUuid fmOneServiceUuid = ParcelUuid.fromString("27831530-33ee-9b9c-124d-109d6b0c0a91");
                    String deviceAddress;
                    // only the paired device is looked for when connecting or scanning in the background
                    if (scanType == ScannerState.CONNECTING || scanType == ScannerState.BACKGROUND_SCANNING) {
                        deviceAddress = PreferenceKeys.fmOneBluetoothAddress.getStringOrNull(this.context);
                        if (deviceAddress != null && !BluetoothAdapter.checkBluetoothAddress(deviceAddress)) {
                            throw new IllegalArgumentException("invalid device address " + deviceAddress);
                        }
                    } else {
                        deviceAddress = null;
                    }
                    ScanFilter fmOneServiceUuidFilter = new ScanFilter.Builder().setDeviceAddress(deviceAddress).setServiceUuid(fmOneServiceUuid).build();
                    ArrayList filters = kotlin.collections.CollectionsKt.arrayListOf(new ScanFilter[]{fmOneServiceUuidFilter});
                    BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
                    ScanCallbackHandler callback = this.scanCallback;
                    Handler handler = new Handler(Looper.getMainLooper());
                    scanner.startScan(filters, settings, callback, handler);
                } catch (Exception e) {
                    LogUtil.logError(LogUtil.deviceLogger(), "[FM ONE] Error during startScan : " + e, e);
                }

                switch(scanType.ordinal()) {
                    case 0:
                    case 1: {
                        Timer previousTimer = this.scanTimeoutTimer;
                        if (previousTimer != null) {
                            previousTimer.cancel();
                        }

                        Timer localTimer = new Timer();
                        localTimer.schedule(new ScanTimeoutTask(this), 10000L);
                        this.scanTimeoutTimer = localTimer;
                        break;
                    }
                    default:
                }
            }
        }
    }

    public final void stopScan() {
        this.isConnecting = false;
        try {
            BluetoothLeScannerCompat.getScanner().stopScan(this.scanCallback);
            // scanType stays unset until the first startScan()
            if (this.scanType != null) {
                LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] stopScan() " + this.scanType);
            }
        } catch (Exception ignored) {
        }

    }

    public FmOneScanner(Context context, DefaultConstructorMarker marker) {
        super();
        this.context = context;
        this.bluetoothDevicesManager = new BluetoothDevicesManager();
        this.fmDeviceManager = kotlin.LazyKt.lazy(new ConnectionManagerProvider(this));
        this.scanCallback = new ScanCallbackHandler(this);
    }

    public static final TalririxDeviceManager getFmDeviceManager(FmOneScanner scanner) {
        return (TalririxDeviceManager)scanner.fmDeviceManager.getValue();
    }

    public static final class Companion extends SingletonHolder<FmOneScanner> {
        public Companion(DefaultConstructorMarker marker) {
            super(ScannerConstructor.INSTANCE);
        }
    }
}
