package app.maps.geo;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Turns a position into a point for clustering. */
public final class LatLngPairMapper extends Lambda<LatLngPoint> implements Function1<LatLng, LatLngPoint> {

    public LatLngPairMapper() {
        super(1);
    }

    @Override
    public LatLngPoint invoke(LatLng latLng) {
        return new LatLngPoint(latLng);
    }
}
