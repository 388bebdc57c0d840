package nl.talririx.fmcore.models.eventbuses;

import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle;
import nl.talririx.fmcore.service.event.EventBus;

/** Road information from RoadInfoService: the road and hectometre, the speed limit and the number of users ahead. */
public final class RoadInfoBus {

    public static final EventBus<RoadInfoBundle> busRoadInfo = new EventBus<>("RoadInfoBus", 0);
    public static final EventBus<Integer> busMaxSpeed = new EventBus<>("MaxSpeedBus", 0);
    public static final EventBus<Integer> busUsersAhead = new EventBus<>("UsersAheadBus", 0);

    private RoadInfoBus() {
    }

    public static EventBus<RoadInfoBundle> getBusRoadInfo() {
        return busRoadInfo;
    }

    public static EventBus<Integer> getBusMaxSpeed() {
        return busMaxSpeed;
    }

    public static EventBus<Integer> getBusUsersAhead() {
        return busUsersAhead;
    }
}
