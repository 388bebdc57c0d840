package app.autostart;

import s0.v.b.l;

/**
 * Forwards each call to the held function, passing the value unchanged.
 */
public final class LambdaActionAdapter implements a2.j.b {
    public final l function;

    public LambdaActionAdapter(l function) {
        this.function = function;
    }

    @Override
    public final void call(Object value) {
        function.invoke(value);
    }
}
