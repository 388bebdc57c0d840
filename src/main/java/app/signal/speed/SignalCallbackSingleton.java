/*
 * A single shared callback that passes a Boolean result on to the static handler of the signal
 * fragment.
 */
package app.signal.speed;

import nl.talririx.controllers.fragments.base.signal.BaseSignalFragment;

import kotlin.jvm.functions.Function1;

public final class SignalCallbackSingleton implements Function1 {
    public static final SignalCallbackSingleton INSTANCE = new SignalCallbackSingleton();

    private SignalCallbackSingleton() {
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Boolean, so any other type makes the cast throw.
        BaseSignalFragment.handleBooleanResult((Boolean) obj);
        return null;
    }
}
