/*
 * Adapts a Kotlin one-argument function to an RxJava Action1, so each emitted item goes to the
 * function and its result is dropped.
 */
package app.tasks.factory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionWrapper implements rx.functions.Action1 {
    public final Function1 function;

    public ActionWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object o) {
        Intrinsics.areEqual(this.function.invoke(o), "invoke(...)");
    }
}
