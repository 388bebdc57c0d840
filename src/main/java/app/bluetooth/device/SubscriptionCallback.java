package app.bluetooth.device;

import s0.v.b.l;
import s0.v.c.k;

public final class SubscriptionCallback implements a2.j.b {
    public final l function;

    public SubscriptionCallback(l function) {
        this.function = function;
    }

    /**
     * The function's result goes to k.a as "invoke(...)" and is not returned.
     */
    @Override
    public final void call(Object value) {
        k.a(this.function.invoke(value), "invoke(...)");
    }
}
