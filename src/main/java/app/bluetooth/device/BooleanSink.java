/*
 * Kotlin one-argument function that unboxes a Boolean argument, discards it and returns Unit;
 * INSTANCE is a shared instance.
 */
package app.bluetooth.device;

import kotlin.Unit;

public final class BooleanSink extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final BooleanSink INSTANCE = new BooleanSink();

    @Override
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }

    public BooleanSink() {
        super(1);
    }
}
