/*
 * Adapts a Kotlin Function1 to an RxJava Action1: each call passes its value to invoke and
 * discards the result.
 */
package app.drivemode.view;

import rx.functions.Action1;

import kotlin.jvm.functions.Function1;

public final class FunctionCallbackAdapter implements Action1 {
    public final Function1 function;

    public FunctionCallbackAdapter(Function1 function) {
        this.function = function;
    }

    public final void call(Object o) {
        this.function.invoke(o);
    }
}
