/*
 * Wraps a Kotlin one-argument function as an RxJava Action1; call forwards its argument to invoke
 * and discards the return value.
 */
package app.autostart;

import kotlin.jvm.functions.Function1;

public final class LambdaActionAdapter implements rx.functions.Action1 {
    public final Function1 function;

    public LambdaActionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object value) {
        function.invoke(value);
    }
}
