package nl.talririx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import nl.talririx.fmcore.models.eventbuses.InBackgroundBus;

/**
 * The application: tracks whether an activity of the app is on screen (read under several names by
 * its callers), which activity that is, the night-mode and Bluetooth auto-start state.
 */
public class TalririxApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static final Companion Companion = new Companion();

    /** True while an activity of the app is started. */
    public static boolean foreground;
    public static boolean isAppActive;
    /** True while no activity of the app is started (the same state as {@link #foreground}, negated). */
    public static boolean inBackground = true;
    public static boolean isAppInBackground = true;
    public static boolean appInBackground = true;

    public static boolean isNightMode;
    public static boolean ratingEnabled = true;
    public static boolean bluetoothAutoStarted;

    private static Activity currentActivity;
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        app.config.AppConfig.init(this, app.config2.AppConfig.factory.getInstance(this));
        app.config.AppConfig.getInstance().getLoggingManager().configure(this);
        registerActivityLifecycleCallbacks(this);
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static Activity currentActivity() {
        return currentActivity;
    }

    /** Sets the foreground state under all its names, and publishes a change on the background bus. */
    public static void setInBackground(boolean background) {
        boolean changed = inBackground != background;
        inBackground = background;
        isAppInBackground = background;
        appInBackground = background;
        app.state.DriveSession.appInBackground = background;
        foreground = !background;
        isAppActive = !background;
        if (changed) {
            InBackgroundBus.busInBackgroundChanged().emit(background);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1) {
            setInBackground(false);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities <= 0) {
            startedActivities = 0;
            setInBackground(true);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public static final class Companion {
        public Activity getCurrentActivity() {
            return currentActivity;
        }
    }
}
