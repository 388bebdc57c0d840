/*
 * Adapts a Kotlin Function0 to a Runnable: run invokes the function and ignores its result.
 */
package app.drivemode.view;

import kotlin.jvm.functions.Function0;

public final class RunnableInvoker implements Runnable {
    public final Function0 function;

    public RunnableInvoker(Function0 function) {
        this.function = function;
    }

    public final void run() {
        this.function.invoke();
    }
}
