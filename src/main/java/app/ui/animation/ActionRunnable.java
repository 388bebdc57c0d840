/*
 * Runnable that invokes a Kotlin no-argument function and throws IllegalStateException if that
 * function returns null.
 */
package app.ui.animation;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {

    public final kotlin.jvm.functions.Function0 action;

    public ActionRunnable(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(), "invoke(...)");
    }
}
