/*
 * Receives a Boolean result and, for either kind, calls the customers callback's inner $callback
 * function with null. The Boolean is unboxed but its value is otherwise ignored.
 */
package unnamed;

import nl.talririx.controllers.activities.parking.touring.CustomersCallback;

public final class ToggleResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // Both kinds forward to the same callback.
    public final int kind;
    /**
     * Must be a CustomersCallback; its $callback is invoked on every call.
     */
    public final Object callback;

    public ToggleResultCallback(int actionIndex, Object customersCallback) {
        super(1);
        this.kind = actionIndex;
        this.callback = customersCallback;
    }

    @Override
    public final Object invoke(Object result) {
        int i = this.kind;
        // Unboxing throws a NullPointerException for a null result, or a ClassCastException for a
        // non-Boolean one, before the callback runs.
        if (i == 0) {
            ((Boolean) result).booleanValue();
            ((CustomersCallback) this.callback).$callback.invoke(null);
            return kotlin.Unit.INSTANCE;
        } else if (i == 1) {
            ((Boolean) result).booleanValue();
            ((CustomersCallback) this.callback).$callback.invoke(null);
            return kotlin.Unit.INSTANCE;
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
