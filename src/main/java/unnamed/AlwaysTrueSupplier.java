/*
 * Supplies Boolean true to Kotlin callers through three shared instances, ZERO, ONE and TWO, whose
 * kind values 0, 1 and 2 each reach a branch returning true.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public static final AlwaysTrueSupplier ZERO = new AlwaysTrueSupplier(0);
    public static final AlwaysTrueSupplier ONE = new AlwaysTrueSupplier(1);
    public static final AlwaysTrueSupplier TWO = new AlwaysTrueSupplier(2);

    public final int kind;

    @Override
    public final Boolean invoke() {
        switch (kind) {
        case 0:
            return true;
        case 1:
            return true;
        case 2:
            return true;
        default:
            // Any kind outside 0..2, possible only through the public constructor, throws
            // NullPointerException.
            throw null;
        }
    }

    public AlwaysTrueSupplier(int kind) {
        super(0);
        this.kind = kind;
    }
}
