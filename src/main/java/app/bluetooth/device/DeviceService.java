package app.bluetooth.device;

import rx.Subscription;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.Location;
import android.os.Handler;

import app.alerts.PreferenceKeys;
import app.bluetooth2.TalririxDeviceManager;
import app.device.one.AlarmSounds;
import app.core.data.reports.ratings.RatedReports;
import app.state.LocationHistory;
import app.report.rating.RateReportManager;
import app.report.rating.ReportSource;
import app.service.BaseService;
import app.eventbus.EventObservable;
import app.log.LogUtil;
import app.phoneid.prefs.PrefValue;
import app.singleton.SingletonHolder;


import nl.talririx.TalririxApplication;
import nl.talririx.bluetooth.device.one.EvnoTroButtonEvent;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus;
import nl.talririx.fmcore.models.eventbuses.NotificationEvent;
import nl.talririx.models.enums.BluetoothAdapterStatus;
import nl.talririx.models.enums.EvnoTroConnectionStatus;
import nl.talririx.models.eventbuses.DeviceBusKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@kotlin.Metadata(d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0  2\u00020\u0001:\u0001 B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014H\u0002J\u0010\u0010\u0015\u001a\u00020\u00122\u0006\u0010\u0016\u001a\u00020\u0017H\u0002J\u0010\u0010\u0018\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0019H\u0002J\u0010\u0010\u001a\u001a\u00020\u00122\u0006\u0010\u001b\u001a\u00020\u001cH\u0002J\b\u0010\u001d\u001a\u00020\u0012H\u0014J\b\u0010\u001e\u001a\u00020\u0012H\u0014J\b\u0010\u001f\u001a\u00020\u0012H\u0002R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\r\u001a\u00020\u000eX\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010\u00a8\u0006!", d2 = {"Lnl/talririx/bluetooth/device/DeviceService;",
        "Lnl/talririx/fmcore/service/base/TalririxBackgroundService;", "context", "Landroid/content/Context;",
        "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "fmDeviceManager",
        "Lnl/talririx/bluetooth/TalririxDeviceManager;", "handler", "Landroid/os/Handler;", "lastAlertedReport",
        "Lnl/talririx/fmcore/data/model/reports/BaseReport;", "name", "", "getName", "()Ljava/lang/String;",
        "onBluetoothAdapterStateEvent", "", "event", "Lnl/talririx/models/enums/BluetoothAdapterStatus;",
        "onButtonEvent", "buttonEvent", "Lnl/talririx/bluetooth/device/one/EvnoTroButtonEvent;",
        "onConnectionStatusEvent", "Lnl/talririx/models/enums/EvnoTroConnectionStatus;",
        "onNotificationEvent", "notificationEvent", "Lnl/talririx/fmcore/models/eventbuses/NotificationEvent;",
        "onStart", "onStop", "resetWatchdogTimer", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class DeviceService extends BaseService {
    public static boolean connectTonePlayed;
    public static boolean autoStart;
    public static boolean shouldRestartBluetooth;
    public static final Companion Companion = new Companion(null);
    public BaseReport lastAlertedReport;
    public final Context context;
    public final String name;
    public final Handler handler;
    public final TalririxDeviceManager deviceManager;

    public DeviceService(Context context, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.context = context;
        String name = DeviceService.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "DeviceService::class.java.name");
        this.name = name;
        this.handler = new Handler();
        this.deviceManager = TalririxDeviceManager.Companion.getInstance(this.context);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void onStart() {
        EventObservable busDeviceConnectionStatus = DeviceBusKt.getBusDeviceConnectionStatus();
        final class ConnectionStatusListener extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object value) {
                EvnoTroConnectionStatus status = (EvnoTroConnectionStatus) value;
                if (status == null) {
                    Intrinsics.checkNotNullParameter(null, "p1");
                    throw null;
                }
                DeviceService receiver = (DeviceService) this.receiver;
                if (receiver == null) {
                    throw null;
                }
                int ordinal = status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    if (ordinal != 6) {
                                        if (ordinal == 8) {
                                            LogUtil.log(LogUtil.defaultLogger(), "[FM ONE] Scanner Error");
                                        }
                                    } else {
                                        receiver.deviceManager.stopScanning();
                                    }
                                } else {
                                    // Restart the watchdog timer
                                    receiver.handler.removeCallbacksAndMessages(null);
                                    receiver.handler.postDelayed(new WatchdogResetTask(receiver), 10000L);
                                    if (!DeviceService.Companion.isAutoStart()) {
                                        receiver.deviceManager.keepAlive();
                                    }
                                }
                            } else {
                                receiver.deviceManager.stopScanning();
                                if (!PreferenceKeys.fmOneBluetoothAddress.isSet(receiver.context)) {
                                    PrefValue devicePreference = PreferenceKeys.fmOneBluetoothAddress;
                                    Context context = receiver.context;
                                    devicePreference.set(context, PreferenceKeys.fmOneBluetoothAddressTemp.get(context));
                                }
                            }
                        } else {
                            DeviceService.Companion.setConnectTonePlayed(false);
                            receiver.deviceManager.startScanning();
                        }
                    } else {
                        receiver.deviceManager.disconnectDevice();
                        DeviceService.Companion.setConnectTonePlayed(false);
                        receiver.deviceManager.startScanning();
                    }
                } else {
                    receiver.deviceManager.stopScanning();
                }
                if (status != EvnoTroConnectionStatus.CONNECTED_WOOF) {
                    LogUtil.log(LogUtil.defaultLogger(), "[FM ONE] EvnoTroConnectionStatus= " + status);
                }
                return Unit.INSTANCE;
            }

            public ConnectionStatusListener(DeviceService service) {
                super(1, service);
            }

            @Override
            public final String getName() {
                return "onConnectionStatusEvent";
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(DeviceService.class);
            }

            @Override
            public final String getSignature() {
                return "onConnectionStatusEvent(Lnl/talririx/models/enums/EvnoTroConnectionStatus;)V";
            }
        }
        ConnectionStatusListener connectionStatusListener = new ConnectionStatusListener(this);
        Subscription connectionStatusSubscription = busDeviceConnectionStatus.subscribe(new SubscriptionCallback(connectionStatusListener));
        Intrinsics.checkExpressionValueIsNotNull(connectionStatusSubscription, "busDeviceConnectionStatu\u2026:onConnectionStatusEvent)");
        addSubscription(connectionStatusSubscription);
        EventObservable busDeviceButton = DeviceBusKt.getBusDeviceButton();
        final class ButtonEventListener extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object value) {
                EvnoTroButtonEvent event = (EvnoTroButtonEvent) value;
                if (event == null) {
                    Intrinsics.checkNotNullParameter(null, "p1");
                    throw null;
                }
                DeviceService receiver = (DeviceService) this.receiver;
                if (receiver == null) {
                    throw null;
                }
                TalririxApplication.Companion companion = TalririxApplication.Companion;
                if (TalririxApplication.ratingEnabled && event.isRatingPress()) {
                    BaseReport report = receiver.lastAlertedReport;
                    if (report != null && report.isReportRateable() && !RatedReports.isRecentlyRated(report, receiver.context)) {
                        Location location = LocationHistory.lastLocation;
                        if (location != null) {
                            RateReportManager.Companion.getInstance(receiver.context).rateReport(report, event.isPositive(), ReportSource.FM_ONE, location);
                        }
                        receiver.deviceManager.playSound(AlarmSounds.CLUSTER_H, BooleanSink.INSTANCE);
                        String reportType = String.valueOf(report.getReportType()).toLowerCase();
                        Intrinsics.checkExpressionValueIsNotNull(reportType, "(this as java.lang.String).toLowerCase()");
                        LogUtil.log(null, "[FM ONE] Report rated: [" + reportType + " with id: " + report.getId() + "]", 1);
                        receiver.lastAlertedReport = null;
                    } else if (report == null) {
                        LogUtil.log(null, "[FM ONE] There were no alerted reports to rate.", 1);
                    } else {
                        LogUtil.log(null,
                                new StringBuilder().append("[FM ONE] No reports rated, because the report either wasn't rateable (")
                                .append(report.isReportRateable()).append(") or already recently rated (")
                                .append(RatedReports.isRecentlyRated(report, receiver.context)).append(").").toString(), 1);
                    }
                }
                return Unit.INSTANCE;
            }

            public ButtonEventListener(DeviceService service) {
                super(1, service);
            }

            @Override
            public final String getName() {
                return "onButtonEvent";
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(DeviceService.class);
            }

            @Override
            public final String getSignature() {
                return "onButtonEvent(Lnl/talririx/bluetooth/device/one/EvnoTroButtonEvent;)V";
            }
        }
        ButtonEventListener buttonEventListener = new ButtonEventListener(this);
        Subscription buttonSubscription = busDeviceButton.subscribe(new SubscriptionCallback(buttonEventListener));
        Intrinsics.checkExpressionValueIsNotNull(buttonSubscription, "busDeviceButton.subscribe(::onButtonEvent)");
        addSubscription(buttonSubscription);
        EventObservable busNotificationEvent = AppNotificationBus.getBusNotificationEvent();
        final class NotificationEventListener extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object value) {
                NotificationEvent event = (NotificationEvent) value;
                if (event == null) {
                    Intrinsics.checkNotNullParameter(null, "p1");
                    throw null;
                }
                DeviceService receiver = (DeviceService) this.receiver;
                if (receiver == null) {
                    throw null;
                }
                int ordinal = event.getNotificationType().ordinal();
                if (ordinal != 0) {
                    if (ordinal == 2 && Intrinsics.areEqual(receiver.lastAlertedReport, event.getReport())) {
                        receiver.lastAlertedReport = null;
                    }
                } else {
                    receiver.lastAlertedReport = event.getReport();
                }
                return Unit.INSTANCE;
            }

            public NotificationEventListener(DeviceService service) {
                super(1, service);
            }

            @Override
            public final String getName() {
                return "onNotificationEvent";
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(DeviceService.class);
            }

            @Override
            public final String getSignature() {
                return "onNotificationEvent(Lnl/talririx/fmcore/models/eventbuses/NotificationEvent;)V";
            }
        }
        NotificationEventListener notificationEventListener = new NotificationEventListener(this);
        Subscription notificationSubscription = busNotificationEvent.subscribe(new SubscriptionCallback(notificationEventListener));
        Intrinsics.checkExpressionValueIsNotNull(notificationSubscription, "BusNotificationEvent.sub\u2026be(::onNotificationEvent)");
        addSubscription(notificationSubscription);
        Object systemService = this.context.getSystemService("bluetooth");
        BluetoothManager bluetoothManager = (BluetoothManager) (!(systemService instanceof BluetoothManager) ? null : systemService);
        if (bluetoothManager != null) {
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled() && Companion.getShouldRestartBluetooth()) {
                Companion.setShouldRestartBluetooth(false);
                bluetoothAdapter.enable();
            }
        }
        EventObservable busBluetoothAdapterStatus = DeviceBusKt.getBusBluetoothAdapterStatus();
        final class BluetoothAdapterStateListener extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object value) {
                BluetoothAdapterStatus status = (BluetoothAdapterStatus) value;
                Object none = null;
                if (status == null) {
                    Intrinsics.checkNotNullParameter(null, "p1");
                    throw null;
                }
                DeviceService receiver = (DeviceService) this.receiver;
                if (receiver == null) {
                    throw null;
                }
                int ordinal = status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 3) {
                            receiver.deviceManager.startScanning();
                        }
                    } else {
                        receiver.deviceManager.disconnectDevice();
                    }
                } else if (DeviceService.Companion.getShouldRestartBluetooth()) {
                    DeviceService.Companion.setShouldRestartBluetooth(false);
                    Object systemService = receiver.context.getSystemService("bluetooth");
                    BluetoothManager bluetoothManager = (BluetoothManager) (systemService instanceof BluetoothManager
                            ? systemService : none);
                    if (bluetoothManager != null) {
                        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
                        if (bluetoothAdapter != null) {
                            bluetoothAdapter.enable();
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public BluetoothAdapterStateListener(DeviceService service) {
                super(1, service);
            }

            @Override
            public final String getName() {
                return "onBluetoothAdapterStateEvent";
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(DeviceService.class);
            }

            @Override
            public final String getSignature() {
                return "onBluetoothAdapterStateEvent(Lnl/talririx/models/enums/BluetoothAdapterStatus;)V";
            }
        }
        BluetoothAdapterStateListener bluetoothAdapterStateListener = new BluetoothAdapterStateListener(this);
        Subscription adapterStatusSubscription = busBluetoothAdapterStatus.subscribe(new SubscriptionCallback(bluetoothAdapterStateListener));
        Intrinsics.checkExpressionValueIsNotNull(adapterStatusSubscription, "busBluetoothAdapterStatu\u2026uetoothAdapterStateEvent)");
        addSubscription(adapterStatusSubscription);
        this.deviceManager.startScanning();
    }

    @Override
    public void onStop() {
        TalririxDeviceManager deviceManager = this.deviceManager;
        deviceManager.stopScanning();
        deviceManager.disconnectDevice();
        unsubscribeToAll();
        this.lastAlertedReport = null;
    }

    public static final class Companion extends SingletonHolder<DeviceService> {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            super(DeviceServiceFactory.INSTANCE);
        }

        public final synchronized boolean getShouldRestartBluetooth() {
            return DeviceService.shouldRestartBluetooth;
        }

        public final synchronized boolean isAutoStart() {
            return DeviceService.autoStart;
        }

        public final synchronized boolean isConnectTonePlayed() {
            return DeviceService.connectTonePlayed;
        }

        public final synchronized void setAutoStart(boolean autoStart) {
            if (DeviceService.autoStart != autoStart) {
                DeviceService.autoStart = autoStart;
                LogUtil.log("[FM ONE] isAutoStart = " + DeviceService.autoStart);
            }
        }

        public final synchronized void setConnectTonePlayed(boolean connectTonePlayed) {
            if (DeviceService.connectTonePlayed != connectTonePlayed) {
                DeviceService.connectTonePlayed = connectTonePlayed;
                LogUtil.log("[FM ONE] isConnectTonePlayed = " + DeviceService.connectTonePlayed);
            }
        }

        public final synchronized void setShouldRestartBluetooth(boolean shouldRestartBluetooth) {
            if (DeviceService.shouldRestartBluetooth != shouldRestartBluetooth) {
                DeviceService.shouldRestartBluetooth = shouldRestartBluetooth;
                LogUtil.log("[FM ONE] shouldRestartBluetooth = " + DeviceService.shouldRestartBluetooth);
            }
        }
    }
}
