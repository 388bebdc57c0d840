/*
 * Stores any webservice result, failed or not, into the road info service. RoadInfoLocationHandler
 * uses it when the route id is nonzero and not 37.
 */
package app.roadinfo;

import nl.talririx.fmcore.models.data.location.RoadInfoResult;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RoadInfoFailHandler extends Lambda<Unit> implements kotlin.jvm.functions.Function1<RoadInfoResult, Unit> {
    public final RoadInfoService roadInfo;

    public RoadInfoFailHandler(RoadInfoService roadInfo) {
        super(1);
        this.roadInfo = roadInfo;
    }

    @Override
    public Unit invoke(RoadInfoResult result) {
        roadInfo.setRoadInfoFromRoadInfoResult(result);
        return Unit.INSTANCE;
    }
}
