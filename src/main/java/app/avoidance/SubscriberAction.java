/*
 * Wraps a Kotlin Function1 as an RxJava Action1. ParkingGuidanceTask uses it to subscribe its
 * location and route-event handlers to their buses, and each emitted item is passed to the
 * function.
 */
package app.avoidance;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriberAction implements Action1 {
    public final kotlin.jvm.functions.Function1 function;

    public SubscriberAction(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object it) {
        Object result = function.invoke(it);
        // The handlers wrapped here return Unit, which satisfies the check; a null result throws.
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
