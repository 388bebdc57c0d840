package app.maps.geo;

import com.google.android.gms.maps.model.LatLng;

import org.apache.commons.math3.ml.clustering.Clusterable;

/** A position as a point that DBSCAN can cluster, in degrees (latitude, longitude). */
public final class LatLngPoint implements Clusterable {
    public final LatLng latLng;

    public LatLngPoint(LatLng latLng) {
        this.latLng = latLng;
    }

    @Override
    public double[] getPoint() {
        return new double[]{latLng.latitude, latLng.longitude};
    }
}
