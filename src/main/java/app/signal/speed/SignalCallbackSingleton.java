package app.signal.speed;

import nl.talririx.controllers.fragments.base.signal.BaseSignalFragment;

import s0.v.b.l;

/**
 * A stateless callback, so one shared instance serves all callers; a non-Boolean argument fails
 * the cast.
 */
public final class SignalCallbackSingleton implements l {
    public static final SignalCallbackSingleton INSTANCE = new SignalCallbackSingleton();

    private SignalCallbackSingleton() {
    }

    @Override
    public final Object invoke(Object obj) {
        BaseSignalFragment.wrapAsSubscription((Boolean) obj);
        return null;
    }
}
