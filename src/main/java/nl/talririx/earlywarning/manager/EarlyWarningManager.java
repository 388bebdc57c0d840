/*
 * A singleton that, once started, polls a remote service for early-warning notifications on a
 * fixed-rate Timer and passes each parsed result to the registered listeners. On each timer tick
 * it asks the UserLocationProvider for a location and road, and it starts a download task on a
 * single-thread executor only when the location passes isValidLocation. The task's onSuccess
 * callback feeds onNewEarlyWarningNotificationDownloaded, which may take a new polling period from
 * the response and rebuild the timer, so the server controls the rate. All state is static and
 * shared between threads. start must come before any polling, and stop cancels the timer and any
 * unfinished task.
 */
package nl.talririx.earlywarning.manager;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import nl.talririx.earlywarning.model.EarlyWarningConfiguration;
import nl.talririx.earlywarning.model.EarlyWarningNotification;
import nl.talririx.earlywarning.network.EarlyWarningNotificationDownloaderTask;
import nl.talririx.earlywarning.util.EarlyWarningNotificationUtils;

import org.json.JSONException;
import org.json.JSONObject;


public final class EarlyWarningManager {
    public static EarlyWarningConfiguration clientConfig;
    /**
     * Polling period in milliseconds. It starts at one second and is later replaced by the
     * server's 'interval' field, so the first download comes one second after the first start.
     */
    public static long currentInterval;
    public static boolean debugMode;
    public static EarlyWarningNotificationDownloaderTask earlyWarningNotificationDownloaderTask;
    /**
     * A single thread, so download tasks run one after another and never overlap.
     */
    public static final ExecutorService earlyWarningNotificationDownloaderTaskExecutor;
    /**
     * Insertion-ordered set: listeners are notified in registration order, and registering the
     * same listener twice has no effect.
     */
    public static final Set<EarlyWarningNotificationListener> earlyWarningNotificationListeners;
    public static final EarlyWarningManager INSTANCE = new EarlyWarningManager();
    public static final long DEFAULT_INTERVAL = 30000L;
    public static Timer intervalTimer;
    public static boolean isRunning;
    public static EarlyWarningNotification lastEarlyWarningNotification;
    /**
     * Location from the most recent tick, stored even when it is null or invalid, and handed to
     * listeners with each notification.
     */
    public static Location lastUserLocation;
    public static String userAgent;
    public static UserLocationProvider userLocationProvider;

    public final void addEarlyWarningNotificationListener(EarlyWarningNotificationListener earlyWarningNotificationListener) {
        earlyWarningNotificationListeners.add(earlyWarningNotificationListener);
    }

    public final EarlyWarningConfiguration getClientConfig() {
        return clientConfig;
    }

    public final boolean getDebugMode() {
        return debugMode;
    }

    public final UserLocationProvider getUserLocationProvider() {
        return userLocationProvider;
    }

    public final void removeEarlyWarningNotificationListener(EarlyWarningNotificationListener earlyWarningNotificationListener) {
        earlyWarningNotificationListeners.remove(earlyWarningNotificationListener);
    }

    public final void setDebugMode(boolean debugMode) {
        EarlyWarningManager.debugMode = debugMode;
    }

    public final void setUserLocationProvider(UserLocationProvider userLocationProvider) {
        EarlyWarningManager.userLocationProvider = userLocationProvider;
    }

    /**
     * A second call while running is ignored. currentInterval is not reset, so after a stop and
     * start the timer uses the last server-supplied period rather than one second.
     */
    public final void start(EarlyWarningConfiguration earlyWarningConfiguration) {
        if (!isRunning) {
            setClientConfig(earlyWarningConfiguration);
            restartTimer();
            isRunning = true;
            Log.i(EarlyWarningManager.class.getSimpleName(), "Starting manager");
        }
    }

    public final void stop() {
        if (isRunning) {
            // Going through setClientConfig also rebuilds userAgent from the empty configuration.
            setClientConfig(EarlyWarningConfiguration.Companion.getEmptyConfiguration());
            stopTimer();
            EarlyWarningNotificationDownloaderTask lastDownloadTask = earlyWarningNotificationDownloaderTask;
            // Only an unfinished task is cancelled; a finished one has already delivered its
            // result.
            if (lastDownloadTask != null && lastDownloadTask.getStatus() != AsyncTask.Status.FINISHED) {
                lastDownloadTask.cancel(true);
            }
            isRunning = false;
            Log.i(EarlyWarningManager.class.getSimpleName(), "Stopping manager");
        }
    }

    /**
     * Name "App", version "2.0" and build number 15 give "App/2.0 (15) FlisterSDK/1.9 (27)
     * Android".
     */
    private final String createUserAgent(EarlyWarningConfiguration earlyWarningConfiguration) {
        return (earlyWarningConfiguration.getClientName() + '/' + earlyWarningConfiguration.getClientVersion() + " (" + earlyWarningConfiguration.getClientBuildNumber() + ')') + " FlisterSDK/1.9 (27) Android";
    }

    /**
     * This is the only place userAgent is set, so it follows whichever configuration was set last.
     */
    private final void setClientConfig(EarlyWarningConfiguration earlyWarningConfiguration) {
        clientConfig = earlyWarningConfiguration;
        userAgent = createUserAgent(clientConfig);
    }

