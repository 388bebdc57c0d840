package app.route.parking;

import a2.j.b;

import s0.v.b.l;
import s0.v.c.k;

public final class FunctionActionWrapper implements b {
    public final l function;

    public FunctionActionWrapper(l function) {
        this.function = function;
    }

    @Override
    public final void call(Object it) {
        // The function's result goes only to k.a and is otherwise discarded.
        k.a(function.invoke(it), "invoke(...)");
    }
}
