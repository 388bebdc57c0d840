/*
 * Lets a Kotlin Function1 be used where an RxJava Action1 is expected, invoking the function with
 * each item passed to call.
 */
package app.route.parking;

import rx.functions.Action1;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionActionWrapper implements Action1 {
    public final Function1 function;

    public FunctionActionWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object it) {
        Intrinsics.areEqual(function.invoke(it), "invoke(...)");
    }
}
