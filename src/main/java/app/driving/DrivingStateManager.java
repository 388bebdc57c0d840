/*
 * Tracks whether the vehicle has been at or below a speed limit long enough to count as not
 * driving. SpeedManager pushes readings into invoke, which stores the latest speed, and a Handler
 * loop re-evaluates that speed every 500 ms. The loop adds up standing time and calls the callback
 * only when that time changes. start must run before the loop does anything, and stop ends both
 * the speed subscription and the loop.
 */
package app.driving;

import android.content.Context;
import android.os.Handler;

import h.a.c.k.speed.SpeedManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps track of how long the driving speed is under a threshold.
 */
public final class DrivingStateManager implements Function1<SpeedManager.Result, Unit> {
    public final long millisThreshold;
    public final int maxSpeed;
    public final Function1<Boolean, Unit> callback;

    public final SpeedManager speedManager;
    public final Handler notDrivingHandler;

    public int speed;

    public long timeNotDriving;
    /**
     * Starts at 1 so that the first tick, whose time is 0 or 500, differs from it and the callback
     * fires at once.
     */
    public long timeNotDrivingPrevious = 1;

    public DrivingStateManager(long millisThreshold, int maxSpeed, Function1<? super Boolean, Unit> callback) {
        this.millisThreshold = millisThreshold;
        this.maxSpeed = maxSpeed;
        this.callback = (Function1<Boolean, Unit>) callback;
        speedManager = new SpeedManager();
        notDrivingHandler = new Handler();
    }

    public final void start(Context context) {
        speedManager.start(this, context);
        checkIfUserStandingStillRecursive();
    }

    public final void stop() {
        speedManager.subscriptionManager.unsubscribe();
        notDrivingHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public Unit invoke(SpeedManager.Result result) {
        SpeedManager.Result result2 = result;
        // Only results whose speedType has ordinal 0 update the speed, and a null speed counts as
        // 0. Any other type keeps the previous value.
        if (result2.speedType.ordinal() == 0) {
            Integer speed2 = result2.speed;
            this.speed = speed2 != null ? speed2.intValue() : 0;
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }

    public final void checkIfUserStandingStillRecursive() {
        speedManager.forceUpdate();
        if (speed > maxSpeed) {
            timeNotDriving = 0L;
        } else if (timeNotDriving < millisThreshold) {
            timeNotDriving += 500;
        }
        // With a threshold of 2000 and a speed at or below the limit, the callback gets false at
        // 500, 1000 and 1500 and true at 2000. It then stays silent until the speed goes above the
        // limit, which resets the time to 0 and reports false.
        if (timeNotDriving != timeNotDrivingPrevious) {
            callback.invoke(Boolean.valueOf(timeNotDriving >= millisThreshold));
            timeNotDrivingPrevious = timeNotDriving;
        }
        notDrivingHandler.postDelayed(new Runnable() {
            public final void run() {
                checkIfUserStandingStillRecursive();
            }
        }, 500);
    }
}
