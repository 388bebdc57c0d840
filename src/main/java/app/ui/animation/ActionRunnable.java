package app.ui.animation;

import s0.v.c.k;

/**
 * Runnable wrapper that invokes action each time run() is called.
 */
public final class ActionRunnable implements Runnable {

    public final s0.v.b.a action;

    public ActionRunnable(s0.v.b.a action) {
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        k.a(this.action.invoke(), "invoke(...)");
    }
}
