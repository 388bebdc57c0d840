package app.achievements.bindings;

import nl.talririx.controllers.fragments.achievements.AchievementFragment;

import s0.o;
import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.z;

/**
 * Function bound to an AchievementFragment that forwards an Integer to setHighestSpeed. The "(I)V"
 * signature matches its int parameter.
 */
public final class HighestSpeedFunction extends j implements l<Integer, o> {
    public HighestSpeedFunction(AchievementFragment achievementFragment) {
        super(1, achievementFragment);
    }

    @Override
    public final String getName() {
        return "setHighestSpeed";
    }

    @Override
    public final s0.a.f getOwner() {
        return z.a(AchievementFragment.class);
    }

    @Override
    public final String getSignature() {
        return "setHighestSpeed(I)V";
    }

    @Override
    public o invoke(Integer value) {
        // Unboxing throws NullPointerException if null is passed.
        AchievementFragment.setHighestSpeed((AchievementFragment) this.receiver, value.intValue());
        return o.a;
    }
}
