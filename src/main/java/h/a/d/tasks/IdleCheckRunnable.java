/*
 * A Runnable that, when run, asks the route service instance for the task's context to save the
 * current route info on auto close.
 */
package h.a.d.tasks;

import app.route2.RouteServiceImpl;

public final class IdleCheckRunnable implements Runnable {
    public final IdleCheckTask task;

    public IdleCheckRunnable(IdleCheckTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        RouteServiceImpl.Companion.getInstance(task.context).saveCurrentRouteInfoOnAutoClose();
    }
}
