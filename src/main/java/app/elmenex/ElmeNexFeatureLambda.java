package app.elmenex;

import com.mapbox.geojson.FeatureCollection;

import app.map.overlay.SymbolMapOverlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the parked car pin at the given coordinates.
 */
public final class ElmeNexFeatureLambda extends Lambda<Unit> implements Function1<ElmeNexOverlay, Unit> {
    public final CoordinateLookupLambda parent;
    public final double lat;
    public final double lng;

    public ElmeNexFeatureLambda(CoordinateLookupLambda parent, double lat, double lng) {
        super(1);
        this.parent = parent;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public Unit invoke(ElmeNexOverlay carOverlay) {
        // The icon name must match the image added in ElmeNexOverlay.attachTo.
        ElmeNexOverlay.applyFeatures(parent.parent.overlay, FeatureCollection.fromFeature(SymbolMapOverlay.createFeature(lat, lng, "parked-car-pin")));
        return Unit.INSTANCE;
    }
}
