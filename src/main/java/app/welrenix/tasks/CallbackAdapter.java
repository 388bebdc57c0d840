/*
 * Lets a Kotlin one-argument function act as an RxJava Action1 by passing each received value to
 * it and discarding the result.
 */
package app.welrenix.tasks;

import rx.functions.Action1;

public final class CallbackAdapter implements Action1 {
    public final kotlin.jvm.functions.Function1 callback;

    public CallbackAdapter(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void call(Object obj) {
        this.callback.invoke(obj);
    }
}
