/*
 * Holds callbacks back until a set of background launch tasks has finished. Tasks are registered
 * with addLaunchTask. onResult, the BooleanCallback hook, calls completeLaunch. Once every task's
 * cancelled flag is set, the task callbacks are cleared, launched becomes true and queued
 * callbacks run in insertion order. Callbacks added after launch run at once.
 */
package app.launch;

import app.log.LogUtil;
import app.service.BackgroundTask;
import app.ui.callbacks.Action;
import app.ui.callbacks.BooleanCallback;

import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public abstract class LaunchTaskManager implements BooleanCallback {
    public boolean launched;
    /**
     * Insertion order is kept and a callback added twice is stored once.
     */
    public final Set<Action> launchCallbacks = new java.util.LinkedHashSet();
    public final Set<BackgroundTask> launchTasks = new java.util.LinkedHashSet();

    public final void addLaunchTask(BackgroundTask launchTask) {
        if (launchTask != null) {
            this.launchTasks.add(launchTask);
        } else {
            Intrinsics.checkNotNullParameter(null, "launchTask");
            throw null;
        }
    }

    public final synchronized void completeLaunch() {
        // With no tasks registered this loop passes and the launch completes at once.
        for (BackgroundTask baseLaunchTask : this.launchTasks) {
            Intrinsics.checkExpressionValueIsNotNull(baseLaunchTask, "baseLaunchTask");
            // The cancelled flag serves as the done marker; one unfinished task logs and returns,
            // leaving everything queued for a later onResult.
            if (!baseLaunchTask.cancelled) {
                LogUtil.requireMessage("Launch task not finished yet: " + baseLaunchTask.getName());
                return;
            }
        }
        for (BackgroundTask backgroundTask : this.launchTasks) {
            backgroundTask.callback = null;
        }
        this.launched = true;
        Iterator<Action> i = this.launchCallbacks.iterator();
        while (i.hasNext()) {
            i.next().execute();
            // Removed after running, so each queued callback executes once.
            i.remove();
        }
    }

    public final void addLaunchCallback(Action callback) {
        if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        } else if (this.launched) {
            callback.execute();
        } else {
            this.launchCallbacks.add(callback);
        }
    }

    @Override
    public void onResult(boolean cancelled) {
        if (!this.launched) {
            completeLaunch();
        }
    }
}
