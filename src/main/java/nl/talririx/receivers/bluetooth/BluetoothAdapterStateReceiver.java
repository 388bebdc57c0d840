package nl.talririx.receivers.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.vtrafic.app.R;

import app.alerts.AlertNotifications;
import app.alerts.ColorUtils;
import app.log.LogUtil;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.models.enums.BluetoothAdapterStatus;
import nl.talririx.models.eventbuses.DeviceBusKt;

@Metadata(d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \t2\u00020\u0001:\u0001\tB\u0005\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0016\u00a8\u0006\n", d2 = {"Lnl/talririx/receivers/bluetooth/BluetoothAdapterStateReceiver;", "Landroid/content/BroadcastReceiver;", "()V", "onReceive", "", "context", "Landroid/content/Context;", "intent", "Landroid/content/Intent;", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class BluetoothAdapterStateReceiver extends BroadcastReceiver {
    // Set when the adapter is switched off on purpose, so it is switched on again once it reports OFF
    public static boolean reenableAdapterPending;

    public static final void register(BluetoothAdapterStateReceiver receiver, Context context) {
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$this$register");
            throw null;
        } else if (context != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            intentFilter.addAction(context.getString(R.string.intent_retry_fm_one_connection));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // 33 = TIRAMISU, 4 = Context.RECEIVER_NOT_EXPORTED
                context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, intentFilter);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public static final void unregister(BluetoothAdapterStateReceiver receiver, Context context) {
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$this$unregister");
            throw null;
        } else if (context != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception exc) {
                LogUtil.logError$default(null, "Exception while unregistering bluetooth adapter state receiver", exc, 1);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction;
        if (intent != null && (intentAction = intent.getAction()) != null) {
            if (Intrinsics.areEqual("android.bluetooth.adapter.action.STATE_CHANGED", intentAction)) {
                switch (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1)) {
                    case 10:
                        DeviceBusKt.getBusBluetoothAdapterStatus().subject.onNext(BluetoothAdapterStatus.OFF);
                        if (reenableAdapterPending) {
                            reenableAdapterPending = false;
                            if (!(context == null)) {
                                BluetoothManager bluetoothManager = ColorUtils.getBluetoothManager(context);
                                if (bluetoothManager != null) {
                                    BluetoothAdapter adapter = bluetoothManager.getAdapter();
                                    if (adapter != null) {
                                        adapter.enable();
                                    }
                                }
                            }
                            break;
                        }
                        break;
                    case 11:
                        DeviceBusKt.getBusBluetoothAdapterStatus().subject.onNext(BluetoothAdapterStatus.TURNING_ON);
                        break;
                    case 12:
                        DeviceBusKt.getBusBluetoothAdapterStatus().subject.onNext(BluetoothAdapterStatus.ON);
                        break;
                    case 13:
                        DeviceBusKt.getBusBluetoothAdapterStatus().subject.onNext(BluetoothAdapterStatus.TURNING_OFF);
                        break;
                }
            }
            if (Intrinsics.areEqual(context != null ? context.getString(R.string.intent_retry_fm_one_connection) : null, intentAction)) {
                AlertNotifications.fmOneConnectionNotification(context, false);
                // Switch the adapter off; it is switched on again when the OFF state arrives
                reenableAdapterPending = true;
                BluetoothManager bluetoothManager2 = ColorUtils.getBluetoothManager(context);
                BluetoothAdapter adapter2 = bluetoothManager2.getAdapter();
                adapter2.disable();
            }
        }
    }
}
