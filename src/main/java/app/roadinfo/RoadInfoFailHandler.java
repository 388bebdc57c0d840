package app.roadinfo;

import nl.talririx.fmcore.models.data.location.RoadInfoResult;

import s0.o;
import s0.v.c.l;

public final class RoadInfoFailHandler extends l implements s0.v.b.l<RoadInfoResult, o> {
    public final RoadInfoService roadInfo;

    public RoadInfoFailHandler(RoadInfoService roadInfo) {
        super(1);
        this.roadInfo = roadInfo;
    }

    @Override
    public o invoke(RoadInfoResult result) {
        // Applies the result whether it failed or not, with no HMP fallback.
        roadInfo.setRoadInfoFromRoadInfoResult(result);
        return o.a;
    }
}
