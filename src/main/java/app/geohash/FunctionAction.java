package app.geohash;

import s0.o;
import s0.v.b.l;

/**
 * Wrapper class that lets a Kotlin function be used as an action.
 * @param <T> The type of input for the wrapped K function.
 */
public final class FunctionAction<T> implements a2.j.b<T> {
    public final l<T, o> function;

    /**
     * Constructor.
     * @param function The function that will be invoked by this Action.
     */
    public FunctionAction(l<T, o> function) {
        this.function = function;
    }

    @Override
    public final void call(T t) {
        // The function's result is dropped, and the value is passed on unchanged.
        function.invoke(t);
    }
}
