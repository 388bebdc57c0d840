package app.autoclose.idle;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import app.alert.NavigationSession;
import app.alert.PreferenceKeys;
import app.fcd.LocationBuffer;
import app.location.LocationBusHub;
import app.tasks.BaseTask;

import java.util.Random;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ticks once a second. It buffers the latest real-time location every pollInterval ticks and
 * flushes every batteryPollInterval ticks, with both intervals halved while charging.
 */
public class LocationTask extends BaseTask implements SharedPreferences.OnSharedPreferenceChangeListener {
    public boolean charging = false;
    public Context context;
    public boolean enabled = true;
    public LocationBuffer locationUpdater;
    public long pollInterval;
    public boolean suspended = false;
    public int tickCounter = 0;
    public long batteryPollInterval;
    public Location lastLocation;

    public synchronized void setLastLocation(Location location) {
        this.lastLocation = location;
    }

    @Override
    public long getIntervalMs() {
        return 1000;
    }

    @Override
    public TimerTask createTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                // While disabled or suspended, tickCounter does not advance.
                if (enabled && !suspended) {
                    // intervals are halved while charging
                    if (tickCounter % (pollInterval / (charging ? 2 : 1) < 1 ? 1 : pollInterval / (charging ? 2 : 1)) == 1) {
                        locationUpdater.addLocation(lastLocation);
                        // The location is cleared after adding so the same fix is not added twice.
                        // addLocation gets null when no update arrived in between.
                        lastLocation = null;
                    }

                    if (tickCounter % (batteryPollInterval / (charging ? 2 : 1) < 1 ? 1 : batteryPollInterval / (charging ? 2 : 1) ) == 1) {
                        locationUpdater.flush();
                    }

                    // The battery is checked roughly every 10 seconds. Registering a null receiver
                    // only returns the sticky battery intent.
                    if (tickCounter % 10 == 1) {
                        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                        Intent intent = context.registerReceiver(null, filter);
                        if (intent != null) {
                            // battery status 2 is charging, 5 is full
                            int status = intent.getIntExtra("status", -1);
                            charging = status == 2 || status == 5;
                        }
                    }

                    tickCounter++;
                }
            }
        };
    }

    @Override
    public void start() {
        this.subscribe(LocationBusHub.getBusRealTime().subscribe(LocationTask.this::setLastLocation));
        this.subscribe(LocationBusHub.getBus250M().subscribe(location -> {
            NavigationSession sesh = NavigationSession.INSTANCE;
            if (!NavigationSession.hasGpsFix) {
                // Until hasGpsFix is set, each 250M event adds 25. A threshold of 500 to 1000
                // inclusive is drawn once; with 700, the 29th event (725) sets the flag.
                NavigationSession.lastSpeed += 25;
                if (NavigationSession.previousLocation == null) {
                    Random r = new Random();
                    NavigationSession.previousLocation = 500 + r.nextInt(501);
                }

                Integer previousLocation = NavigationSession.previousLocation;
                if (previousLocation == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (NavigationSession.lastSpeed > previousLocation) {
                    NavigationSession.hasGpsFix = true;
                }
            }
        }));
    }

    @Override
    public void stop() {
        this.subscriptions.unsubscribeAll();
        PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(this);
    }

    public final void updateSettings() {
        this.pollInterval = PreferenceKeys.gpsCollectInterval.getInt(context);
        this.batteryPollInterval = PreferenceKeys.gpsSendInterval.getInt(context);
        // Both the fcd preference and navigation must be enabled for ticks to do any work.
        this.enabled = PreferenceKeys.fcdEnabled.getBoolean(context) && NavigationSession.isNavigationEnabled(context);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals(PreferenceKeys.gpsCollectInterval.key) || key.equals(PreferenceKeys.gpsSendInterval.key) || key.equals(PreferenceKeys.fcdEnabled.key)){
            this.updateSettings();
        }
    }
}
