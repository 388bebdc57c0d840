/*
 * Turns Bluetooth broadcasts into starting and stopping the app's drive session. onReceive splits
 * headset broadcasts, which only update DriveSession.bluetoothConnected, from device and adapter
 * broadcasts. A device whose address is a key in the stored bluetoothPairs map can start the
 * session when its link connects and close it when the link drops, each gated by its own
 * preference. stopAutoStartSession clears the shared TalririxApplication and DriveSession
 * auto-start flags, so a session is closed at most once per start. The start time written on
 * auto-start is read back there to report trip length.
 */
package nl.talririx.receivers.bluetooth;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.vtrafic.app.R;

import app.alerts.AlertNotifications;
import app.main.common.AppPreferences;
import app.alerts.OverlayController;
import app.alerts.PreferenceKeys;
import app.alerts.TokenUtils;
import app.util.logging.LogHelper;
import app.utils.AppUtils;
import app.state.DriveSession;
import app.alert2.AppNotificationService;
import app.alert2.AppNotificationServiceProvider;
import app.route2.RouteServiceImpl;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Set;

import androidx.core.app.NotificationManagerCompat;

import nl.talririx.TalririxApplication;
import nl.talririx.controllers.activities.launcher.LauncherActivity;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.models.enums.AutoCloseSource;
import nl.talririx.services.base.TalririxBaseService;
import nl.talririx.services.parking.Parking4411Service;
import nl.talririx.services.parking.model.common.Parking4411Session;

public class BluetoothReceiver extends BroadcastReceiver {
    /**
     * Clears both auto-start flags first, so a later adapter OFF broadcast does not trigger a
     * second stop.
     */
    public final void stopAutoStartSession(Context context) {
        // The cast throws ClassCastException if the application object is not a
        // TalririxApplication, and a null application context throws NullPointerException before
        // any state changes.
        if ((TalririxApplication) context.getApplicationContext() == null) {
            throw new NullPointerException();
        }
        TalririxApplication.bluetoothAutoStarted = false;
        DriveSession.autoStarted = false;

        if (AppPreferences.getBoolean(context, AppPreferences.bluetoothStopNotification)) {
            long l = AppPreferences.getLong(context, AppPreferences.startTimeBluetooth);
            String str = "";
            // A stored value of -1 means no start time was recorded, and the notification text is
            // then left empty.
            if (l != -1L) {
                // Math.abs keeps the span non-negative if the clock moved back. For example,
                // 3,725,000 ms gives 5 seconds, 2 minutes and 1 hour, shown as 01:02:05. Hours
                // wrap at 24, so 25 hours shows as 01.
                long duration = Math.abs(System.currentTimeMillis() - l);
                long seconds = (duration / 1000L) % 60;
                long minutes = (duration / 60000L) % 60;
                long hours = (duration / (60L * 60000L)) % 24;

                DecimalFormat f = new DecimalFormat("00");
                String time = f.format(hours) + ":" + f.format(minutes) + ":" + f.format(seconds);
                str = String.format(context.getString(R.string.common_total_trip_time_new), time);

                // Resetting to -1 keeps a later stop from reusing this trip's start time.
                AppPreferences.setLong(context, AppPreferences.startTimeBluetooth, -1L);
            }
            AppNotificationService appNotificationService = AppNotificationServiceProvider.getAppNotificationService(context);
            Notification notification = AlertNotifications.autoCloseNotification(context, AutoCloseSource.BLUETOOTH, str);
            // Uses id 29090, the same id that onReceive cancels on the next auto-start, so a stale
            // close notice is removed.
            appNotificationService.notificationManager.notify(29090, notification);
        }

        AppUtils.INSTANCE.logFlurryEventWithParams("common - autostart - bluetooth", new StringParam[]{new StringParam("event", "stop")});
        AppUtils.INSTANCE.logFlurryEventWithParams("app - closed", new StringParam[]{new StringParam("Closed_by", "Bluetooth")});
        // The route service is stopped before the close-app broadcast goes out.
        RouteServiceImpl.Companion.getInstance(context).stop();

        Intent intent = new Intent(context.getString(R.string.intent_close_app));
        context.sendBroadcast(intent);
    }

