/*
 * Adapts a no-argument Kotlin function to Runnable so it can be posted to a Handler, as the setup
 * timeout is.
 */
package app.iap;

import kotlin.jvm.functions.Function0;

public final class TimeOutRunnable implements Runnable {

    public final Function0<?> action;

    @Override
    public final void run() {
        this.action.invoke();
    }

    public TimeOutRunnable(Function0<?> action) {
        this.action = action;
    }
}
