/*
 * Runs in an Anko async context for each new location and chooses the source of road info from the
 * current route id and the service's state. Every path ends by recording the location as the
 * service's last update location.
 */
package app.roadinfo;

import android.location.Location;

import app.state.RouteIds;
import app.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RoadInfoLocationHandler extends Lambda<Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<RoadInfoService>, Unit> {
    public final RoadInfoService.RoadInfoRequest owner;
    public final Location location;

    public RoadInfoLocationHandler(RoadInfoService.RoadInfoRequest owner, Location location) {
        super(1);
        this.owner = owner;
        this.location = location;
    }

    @Override
    public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<RoadInfoService> p1) {
        RoadInfoService roadInfo = owner.service;
        int currentId = RouteIds.currentId;
        // For id 37, null is passed to setRoadInfoFromHmp. For any other nonzero id, the
        // webservice is asked when due. For id 0 with no known HMP, the webservice is asked and
        // RoadInfoResultHandler falls back to HMP.
        if (currentId != 0) {
            if (currentId != 37) {
                if (roadInfo.shouldUpdateRoadInfoFromWebservice(location)) {
                    roadInfo.getRoadInfoFromWebservice(location, new RoadInfoFailHandler(roadInfo));
                }
            } else {
                roadInfo.setRoadInfoFromHmp(null);
            }
        } else if (roadInfo.lastKnownHmp == null && roadInfo.shouldUpdateRoadInfoFromWebservice(location)) {
            roadInfo.getRoadInfoFromWebservice(location, new RoadInfoResultHandler(roadInfo, location));
        } else if (roadInfo.lastKnownHmp != null) {
            // Trace: with the flag false the result is true, so the bearing and HMP are updated
            // and the flag flips to true. On the next call a 30-degree turn gives false, the
            // update is skipped and the flag flips back. A turn over 45 degrees updates regardless
            // of the flag.
            boolean hasEnoughHeadingDiff = !roadInfo.hmpOrWebserviceSource
                    || AppUtils.angleDifference(Float.valueOf(location.getBearing()), roadInfo.lastRoadInfoUpdateBearing) > 45;
            if (hasEnoughHeadingDiff) {
                roadInfo.lastRoadInfoUpdateBearing = location.getBearing();
            }
            // Alternate between webservice and HMP information!
            // Update the HMP information on every other call, or when the heading diff > 45 degrees.
            roadInfo.hmpOrWebserviceSource = !roadInfo.hmpOrWebserviceSource;
            if (hasEnoughHeadingDiff) {
                roadInfo.updateRoadInfoFromHmp(location, false);
            }
        }
        roadInfo.lastUpdateLocation = location;
        return Unit.INSTANCE;
    }
}
