package app.walkthrough.actions;

import s0.o;
import s0.v.c.l;

/**
 * Finishes the holder's activity on each invoke. The activity is read at call time, not at
 * construction.
 */
public final class FinishActivityAction extends l implements s0.v.b.a<o> {

    private final ActivityHolder owner;

    public FinishActivityAction(final ActivityHolder activityHolder) {
        super(0);
        owner = activityHolder;
    }


    @Override
    public  Object invoke() {
        owner.activity.finish();
        return o.a;
    }
}
