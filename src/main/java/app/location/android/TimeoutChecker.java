/*
 * A timer task that invokes the watcher's timeout callback on every run where more than a minute
 * has passed since the watcher's recorded last update time.
 */
package app.location.android;

import android.os.SystemClock;

import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public final class TimeoutChecker extends TimerTask {
    public final TimeoutTimer watcher;

    public TimeoutChecker(TimeoutTimer watcher) {
        super();
        this.watcher = watcher;
    }

    @Override
    public void run() {
        long msSinceLastUpdate = SystemClock.elapsedRealtime() - watcher.lastUpdateTime;
        // toSeconds truncates, so 60,999 ms gives 60 and does not time out, while 61,000 ms gives
        // 61 and does.
        long secondsSinceLastUpdate = TimeUnit.MILLISECONDS.toSeconds(msSinceLastUpdate);
        boolean hasTimedOut = secondsSinceLastUpdate > 60L;
        if (hasTimedOut) {
            watcher.onTimeout.invoke();
        }
    }
}
