package app.welrenix.tasks;

import a2.j.b;

/**
 * Lets a function object serve as a subscriber callback. The result is checked and then discarded.
 */
public final class ActionAdapter implements b {

    public final s0.v.b.l callback;

    public ActionAdapter(s0.v.b.l callback) {
        this.callback = callback;
    }

    @Override
    public final void call(Object param) {
        // Invoke the callback; its result must not be null
        s0.v.c.k.a(callback.invoke(param), "invoke(...)");
    }

}
