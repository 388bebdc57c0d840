/*
 * Callable reference bound to an AchievementFragment that forwards an Integer to the static
 * AchievementFragment.setHighestSpeed; getName, getOwner and getSignature describe that target to
 * Kotlin reflection.
 */
package app.achievements.bindings;

import nl.talririx.controllers.fragments.achievements.AchievementFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

public final class HighestSpeedFunction extends FunctionReference implements Function1 {
    public HighestSpeedFunction(AchievementFragment achievementFragment) {
        // FunctionReference stores the arity 1 and the bound fragment, which invoke reads back
        // from receiver.
        super(1, achievementFragment);
    }

    @Override
    public final String getName() {
        return "setHighestSpeed";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AchievementFragment.class);
    }

    @Override
    public final String getSignature() {
        // (I)V means one int argument and a void return, matching the unboxing in invoke.
        return "setHighestSpeed(I)V";
    }

    @Override
    public Unit invoke(Object value$) {
        // The argument must be an Integer; a null value throws on unboxing.
        Integer value = (Integer) value$;
        AchievementFragment.setHighestSpeed((AchievementFragment) this.receiver, value.intValue());
        return Unit.INSTANCE;
    }
}
