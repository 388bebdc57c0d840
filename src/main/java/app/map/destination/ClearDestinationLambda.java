/*
 * Runs on the UI thread before each possible pin draw and empties the destination overlay's bottom
 * feature collection. The argument is only null-checked; the overlay itself is reached through the
 * listener held by the owning RouteUpdateLambda.
 */
package app.map.destination;

import com.mapbox.geojson.FeatureCollection;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearDestinationLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    public final RouteUpdateLambda overlay;

    public ClearDestinationLambda(RouteUpdateLambda overlay) {
        super(1);
        this.overlay = overlay;
    }

    @Override
    public Object invoke(Object arg) {
        if ((DestinationOverlay) arg == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        DestinationOverlay destinationOverlay = this.overlay.listener.getOverlay();
        // An empty feature list yields a collection that removes the old pin.
        FeatureCollection collection = FeatureCollection.fromFeatures(kotlin.collections.EmptyList.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(collection, "FeatureCollection.fromFeatures(listOf())");
        DestinationOverlay.applyCollection(destinationOverlay, collection);
        return Unit.INSTANCE;
    }
}
