/*
 * Measures how long the app spends in the foreground and in the background, and reports app state
 * and screen orientation to Flurry as timed events. onStart subscribes to the in-background bus.
 * Each change ends and starts the matching timed events, and calls updateTimeSpent to credit the
 * time since the last change to the state that was current until then. onStop credits the last
 * interval, adds both totals to the stored totals, counts passed projects and ends the Flurry
 * session. The context field is read in onStart and onStop, so it must be set before they run.
 */
package app.analytics;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;

import com.flurry.android.FlurryAgent;

import app.service.BaseService;
import app.state.DriveSession;
import app.utils.AppUtils;
import app.alerts.AppPreferences;
import app.alerts.PreferenceKeys;

import java.util.Map;

import nl.talririx.TalririxApplication;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.models.eventbuses.InBackgroundBus;
import nl.talririx.models.data.preferences.AppPreference;
import nl.talririx.receivers.powerconnection.PowerConnectionReceiver;

public class AnalyticsTracker extends BaseService {

    public Context context;

    /**
     * Start of the interval not yet credited; it begins when the instance is built and resets on
     * each change.
     */
    public long lastChangeTime = System.currentTimeMillis();

    /**
     * Null means the state is not known yet, so the first interval is not credited to either
     * state.
     */
    public Boolean inBackground = null;

    /**
     * Milliseconds gathered by this instance; onStop adds them to the stored totals.
     */
    public long backgroundTime = 0;
    public long foregroundTime = 0;

    public Handler handler = new Handler();

    /**
     * -1 means the orientation has not been read yet.
     */
    public int lastOrientation = -1;

    /**
     * True until the first bus event, so that event does not end a state event that was never
     * started.
     */
    public boolean startupPending = true;

    public final void updateTimeSpent() {
        // Math.abs keeps the amount non-negative even if the clock went backwards.
        long timeSpent = Math.abs(System.currentTimeMillis() - lastChangeTime);
        // The first call only records the current state, because it is not known which state the
        // time so far belongs to.
        if (inBackground == null) {
            inBackground = TalririxApplication.appInBackground;
        } else if (inBackground) {
            backgroundTime += timeSpent;
        } else {
            foregroundTime += timeSpent;
        }
        // Resetting the start point makes each interval count only once.
        lastChangeTime = System.currentTimeMillis();
    }

    @Override
    public void onStart() {
        addSubscription(InBackgroundBus.busInBackgroundChanged().subscribe(inBackground -> {
            // Orientation events are switched only once a state is known; going to the background
            // ends the event for the current orientation, and coming back starts it.
            if (this.inBackground != null) {
                int orientation = context.getResources().getConfiguration().orientation;
                if (inBackground) {
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        AppUtils.endFlurryTimedEvent("app - landscape", null);
                    } else {
                        AppUtils.endFlurryTimedEvent("app - portrait", null);
                    }
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AppUtils.logFlurryEventTimed("app - landscape", (Map) null);
                } else {
                    AppUtils.logFlurryEventTimed("app - portrait", (Map) null);
                }
            }

            updateTimeSpent();
            this.inBackground = inBackground;

            if (!startupPending) {
                // Ends the event of the state being left: a change to background ends "app -
                // foreground", and a change to foreground ends "app - background".
                AppUtils.endFlurryTimedEvent(inBackground ? "app - foreground" : "app - background", null);
            }
            startupPending = false;
            AppUtils.logFlurryEventTimed(inBackground ? "app - background" : "app - foreground", (Map) null);

            if (DriveSession.currentDriveState.isDrivingOrHasDriven()) {
                AppUtils.logFlurryEventWithParams("user - background or foreground", new StringParam[]{new StringParam("state", inBackground ? "background" : "foreground")});
            }
        }));

        if (!TalririxApplication.appInBackground) {
            // After one second the orientation is read once, unless it is already set; an
            // orientation that is neither landscape nor portrait logs nothing.
            handler.postDelayed(() -> {
                if (lastOrientation == -1) {
                    lastOrientation = context.getResources().getConfiguration().orientation;
                }
                if (lastOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AppUtils.logFlurryEventTimed("app - landscape", (Map) null);
                } else if (lastOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    AppUtils.logFlurryEventTimed("app - portrait", (Map) null);
                }
            }, 1000);
        }

        PowerConnectionReceiver.logChargerState(context);

        try {
            // A failure here is only logged, so onStart still returns normally.
            FlurryAgent.onStartSession(context);
        } catch (Exception e) {
            app.log.LogUtil.logError("Exception starting Flurry session: " + e);
        }
    }

    @Override
    public void onStop() {
        updateTimeSpent();

        // The amounts from this session are added to the stored lifetime totals for each state.
        long backgroundTotal = PreferenceKeys.appUsedBackground.getValue(context) + backgroundTime;
        long foregroundTotal = AppPreferences.getLong(context, AppPreferences.appUsedForeground) + foregroundTime;
        PreferenceKeys.appUsedBackground.setValue(context, backgroundTotal);
        AppPreferences.setLong(context, AppPreferences.appUsedForeground, foregroundTotal);

        if (DriveSession.passedFcdProjects.size() > 0) {
            // Each key gets its own stored counter, raised by one; for key "x",
            // "pref_fcd_project_passed_x" goes from 0 to 1 on the first stop.
            for (String passedFcdProjectKey : DriveSession.passedFcdProjects) {
                AppPreference<Integer> key = new AppPreference<>("pref_fcd_project_passed_" + passedFcdProjectKey, 0);
                int currentCount = AppPreferences.getInt(context, key);
                AppPreferences.setInt(context, key, currentCount + 1);
            }
        }

        FlurryAgent.onEndSession(context);
    }
    @Override
    public String getName() {
        return "AnalyticsService";
    }
}
