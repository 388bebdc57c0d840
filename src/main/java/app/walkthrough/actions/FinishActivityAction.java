/*
 * Zero-argument Kotlin function that finishes the activity held by its ActivityHolder and returns
 * Unit, so it fits wherever a () -> Unit is expected.
 */
package app.walkthrough.actions;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements kotlin.jvm.functions.Function0 {

    private final ActivityHolder owner;

    public FinishActivityAction(final ActivityHolder activityHolder) {
        super(0);
        owner = activityHolder;
    }


    @Override
    public  Object invoke() {
        owner.activity.finish();
        return Unit.INSTANCE;
    }
}
