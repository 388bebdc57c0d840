/*
 * Timer task that calls LauncherActivity.continueAfterTimeHasPassed when its timer fires.
 * java.util.Timer runs it on the timer's own thread, not the main thread.
 */
package app.ui.launcher;

import java.util.TimerTask;

import nl.talririx.controllers.activities.launcher.LauncherActivity;

public final class LauncherHideTask extends TimerTask {
    public final LauncherActivity activity;

    public LauncherHideTask(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    @Override
    public void run() {
        LauncherActivity.continueAfterTimeHasPassed(this.activity);
    }
}
