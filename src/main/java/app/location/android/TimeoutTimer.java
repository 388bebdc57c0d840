package app.location.android;

import java.util.Timer;

import kotlin.Unit;

/**
 * Holds the time of the last update and the callback to run when updates time out.
 */
public final class TimeoutTimer {
    /**
     * Compared against SystemClock.elapsedRealtime(), so it must come from that clock.
     */
    public long lastUpdateTime;
    public final kotlin.jvm.functions.Function0<Unit> onTimeout;
    public final Timer timer;

    public TimeoutTimer(kotlin.jvm.functions.Function0<Unit> onTimeout) {
        this.onTimeout = onTimeout;
        timer = new Timer();
    }
}
