/*
 * Runnable wrapper that runs the wrapped task only if the launcher's finishing flag is false when
 * it fires. Delayed work is therefore dropped once the launcher is closing.
 */
package app.ui.launcher;

import nl.talririx.controllers.activities.launcher.LauncherActivity;

public final class LauncherGuardedRunnable implements Runnable {
    public final LauncherActivity activity;
    public final Runnable runnable;

    public LauncherGuardedRunnable(LauncherActivity launcherActivity, Runnable runnable) {
        this.activity = launcherActivity;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        if (!this.activity.finishing) {
            this.runnable.run();
        }
    }
}
