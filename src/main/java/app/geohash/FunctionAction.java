package app.geohash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wrapper class that lets a Kotlin function be used as an action.
 * @param <T> The type of input for the wrapped K function.
 */
public final class FunctionAction<T> implements rx.functions.Action1<T> {
    public final Function1<T, Unit> function;

    /**
     * Constructor.
     * @param function The function that will be invoked by this Action.
     */
    public FunctionAction(Function1<T, Unit> function) {
        this.function = function;
    }

    @Override
    public final void call(T t) {
        // The function's result is dropped, and the value is passed on unchanged.
        function.invoke(t);
    }
}
