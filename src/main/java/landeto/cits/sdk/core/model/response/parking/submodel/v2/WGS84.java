package landeto.cits.sdk.core.model.response.parking.submodel.v2;

/** A point in WGS84 degrees. */
public final class WGS84 {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
