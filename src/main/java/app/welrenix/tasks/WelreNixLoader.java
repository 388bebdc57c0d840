/*
 * Background job that WelreNixTask starts through Anko doAsync. It loads the cached WelreNix items
 * around LocationHistory.lastLocation from a store built on the task's context. It then hands them
 * to setSpeedCamsInArea, which replaces the task's in-area list under its syncObject lock.
 */
package app.welrenix.tasks;

import android.content.Context;

import app.cache.destination.dao.ContextWelreNixStore;
import app.state.LocationHistory;

import java.util.List;

import nl.talririx.fmcore.data.model.reports.WelreNix;

public final class WelreNixLoader implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<WelreNixTask>, kotlin.Unit> {
    public final WelreNixTask task;

    public WelreNixLoader(WelreNixTask task) {
        this.task = task;
    }

    @Override
    public kotlin.Unit invoke(org.jetbrains.anko.AnkoAsyncContext<WelreNixTask> receiver) {
        WelreNixTask welreNixTask = this.task;
        Context context = welreNixTask.context;
        List<WelreNix> cachedSpeedCams = new ContextWelreNixStore(context).findCachedSpeedCams(LocationHistory.lastLocation);
        welreNixTask.setSpeedCamsInArea(cachedSpeedCams);
        return kotlin.Unit.INSTANCE;
    }
}
