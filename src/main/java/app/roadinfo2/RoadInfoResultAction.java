package app.roadinfo2;

import nl.talririx.fmcore.models.data.location.RoadInfoResult;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

public final class RoadInfoResultAction
        extends l
        implements s0.v.b.l<RoadInfoManager, o> {
    public final RoadInfoLoader manager;
    public final RoadInfoResult result;

    @Override
    public Object invoke(Object obj) {
        if (obj != null) {
            // The receiver is only null-checked. The result always goes to the loader's callback.
            manager.callback.invoke(result);
            return o.a;
        }
        k.a("it");
        throw null;
    }

    public RoadInfoResultAction(RoadInfoLoader roadInfoLoader, RoadInfoResult roadInfoResult) {
        super(1);
        this.manager = roadInfoLoader;
        this.result = roadInfoResult;
    }
}
