package app.location.android;

import java.util.Timer;

import s0.o;

/**
 * Holds the time of the last update and the callback to run when updates time out.
 */
public final class TimeoutTimer {
    /**
     * Compared against SystemClock.elapsedRealtime(), so it must come from that clock.
     */
    public long lastUpdateTime;
    public final s0.v.b.a<o> onTimeout;
    public final Timer timer;

    public TimeoutTimer(s0.v.b.a<o> onTimeout) {
        this.onTimeout = onTimeout;
        timer = new Timer();
    }
}
