package app.location.callbacks;

import s0.v.c.k;

public final class CallbackRunnable implements Runnable {
    public final s0.v.b.a action;

    public CallbackRunnable(s0.v.b.a action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // The action's result goes to k.a with the label "invoke(...)" and is then dropped.
        k.a(this.action.invoke(), "invoke(...)");
    }
}
