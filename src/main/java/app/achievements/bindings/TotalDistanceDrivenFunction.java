package app.achievements.bindings;

import nl.talririx.controllers.fragments.achievements.AchievementFragment;

import s0.o;
import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.z;

/**
 * Function bound to an AchievementFragment that forwards an Integer to setTotalDistanceDriven. The
 * "(I)V" signature matches its int parameter.
 */
public final class TotalDistanceDrivenFunction extends j implements l<Integer, o> {
    public TotalDistanceDrivenFunction(AchievementFragment achievementFragment) {
        super(1, achievementFragment);
    }

    @Override
    public final String getName() {
        return "setTotalDistanceDriven";
    }

    @Override
    public final s0.a.f getOwner() {
        return z.a(AchievementFragment.class);
    }

    @Override
    public final String getSignature() {
        return "setTotalDistanceDriven(I)V";
    }

    @Override
    public o invoke(Integer value) {
        // Unboxing throws NullPointerException if a null value is passed.
        AchievementFragment.setTotalDistanceDriven((AchievementFragment) this.receiver, value.intValue());
        return o.a;
    }
}
