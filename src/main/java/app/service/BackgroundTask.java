/*
 * Base for named jobs that subclasses start through execute. Cancelling sets a flag and reports to
 * the callback.
 */
package app.service;

import app.ui.callbacks.BooleanCallback;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class BackgroundTask {

    public boolean cancelled = false;
    public BooleanCallback callback;
    public Executor executor;

    public void cancel(boolean flag) {
        cancelled = true;
        if(callback != null) callback.onResult(flag);
        // Clearing the callback means a later cancel still sets the flag but reports nothing.
        callback = null;
    }

    //Get name of the background-task
    public abstract String getName();

    //Start the background-task
    public abstract void execute();

    public Executor getExecutor() {
        // Created lazily on first use, then reused: one single-thread executor per task.
        if (executor == null) executor = Executors.newSingleThreadExecutor();
        return executor;
    }
}
