package nl.talririx.services.base;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.vtrafic.app.R;

/**
 * The foreground service that keeps the app's background work running while driving. It stops
 * itself when the close-app broadcast arrives.
 */
public class TalririxBaseService extends Service {
    /** Cleared when the user confirms exit: the service then does not restart itself. */
    public static boolean keepRunning = true;
    public static boolean isRunning;
    /** Set while a restart of the service has been scheduled and not yet run. */
    public static boolean isRestartPending;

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
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(closeReceiver);
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
