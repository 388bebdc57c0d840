package app.welrenix.tasks;

import rx.functions.Action1;

/**
 * Lets a function object serve as a subscriber callback. The result is checked and then discarded.
 */
public final class ActionAdapter implements Action1 {

    public final kotlin.jvm.functions.Function1 callback;

    public ActionAdapter(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void call(Object param) {
        // Invoke the callback; its result must not be null
        kotlin.jvm.internal.Intrinsics.areEqual(callback.invoke(param), "invoke(...)");
    }

}
