package app.environment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * One-argument callback that uses its argument only for a null check and forwards callbackTarget.a
 * to the owner's outer object.
 */
public final class NightmodeStateCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    public final SettingsWhenHostFragment owner;
    public final Ref.BooleanRef callbackTarget;

    public NightmodeStateCallback(SettingsWhenHostFragment settingsWhenHostFragment, Ref.BooleanRef callbackTarget) {
        super(1);
        this.owner = settingsWhenHostFragment;
        this.callbackTarget = callbackTarget;
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument ends in a throw; otherwise the result is always o.a.
        if ((EnvironmentalZoneLaunchTask) obj == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // hands the captured value on to the enclosing object
        this.owner.outer.handleResult(this.callbackTarget.element);
        return Unit.INSTANCE;
    }
}
