package app.maps.geo;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/** A cluster of positions found by DBSCAN, with a centroid. */
public final class LatLngCluster {
    public final LatLng centroid;
    public final List<LatLng> points;

    public LatLngCluster(LatLng centroid, List<LatLng> points) {
        this.centroid = centroid;
        this.points = points;
    }
}
