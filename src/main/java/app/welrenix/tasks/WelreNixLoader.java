package app.welrenix.tasks;

import android.content.Context;

import app.cache.destination.dao.ContextWelreNixStore;
import app.state.LocationHistory;

import java.util.List;

import nl.talririx.fmcore.data.model.reports.WelreNix;

/**
 * Replaces the task's cam list with the cached cams around LocationHistory.currentLocation. The
 * location is read when this runs, not when the geohash was emitted.
 */
public final class WelreNixLoader implements s0.v.b.l<x1.d.a.a<WelreNixTask>, s0.o> {
    public final WelreNixTask task;

    public WelreNixLoader(WelreNixTask task) {
        this.task = task;
    }

    @Override
    public s0.o invoke(x1.d.a.a<WelreNixTask> receiver) {
        WelreNixTask welreNixTask = this.task;
        Context context = welreNixTask.context;
        List<WelreNix> cachedSpeedCams = new ContextWelreNixStore(context).findCachedSpeedCams(LocationHistory.currentLocation);
        welreNixTask.setSpeedCamsInArea(cachedSpeedCams);
        return s0.o.a;
    }
}
