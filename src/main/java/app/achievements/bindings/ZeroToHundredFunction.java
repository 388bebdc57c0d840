/*
 * Callable reference bound to an AchievementFragment that forwards a Long to the static
 * AchievementFragment.setZeroToHundred; getName, getOwner and getSignature describe that target to
 * Kotlin reflection.
 */
package app.achievements.bindings;

import nl.talririx.controllers.fragments.achievements.AchievementFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

public final class ZeroToHundredFunction extends FunctionReference implements Function1 {
    public ZeroToHundredFunction(AchievementFragment achievementFragment) {
        // FunctionReference stores the arity 1 and the bound fragment, which invoke reads back
        // from receiver.
        super(1, achievementFragment);
    }

    @Override
    public final String getName() {
        return "setZeroToHundred";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AchievementFragment.class);
    }

    @Override
    public final String getSignature() {
        // (J)V means one long argument and a void return, matching the unboxing in invoke.
        return "setZeroToHundred(J)V";
    }

    @Override
    public Unit invoke(Object value$) {
        // The argument must be a Long, not an Integer; a null value throws on unboxing.
        Long value = (Long) value$;
        AchievementFragment.setZeroToHundred((AchievementFragment) this.receiver, value.longValue());
        return Unit.INSTANCE;
    }
}
