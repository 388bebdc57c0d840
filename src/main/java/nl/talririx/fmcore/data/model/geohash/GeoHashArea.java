package nl.talririx.fmcore.data.model.geohash;

import ch.hsr.geohash.GeoHash;

/**
 * The square of geohash cells, geoHashAreaSize cells wide, around a centre cell: the part of the
 * map whose layers are loaded.
 */
public final class GeoHashArea {

    private final GeoHash centerGeoHash;

    private final int geoHashAreaSize;

    public GeoHashArea(GeoHash centerGeoHash, int geoHashAreaSize) {
        this.centerGeoHash = centerGeoHash;
        this.geoHashAreaSize = geoHashAreaSize;
    }

    public GeoHash getCenterGeoHash() {
        return centerGeoHash;
    }

    public int getGeoHashAreaSize() {
        return geoHashAreaSize;
    }
}
