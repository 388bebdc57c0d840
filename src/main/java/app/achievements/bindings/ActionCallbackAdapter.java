package app.achievements.bindings;

import s0.v.b.l;
import s0.v.c.k;

/**
 * Passes each call on to the wrapped function. Its result is not returned.
 */
public final class ActionCallbackAdapter implements a2.j.b {
    public final l function;

    public ActionCallbackAdapter(l function) {
        this.function = function;
    }

    @Override
    public final void call(Object t) {
        k.a(this.function.invoke(t), "invoke(...)");
    }
}
