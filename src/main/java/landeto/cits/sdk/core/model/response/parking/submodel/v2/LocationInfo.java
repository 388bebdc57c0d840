package landeto.cits.sdk.core.model.response.parking.submodel.v2;

/** Where a parking lies: its WGS84 points. */
public final class LocationInfo {
    private WGS84[] wgs84 = new WGS84[0];

    public WGS84[] getWgs84() {
        return wgs84;
    }
}
