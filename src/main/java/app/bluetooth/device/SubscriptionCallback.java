/*
 * Adapts a Kotlin Function1 to an RxJava Action1 for subscribe, forwarding each emitted value.
 */
package app.bluetooth.device;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionCallback implements rx.functions.Action1 {
    public final Function1 function;

    public SubscriptionCallback(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object value) {
        // The result is only null-checked, then dropped.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }
}
