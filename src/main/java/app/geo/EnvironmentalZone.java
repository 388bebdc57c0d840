package app.geo;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ch.hsr.geohash.GeoHash;

/**
 * An environmental zone: one GeoJSON polygon feature as Gson maps it (geometry, properties), with
 * its outer ring as {@link #polygon} and the five-character geohash cells that cover it as
 * {@link #geoHashes}, both filled by {@link #prepare()}.
 */
public final class EnvironmentalZone {
    /** Cell size of a five-character geohash is about 0.044 degrees; a smaller step misses no cell. */
    private static final double CELL_STEP = 0.02;

    public Geometry geometry;
    public Map<String, Object> properties;
    public transient List<LatLng> polygon = new ArrayList<>();
    public transient Set<GeoHash> geoHashes = new LinkedHashSet<>();

    public static final class Geometry {
        public String type;
        public List<List<List<Double>>> coordinates;
    }

    public final void prepare() {
        polygon = new ArrayList<>();
        geoHashes = new LinkedHashSet<>();
        if (geometry == null || geometry.coordinates == null || geometry.coordinates.isEmpty()) {
            return;
        }
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (List<Double> point : geometry.coordinates.get(0)) {
            LatLng latLng = new LatLng(point.get(1), point.get(0));
            polygon.add(latLng);
            minLat = Math.min(minLat, latLng.latitude);
            maxLat = Math.max(maxLat, latLng.latitude);
            minLng = Math.min(minLng, latLng.longitude);
            maxLng = Math.max(maxLng, latLng.longitude);
        }
        for (double lat = minLat; lat <= maxLat + CELL_STEP; lat += CELL_STEP) {
            for (double lng = minLng; lng <= maxLng + CELL_STEP; lng += CELL_STEP) {
                geoHashes.add(GeoHash.withCharacterPrecision(Math.min(lat, maxLat), Math.min(lng, maxLng), 5));
            }
        }
    }
}
