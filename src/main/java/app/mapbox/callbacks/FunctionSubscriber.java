/*
 * Adapts a Kotlin Function1 to an Rx Action1, passing each emitted value to the function and
 * dropping its return value.
 */
package app.mapbox.callbacks;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

public final class FunctionSubscriber implements Action1 {

    public final Function1 function;

    public FunctionSubscriber(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object obj) {
        this.function.invoke(obj);
    }
}
