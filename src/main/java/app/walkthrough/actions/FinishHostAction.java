package app.walkthrough.actions;

import s0.o;
import s0.v.c.l;

/**
 * Finishes the holder's host on each invoke. The host is read at call time, not at construction.
 */
public final class FinishHostAction extends l implements s0.v.b.a<o> {

    private final HostHolder owner;

    public FinishHostAction(final HostHolder activityHolder) {
        super(0);
        owner = activityHolder;
    }


    @Override
    public  Object invoke() {
        owner.host.finish();
        return o.a;
    }
}
