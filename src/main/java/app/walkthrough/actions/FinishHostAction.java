/*
 * Zero-argument Kotlin function that calls finish on the host field of its HostHolder and returns
 * Unit, so it fits wherever a () -> Unit is expected.
 */
package app.walkthrough.actions;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class FinishHostAction extends Lambda implements kotlin.jvm.functions.Function0 {

    private final HostHolder owner;

    public FinishHostAction(final HostHolder activityHolder) {
        super(0);
        owner = activityHolder;
    }


    @Override
    public  Object invoke() {
        owner.host.finish();
        return Unit.INSTANCE;
    }
}
