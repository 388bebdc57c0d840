package nl.talririx.fmcore.models.data;

/**
 * A point on the map to look at or to fit into the camera, by latitude and longitude.
 */
public final class Target {

    private final double lat;

    private final double lng;

    public Target(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }
}
