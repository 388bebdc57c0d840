package app.achievements.bindings;

import nl.talririx.controllers.fragments.achievements.AchievementFragment;

import s0.o;
import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.z;

/**
 * Function bound to an AchievementFragment that forwards a Long to setTotalTimeDriven. The "(J)V"
 * signature matches its long parameter.
 */
public final class TotalTimeDrivenFunction extends j implements l<Long, o> {
    public TotalTimeDrivenFunction(AchievementFragment achievementFragment) {
        super(1, achievementFragment);
    }

    @Override
    public final String getName() {
        return "setTotalTimeDriven";
    }

    @Override
    public final s0.a.f getOwner() {
        return z.a(AchievementFragment.class);
    }

    @Override
    public final String getSignature() {
        return "setTotalTimeDriven(J)V";
    }

    @Override
    public o invoke(Long value) {
        // Unboxing throws NullPointerException if null is passed.
        AchievementFragment.setTotalTimeDriven((AchievementFragment) this.receiver, value.longValue());
        return o.a;
    }
}
