package nl.app.core.managers.launch;

import java.util.ArrayList;

import app.launch.LaunchTaskManager;
import app.service.BackgroundTask;

/**
 * Runs the registered launch tasks; each task reports back through {@link #onResult} when it is
 * done, and the launch callbacks run once all have.
 */
public abstract class LaunchManager extends LaunchTaskManager {
    public boolean started;

    /** Starts every registered task once; later calls do nothing. */
    public final synchronized void launch() {
        if (started) {
            return;
        }
        started = true;
        ArrayList<BackgroundTask> tasks = new ArrayList<>(launchTasks);
        for (BackgroundTask task : tasks) {
            task.callback = this;
        }
        if (tasks.isEmpty()) {
            completeLaunch();
        }
        for (BackgroundTask task : tasks) {
            task.execute();
        }
    }
}
