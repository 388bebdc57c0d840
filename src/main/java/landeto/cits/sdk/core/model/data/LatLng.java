package landeto.cits.sdk.core.model.data;

/** A point in degrees, as the OBU proxy's navigation messages carry it. */
public final class LatLng {
    private final double lat;
    private final double lng;

    public LatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
