/*
 * Adapts a Kotlin no-argument function to Runnable: each run call invokes it once, discards its
 * result and lets any exception reach the caller.
 */
package nl.talririx.fmcore.views;

import kotlin.jvm.functions.Function0;

/**
 * Runs a Kotlin function as a Runnable
 */
public final class ProgressFinishRunnable implements java.lang.Runnable {
    public final Function0 action;
    
    @java.lang.Override()
    public final void run() {
        action.invoke();
    }
    
    public ProgressFinishRunnable(@org.jetbrains.annotations.NotNull()
    Function0 action) {
        super();
        this.action = action;
    }
}