    /**
     * The intent is dereferenced without a null check, so a null intent throws.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        LogHelper.LOG.info("Bluetooth intent received");

        if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(intent.getAction())
                || BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {

            if (intent.hasExtra(BluetoothProfile.EXTRA_STATE)) {
                LogHelper.LOG.info("Bluetooth headset connected");
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                // The audio (SCO) broadcasts carry audio states, not the link's.
                if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                    // Any state other than STATE_CONNECTED, including the -1 default, sets the
                    // flag to false.
                    DriveSession.bluetoothConnected = state == BluetoothProfile.STATE_CONNECTED;
                }
            }
        } else {
            BluetoothDevice device = null;
            if (intent.hasExtra(BluetoothDevice.EXTRA_DEVICE)) {
                device = (BluetoothDevice) intent.getExtras().get(BluetoothDevice.EXTRA_DEVICE);
            }

            if (device != null && (device.getAddress() != null)) {
                // Only the keys of the stored JSON map are compared, as MAC addresses. The cast
                // requires parseJsonMap to return a HashMap.
                Set<?> macAddresses = ((HashMap<?, ?>) TokenUtils.parseJsonMap(PreferenceKeys.bluetoothPairs.getString(context))).keySet();
                boolean knownAddress = macAddresses.contains(device.getAddress());
                // Read once here and used only by the disconnect branch.
                boolean isRunning = DriveSession.serviceRunning;
                boolean autoStart = AppPreferences.getBoolean(context, AppPreferences.autoStartBluetooth);
                boolean autoClose = AppPreferences.getBoolean(context, AppPreferences.autoCloseBluetooth);

                if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(intent.getAction())) {
                    LogHelper.LOG.info("Bluetooth device connected");

                    if (knownAddress && autoStart) {
                        LogHelper.LOG.info("Bluetooth auto starting");
                        if ((TalririxApplication) context.getApplicationContext() == null) {
                            throw new NullPointerException();
                        }
                        // Both flags are set even when the service is already running, so a
                        // manually started session that later sees its device connect becomes
                        // closable by the adapter-OFF check below.
                        TalririxApplication.bluetoothAutoStarted = true;

                        DriveSession.autoStarted = true;

                        // Skips launching again if the session is already running, and also skips
                        // resetting the start time.
                        if (!DriveSession.serviceRunning) {
                            LogHelper.LOG.info("Bluetooth start application");
                            boolean comesFromBackgroundMode = AppPreferences.getBoolean(context, AppPreferences.bluetoothAutostartBackground);
                            if (comesFromBackgroundMode) {
                                LogHelper.LOG.info("Bluetooth start background");
                                // From Android O on, a background start must use
                                // startForegroundService, and the service must then call
                                // startForeground promptly.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    context.startForegroundService(new Intent(context, TalririxBaseService.class));
                                } else {
                                    context.startService(new Intent(context, TalririxBaseService.class));
                                }

                                OverlayController.startOverlayIfEnabled(context);

                                // Re-posts the notification for an active parking session under id
                                // 4411.
                                Parking4411Session parking4411Session = Parking4411Service.Companion.getInstance(context).getActiveParkingSession();
                                if (parking4411Session != null) {
                                    NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                    nMgr.notify(4411, AlertNotifications.parkingSessionNotification(context, parking4411Session));
                                }
                            } else {
                                LogHelper.LOG.info("Bluetooth start foreground");
                                Intent i = new Intent(context, LauncherActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
                                // receiver's non-activity context.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(i);
                            }
                            // This timestamp is what stopAutoStartSession turns into the total
                            // trip time.
                            AppPreferences.setLong(context, AppPreferences.startTimeBluetooth, System.currentTimeMillis());
                            AppUtils.INSTANCE.logFlurryEventWithParams("common - autostart - bluetooth", new StringParam[]{new StringParam("event", "start")});
                        }
                        NotificationManagerCompat.from(context).cancel(29090);
                    }
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
                    LogHelper.LOG.info("Bluetooth device disconnected");

                    // A session is closed only when it is running, so a disconnect with nothing
                    // running does nothing.
                    if (knownAddress && isRunning && autoClose) {
                        LogHelper.LOG.info("Bluetooth device stopped");
                        stopAutoStartSession(context);
                    }
                }
            }

            // This check runs for every non-headset broadcast. An adapter state broadcast carries
            // no device, so for that broadcast only this check can apply. The auto-start flag
            // keeps a manually started session open when Bluetooth is switched off.
            if (TalririxApplication.bluetoothAutoStarted &&
                    BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction()) &&
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF) {
                stopAutoStartSession(context);
            }

            try {
                // Logging is wrapped because getName can throw, and in that case the action is
                // still logged without the device name.
                LogHelper.LOG.info(String.format("Bluetooth Event: device[%s], action[%s]", device != null ? device.getName() : "null", intent.getAction()));
            } catch (Throwable e) {
                LogHelper.LOG.error(String.format("Bluetooth Event: device[%s], action[%s], error[%s]", "null", intent.getAction(), e.getMessage()));
            }
        }

    }

}
