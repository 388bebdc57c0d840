package app.core.base.model.road.match;

/**
 * A road end the driver heads toward: the direction named after it, the distance to it in metres,
 * the road, and whether the driver heads toward this end only.
 */
public final class RoadMatch {
    public final String direction;
    public final float distance;
    public final String roadName;
    public final boolean singleDirection;

    public RoadMatch(String direction, float distance, String roadName, boolean singleDirection) {
        this.direction = direction;
        this.distance = distance;
        this.roadName = roadName;
        this.singleDirection = singleDirection;
    }
}
