package app.tasks.factory;

import s0.v.b.l;
import s0.v.c.k;

public final class ActionWrapper implements a2.j.b {
    public final l function;

    public ActionWrapper(l function) {
        this.function = function;
    }

    @Override
    public final void call(Object o) {
        // Passes each value to the wrapped function and discards its result.
        k.a(this.function.invoke(o), "invoke(...)");
    }
}
