/*
 * Main-thread step of RoadInfoLoader: invoked with a non-null argument, it forwards the stored
 * RoadInfoResult to the loader's callback, and a null argument fails the not-null check.
 */
package app.roadinfo2;

import nl.talririx.fmcore.models.data.location.RoadInfoResult;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoadInfoResultAction
        extends Lambda
        implements kotlin.jvm.functions.Function1 {
    /**
     * Only the loader's callback is read from this field.
     */
    public final RoadInfoLoader manager;
    public final RoadInfoResult result;

    @Override
    public Object invoke(Object obj) {
        if (obj != null) {
            manager.callback.invoke(result);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public RoadInfoResultAction(RoadInfoLoader roadInfoLoader, RoadInfoResult roadInfoResult) {
        super(1);
        this.manager = roadInfoLoader;
        this.result = roadInfoResult;
    }
}
