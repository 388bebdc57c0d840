/*
 * Adapts a Kotlin Function1 to an RxJava Action1; the function's result is checked to be non-null
 * and then discarded.
 */
package app.achievements.bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionCallbackAdapter implements rx.functions.Action1 {
    public final Function1 function;

    public ActionCallbackAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object t) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(t), "invoke(...)");
    }
}
