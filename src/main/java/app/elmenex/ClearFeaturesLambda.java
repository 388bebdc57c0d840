/*
 * Runs on the UI thread and empties the parked-car overlay by applying an empty feature collection
 * to the overlay held by the parent ElmeNexUpdateLambda. The invoke argument is not used.
 */
package app.elmenex;

import com.mapbox.geojson.FeatureCollection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Removes the parked car pin from the overlay.
 */
public final class ClearFeaturesLambda extends Lambda<Unit> implements Function1<ElmeNexOverlay, Unit> {
    public final ElmeNexUpdateLambda parent;

    public ClearFeaturesLambda(ElmeNexUpdateLambda parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public Unit invoke(ElmeNexOverlay it) {
        ElmeNexOverlay.applyFeatures(this.parent.overlay, FeatureCollection.fromFeatures(CollectionsKt.emptyList()));
        return Unit.INSTANCE;
    }
}
