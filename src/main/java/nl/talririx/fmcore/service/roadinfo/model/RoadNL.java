package nl.talririx.fmcore.service.roadinfo.model;

import app.model.enums.DirectionType;

/** A Dutch road (wegen_client table); roadSide is its start direction. */
public class RoadNL extends BaseRoad {
    public String roadSide;

    /**
     * The road end the user drives towards: the start direction when the hectometre posts count
     * down, the other end when they count up; null when the direction or the start is not known.
     */
    public String getHeadingForCurrentDirection(DirectionType direction) {
        if (roadSide == null || direction == null || direction == DirectionType.UNKNOWN) {
            return null;
        }
        if (direction == DirectionType.DESCENDING) {
            return roadSide;
        }
        return roadSide.equals(fromName) ? toName : fromName;
    }
}
