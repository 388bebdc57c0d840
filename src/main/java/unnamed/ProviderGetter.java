/*
 * Returns the object it was built with, cast to s0.a.a.a.x0.b.h0, for both ids. An object of
 * another type throws ClassCastException on invoke, and any other id throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderGetter extends Lambda<s0.a.a.a.x0.b.h0> implements Function0<s0.a.a.a.x0.b.h0> {
    public final int $id;
    public final Object $outer;

    @Override
    public final s0.a.a.a.x0.b.h0 invoke() {
        switch (this.$id) {
            case 0:
                return ((s0.a.a.a.x0.b.h0) this.$outer);
            case 1:
                return ((s0.a.a.a.x0.b.h0) this.$outer);
            default:
                throw null;
        }
    }

    public ProviderGetter(int i, Object obj) {
        super(0);
        this.$id = i;
        this.$outer = obj;
    }
}
