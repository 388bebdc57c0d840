package app.avoidance;

import a2.j.b;

import s0.v.c.k;

/**
 * Forwards each call to the wrapped function. Its result is not passed back to the caller.
 */
public final class SubscriberAction implements b {
    public final s0.v.b.l function;

    public SubscriberAction(s0.v.b.l function) {
        this.function = function;
    }

    @Override
    public final void call(Object it) {
        Object result = function.invoke(it);
        k.a(result, "invoke(...)");
    }
}
