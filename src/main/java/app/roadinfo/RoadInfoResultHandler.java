/*
 * Handles the webservice answer for a location when no HMP is known. A successful result whose
 * road is neither type A nor type N is stored. A failed result, or a road of either type, makes
 * the service update its road info from HMP for the same location instead.
 */
package app.roadinfo;

import android.location.Location;

import app.utils.AppUtils;

import nl.talririx.fmcore.models.data.location.RoadInfoResult;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RoadInfoResultHandler extends Lambda<Unit> implements kotlin.jvm.functions.Function1<RoadInfoResult, Unit> {
    public final RoadInfoService roadInfo;
    public final Location location;

    public RoadInfoResultHandler(RoadInfoService roadInfo, Location location) {
        super(1);
        this.roadInfo = roadInfo;
        this.location = location;
    }

    @Override
    public Unit invoke(RoadInfoResult result) {
        if (!result.getFailed() && !AppUtils.isTypeA(result.getRoad()) && !AppUtils.isTypeN(result.getRoad())) {
            roadInfo.setRoadInfoFromRoadInfoResult(result);
        } else {
            roadInfo.updateRoadInfoFromHmp(location, true);
        }
        return Unit.INSTANCE;
    }
}
