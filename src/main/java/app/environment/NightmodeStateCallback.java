package app.environment;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;
import s0.v.c.v;

/**
 * One-argument callback that uses its argument only for a null check and forwards callbackTarget.a
 * to the owner's outer object.
 */
public final class NightmodeStateCallback extends l implements s0.v.b.l<EnvironmentalZoneLaunchTask, o> {
    public final SettingsWhenHostFragment owner;
    public final v callbackTarget;

    public NightmodeStateCallback(SettingsWhenHostFragment settingsWhenHostFragment, v callbackTarget) {
        super(1);
        this.owner = settingsWhenHostFragment;
        this.callbackTarget = callbackTarget;
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument ends in a throw; otherwise the result is always o.a.
        if ((EnvironmentalZoneLaunchTask) obj == null) {
            k.a("it");
            throw null;
        }
        // hands the captured value on to the enclosing object
        this.owner.outer.handleResult(this.callbackTarget.a);
        return o.a;
    }
}
