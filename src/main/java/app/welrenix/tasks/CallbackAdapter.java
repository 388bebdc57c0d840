package app.welrenix.tasks;

import a2.j.b;

/**
 * Forwards each call to the wrapped function and discards its result.
 */
public final class CallbackAdapter implements b {
    public final s0.v.b.l callback;

    public CallbackAdapter(s0.v.b.l callback) {
        this.callback = callback;
    }

    @Override
    public final void call(Object obj) {
        this.callback.invoke(obj);
    }
}
