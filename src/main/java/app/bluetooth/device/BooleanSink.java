package app.bluetooth.device;

import s0.o;

public final class BooleanSink extends s0.v.c.l implements s0.v.b.l<Boolean, o> {
    public static final BooleanSink INSTANCE = new BooleanSink();

    /**
     * Unboxing throws a NullPointerException on null; the value is ignored.
     */
    @Override
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return o.a;
    }

    public BooleanSink() {
        super(1);
    }
}
