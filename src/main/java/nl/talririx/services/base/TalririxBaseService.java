package nl.talririx.services.base;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import app.alerts.AlertNotifications;
import app.alerts.AppVariant;
import app.tasks.trip.PdaLoginTask;
import app.trip.updates.AlertPlayer;
import app.trip.updates.SessionTimeUpdater;
import com.vtrafic.app.R;
import app.main.services.notification.NotificationService;
import app.tasks.factory.FlitsBackgroundService;
import app.data.manager.ReportDataManagerImpl;
import h.a.e.earlywarning.BackgroundServiceManagerImpl;
import h.a.e.taskmanager.TaskManager;
import java.util.Timer;
import nl.talririx.models.eventbuses.ColruytBusKt;
import rx.Subscription;
import app.tasks.trip.EndOfTripListener;
import h.a.e.lba.PassedLbaTracker;
import nl.talririx.models.data.lba.LBA;
import nl.talririx.models.data.lba.PassedLBA;

/**
 * The foreground service that keeps the app's background work running while driving: it starts
 * the background services and the driving tasks, and stops them again. It stops itself when the
 * close-app broadcast arrives.
 */
public class TalririxBaseService extends Service {
    /** Cleared when the user confirms exit: the service then does not restart itself. */
    public static boolean keepRunning = true;
    public static boolean isRunning;
    /** Set while a restart of the service has been scheduled and not yet run. */
    public static boolean isRestartPending;
    /** How often the truck variant asks the PDA app for its logon data until it has come in. */
    public static final long PDA_LOGIN_INTERVAL_MS = 10000L;
    private Timer pdaLoginTimer;
    private Subscription pdaInitialized;

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        keepRunning = true;
        registerReceiver(closeReceiver, new IntentFilter(getString(R.string.intent_close_app)));
        startForeground(NotificationService.NOTIFICATION_ID, AlertNotifications.ongoingNotification(this));
        BackgroundServiceManagerImpl.Companion.getInstance(this).startServices();
        ReportDataManagerImpl.getInstance(this).startUpdates();
        TaskManager.companion.getInstance(this).startTasks();
        FlitsBackgroundService.notificationHolder.getInstance(this).start();
        if (AppVariant.isTruckmeisterVariant()) {
            pdaLoginTimer = new Timer();
            pdaLoginTimer.schedule(new PdaLoginTask(this), 0, PDA_LOGIN_INTERVAL_MS);
            pdaInitialized = ColruytBusKt.getBusColruytPDAInitialized().subscribe(done -> pdaLoginTimer.cancel());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(closeReceiver);
        if (pdaLoginTimer != null) {
            pdaLoginTimer.cancel();
            pdaInitialized.unsubscribe();
        }
        FlitsBackgroundService.notificationHolder.getInstance(this).stop();
        TaskManager.companion.getInstance(this).taskScheduler.stopTasks();
        BackgroundServiceManagerImpl.Companion.getInstance(this).stopServices();
        ReportDataManagerImpl.getInstance(this).stopUpdates();
        // the trip session ends with the service: its time is added to the session's trip data
        AlertPlayer.instance.play(this, SessionTimeUpdater.instance);
        // The trip has ended; the location-based messages passed on it that notify at
        // the end of a trip (END_OF_TRIP) are shown now, once each.
        EndOfTripListener endOfTrip = new EndOfTripListener(this);
        java.util.Set<LBA> passed = new java.util.LinkedHashSet<>();
        // the LBA task marks passed messages on a background thread, under the tracker's lock
        synchronized (PassedLbaTracker.class) {
            for (PassedLBA passedLba : PassedLbaTracker.passedLbas) {
                passed.add(passedLba.getLba());
            }
        }
        for (LBA lba : passed) {
            endOfTrip.invoke(lba);
        }
        stopForeground(true);
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
