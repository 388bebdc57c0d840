/*
 * Shared Kotlin two-argument function object that does nothing and returns Unit. It fits where a
 * callback must be supplied but no reaction is wanted.
 */
package app.ui.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LauncherNoOpCallback extends Lambda implements Function2 {
    /**
     * One instance suffices because invoke keeps no state.
     */
    public static final LauncherNoOpCallback instance = new LauncherNoOpCallback();

    public LauncherNoOpCallback() {
        super(2);
    }

    // Both arguments are ignored.
    @Override
    public Unit invoke(Object object, Object object2) {
        return Unit.INSTANCE;
    }
}
