/*
 * Fallback runnable for when the service has not reported in. It logs that fact, forces both
 * serviceIsLaunched and pdaInitialized to true, and asks the launcher to check whether startup can
 * finish.
 */
package app.ui.launcher;

import app.alerts.ColorUtils;
import app.util.logging.LogHelper;

import nl.talririx.controllers.activities.launcher.LauncherActivity;

import org.slf4j.Logger;

public final class LauncherInitRunnable implements Runnable {
    public final LauncherActivity activity;

    public LauncherInitRunnable(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    @Override
    public final void run() {
        Logger truckLogger = LogHelper.TRUCK_LOGGER;
        ColorUtils.log(truckLogger, "Service not initialized yet, continuing anyway");
        LauncherActivity launcherActivity = this.activity;
        launcherActivity.serviceIsLaunched = true;
        // Both flags are set before checkIfDone, so that check sees them as complete and startup
        // is not held back waiting for them.
        launcherActivity.pdaInitialized = true;
        LauncherActivity.checkIfDone(launcherActivity);
    }
}
