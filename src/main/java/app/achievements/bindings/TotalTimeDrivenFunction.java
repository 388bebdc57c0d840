/*
 * Callable reference bound to an AchievementFragment that forwards a Long to the static
 * AchievementFragment.setTotalTimeDriven; getName, getOwner and getSignature describe that target
 * to Kotlin reflection.
 */
package app.achievements.bindings;

import nl.talririx.controllers.fragments.achievements.AchievementFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

public final class TotalTimeDrivenFunction extends FunctionReference implements Function1 {
    public TotalTimeDrivenFunction(AchievementFragment achievementFragment) {
        // FunctionReference stores the arity 1 and the bound fragment, which invoke reads back
        // from receiver.
        super(1, achievementFragment);
    }

    @Override
    public final String getName() {
        return "setTotalTimeDriven";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AchievementFragment.class);
    }

    @Override
    public final String getSignature() {
        // (J)V means one long argument and a void return, matching the unboxing in invoke.
        return "setTotalTimeDriven(J)V";
    }

    @Override
    public Unit invoke(Object value$) {
        // The argument must be a Long, not an Integer; a null value throws on unboxing.
        Long value = (Long) value$;
        AchievementFragment.setTotalTimeDriven((AchievementFragment) this.receiver, value.longValue());
        return Unit.INSTANCE;
    }
}
