package app.roadinfo2;

import nl.talririx.fmcore.models.data.location.RoadInfoResult;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

public final class RoadInfoDelivery
        extends l
        implements s0.v.b.l<RoadInfoManager, o> {
    public final ExtendedRoadInfoTask task;
    public final RoadInfoResult result;

    @Override
    public Object invoke(Object obj) {
        if (obj != null) {
            // The receiver is only null-checked. Each result, including a failed one, goes to the
            // task's callback.
            task.callback.invoke(result);
            return o.a;
        }
        k.a("it");
        throw null;
    }

    public RoadInfoDelivery(ExtendedRoadInfoTask extendedRoadInfoTask, RoadInfoResult roadInfoResult) {
        super(1);
        this.task = extendedRoadInfoTask;
        this.result = roadInfoResult;
    }
}
