/*
 * Adapts a Kotlin no-argument function to Runnable, so the function runs whenever the Runnable is
 * run.
 */
package app.location.callbacks;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackRunnable implements Runnable {
    public final kotlin.jvm.functions.Function0 action;

    public CallbackRunnable(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // Only the call to invoke has an effect here; the comparison's result is discarded.
        Intrinsics.areEqual(this.action.invoke(), "invoke(...)");
    }
}
