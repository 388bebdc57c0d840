/*
 * Main-thread step of the extended road info fetch: ExtendedRoadInfoTask creates it with the
 * finished RoadInfoResult, and invoking it with a non-null argument passes that result to the
 * task's callback.
 */
package app.roadinfo2;

import nl.talririx.fmcore.models.data.location.RoadInfoResult;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoadInfoDelivery
        extends Lambda
        implements kotlin.jvm.functions.Function1 {
    public final ExtendedRoadInfoTask task;
    public final RoadInfoResult result;

    @Override
    public Object invoke(Object obj) {
        // The argument is only checked for null and is not otherwise used.
        if (obj != null) {
            task.callback.invoke(result);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public RoadInfoDelivery(ExtendedRoadInfoTask extendedRoadInfoTask, RoadInfoResult roadInfoResult) {
        super(1);
        this.task = extendedRoadInfoTask;
        this.result = roadInfoResult;
    }
}
