/*
 * Draws the destination pin on the UI thread: builds a one-feature collection at the stored
 * coordinates using the "destination-pin" image that DestinationOverlay.attachTo registers, and
 * sets it as the overlay's bottom collection, replacing what the clear step left.
 */
package app.map.destination;

import com.mapbox.geojson.FeatureCollection;

import app.map.overlay.SymbolMapOverlay;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrawDestinationLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    public final double latitude;
    public final double longitude;
    public final DestinationPinLambda overlay;

    public DrawDestinationLambda(DestinationPinLambda overlay, double latitude, double longitude) {
        super(1);
        this.overlay = overlay;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Object invoke(Object arg) {
        if ((DestinationOverlay) arg == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // The overlay is reached through the chain DestinationPinLambda, then RouteUpdateLambda,
        // then its listener; the argument is not used.
        DestinationOverlay destinationOverlay = this.overlay.overlay.listener.getOverlay();
        // The image id has to match the one added to the style in attachTo.
        FeatureCollection collection = FeatureCollection.fromFeature(SymbolMapOverlay.createFeature(this.latitude, this.longitude, "destination-pin"));
        Intrinsics.checkExpressionValueIsNotNull(collection, "FeatureCollection.fromFe…ture(lat, lng, IMAGE_ID))");
        DestinationOverlay.applyCollection(destinationOverlay, collection);
        return Unit.INSTANCE;
    }
}
