/*
 * A Kotlin one-argument function that reports a priority outcome built from vehicle and source
 * details captured at construction. When invoked with a non-null manager, it wraps those details
 * in a Priority, builds a PriorityResult from it and passes that to a callback held by the owner
 * object. The manager argument is only null-checked.
 */
package app.priority.request;

import landeto.cits.sdk.core.manager.CITSPriorityManager;
import landeto.cits.sdk.core.manager.CITSPriorityManager$c;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PriorityResultLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    public final CITSPriorityManager$c owner;
    public final String vehicleId;
    public final String vehicleClass;
    public final String sourceName;
    public final String sourceId;
    public final Long sourceLifetime;

    /**
     * Callers must pass sourceId before sourceName, which is the reverse of the field order.
     */
    public PriorityResultLambda(CITSPriorityManager$c owner, String vehicleId, String
            vehicleClass, String sourceId, String sourceName, Long sourceLifetime) {
        super(1);
        this.owner = owner;
        this.vehicleId = vehicleId;
        this.vehicleClass = vehicleClass;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.sourceLifetime = sourceLifetime;
    }

    // Hands a PriorityResult with the flag set to false to the captured callback.
    @Override
    public Object invoke(Object p1) {
        if ((CITSPriorityManager) p1 == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // The Priority takes its arguments in constructor order, so sourceId precedes sourceName.
        // sourceLifetime is a boxed Long and is passed as is.
        owner.val$c.invoke(new CITSPriorityManager.PriorityResult(false, new CITSPriorityManager.Priority(vehicleId, vehicleClass, sourceId, sourceName, sourceLifetime)));
        return Unit.INSTANCE;
    }
}