    @SuppressLint({"StaticFieldLeak"})
    final synchronized void downloadNewEarlyWarningNotification(Location location, String currentRoad) {
        EarlyWarningNotificationDownloaderTask downloadTask = new EarlyWarningNotificationDownloaderTask() {
            @Override
            public void onError(int responseCode, String errorMessage) {
                // Errors are only logged: listeners hear nothing and the timer keeps polling.
                Log.e(EarlyWarningManager.class.getSimpleName(), "ConnectionError");
            }

            @Override
            public void onSuccess(JSONObject earlyWarningNotificationResult) {
                INSTANCE.onNewEarlyWarningNotificationDownloaded(earlyWarningNotificationResult);
            }
        };
        downloadTask.setUserAgent(userAgent);
        // At the default interval only the location is posted, otherwise the current road is sent along
        if (currentInterval == 30000) {
            downloadTask.setPostLocation(location);
        } else {
            downloadTask.setPostData(location, currentRoad);
        }
        downloadTask.setDebugMode(debugMode);
        // new Void[0] supplies AsyncTask's empty parameter varargs.
        downloadTask.executeOnExecutor(earlyWarningNotificationDownloaderTaskExecutor, new Void[0]);
        earlyWarningNotificationDownloaderTask = downloadTask;
    }

    final void onNewEarlyWarningNotificationDownloaded(JSONObject earlyWarningNotificationResult) {
        // Results that arrive after stop are dropped here.
        if (isRunning) {
            lastEarlyWarningNotification = EarlyWarningNotificationUtils.INSTANCE.parseJSONObject(earlyWarningNotificationResult);
            // Starting from the current value means a missing or unreadable 'interval' leaves
            // polling unchanged.
            long newInterval = currentInterval;
            if (earlyWarningNotificationResult.has("interval")) {
                try {
                    // The server sends seconds: 45 becomes 45000 ms.
                    newInterval = TimeUnit.SECONDS.toMillis((long) earlyWarningNotificationResult.getInt("interval"));
                } catch (JSONException e) {
                    Log.e(EarlyWarningManager.class.getSimpleName(), "Exception getting field 'interval' from JSONObject: " + e);
                }
            }
            // The timer is rebuilt only on a change, because a rebuild restarts the wait for a
            // full period.
            if (newInterval != currentInterval) {
                currentInterval = newInterval;
                restartTimer();
            }
            for (EarlyWarningNotificationListener listener : earlyWarningNotificationListeners) {
                // Every listener gets the same parsed notification and the location from the
                // latest tick.
                listener.onEarlyWarningNotificationUpdate(lastUserLocation, lastEarlyWarningNotification);
            }
        }
    }

    private final void restartTimer() {
        stopTimer();
        Timer timer = new Timer();
        TimerTask earlyWarningNotificationDownloaderTimerTask = getEarlyWarningNotificationDownloaderTimerTask();
        long interval = currentInterval;
        // The first run comes after one full period and then repeats every period. A period of 0
        // or less, as from an 'interval' of 0, makes Timer throw IllegalArgumentException.
        timer.scheduleAtFixedRate(earlyWarningNotificationDownloaderTimerTask, interval, interval);
        intervalTimer = timer;
    }

    private final void stopTimer() {
        Timer timer = intervalTimer;
        if (timer != null) {
            // Cancelling drops queued runs, but a run that is already executing still finishes.
            timer.cancel();
        }
        intervalTimer = null;
    }

    private final TimerTask getEarlyWarningNotificationDownloaderTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                UserLocationProvider locationProvider = INSTANCE.getUserLocationProvider();
                Location currentUserLocation;
                // Without a provider the location is null, which fails isValidLocation, so no
                // download starts.
                if (locationProvider != null) {
                    currentUserLocation = locationProvider.getCurrentUserLocation();
                } else {
                    currentUserLocation = null;
                }
                UserLocationProvider roadProvider = INSTANCE.getUserLocationProvider();
                String currentRoad = roadProvider != null ? roadProvider.getCurrentRoad() : null;
                if (INSTANCE.isValidLocation(currentUserLocation)) {
                    INSTANCE.downloadNewEarlyWarningNotification(currentUserLocation, currentRoad);
                }
                // Recorded after the download is started, so a fast response may reach listeners
                // with the previous tick's location.
                lastUserLocation = currentUserLocation;
            }
        };
    }

    final boolean isValidLocation(Location location) {
        boolean valid = false;
        if (location == null) {
            return false;
        }
        // Accuracy is in metres: 50 passes and 51 fails. A location without accuracy reports 0 and
        // so passes if it has bearing and speed.
        if (location.hasBearing() && location.hasSpeed() && location.getAccuracy() >= 0 && location.getAccuracy() <= 50) {
            valid = true;
        }
        return valid;
    }

    static {
        Set<EarlyWarningNotificationListener> set = new java.util.LinkedHashSet();
        earlyWarningNotificationListeners = set;
        currentInterval = TimeUnit.SECONDS.toMillis(1);
        earlyWarningNotificationDownloaderTaskExecutor = Executors.newSingleThreadExecutor();
        // Assigned directly rather than through setClientConfig, so userAgent stays null until
        // start.
        clientConfig = EarlyWarningConfiguration.Companion.getEmptyConfiguration();
    }
}
