package nl.talririx.fmcore.models.data.location;

/**
 * What the road-info web service says about a location: the road, its maximum speed (0 when
 * unknown, noLimit when there is none), the users ahead and the location's name; failed when the
 * call gave no usable answer.
 */
public final class RoadInfoResult {

    private String road;

    private int maxSpeed;

    private int usersAhead;

    private boolean noLimit;

    private String locationName;

    private boolean failed;

    public RoadInfoResult(String road, int maxSpeed, int usersAhead, boolean noLimit, String locationName, boolean failed) {
        this.road = road;
        this.maxSpeed = maxSpeed;
        this.usersAhead = usersAhead;
        this.noLimit = noLimit;
        this.locationName = locationName;
        this.failed = failed;
    }

    /**
     * The callers' form with defaults: each bit of defaultsMask set (1 road ... 32 failed) takes
     * the default value (null, 0 or false) for that argument.
     */
    public RoadInfoResult(String road, int maxSpeed, int usersAhead, boolean noLimit, String locationName, boolean failed, int defaultsMask, Object marker) {
        this((defaultsMask & 1) != 0 ? null : road, (defaultsMask & 2) != 0 ? 0 : maxSpeed,
                (defaultsMask & 4) != 0 ? 0 : usersAhead, (defaultsMask & 8) == 0 && noLimit,
                (defaultsMask & 16) != 0 ? null : locationName, (defaultsMask & 32) == 0 && failed);
    }

    public final String getRoad() {
        return this.road;
    }

    public final void setRoad(String road) {
        this.road = road;
    }

    public final int getMaxSpeed() {
        return this.maxSpeed;
    }

    public final void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public final int getUsersAhead() {
        return this.usersAhead;
    }

    public final void setUsersAhead(int usersAhead) {
        this.usersAhead = usersAhead;
    }

    public final boolean getNoLimit() {
        return this.noLimit;
    }

    public final void setNoLimit(boolean noLimit) {
        this.noLimit = noLimit;
    }

    public final String getLocationName() {
        return this.locationName;
    }

    public final void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public final boolean getFailed() {
        return this.failed;
    }

    public final void setFailed(boolean failed) {
        this.failed = failed;
    }
}
