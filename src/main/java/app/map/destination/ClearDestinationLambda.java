package app.map.destination;

import com.mapbox.geojson.FeatureCollection;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

/**
 * Removes the destination pin by setting the overlay's bottom collection to an empty one.
 */
public final class ClearDestinationLambda extends l implements s0.v.b.l<DestinationOverlay, o> {
    public final RouteUpdateLambda overlay;

    public ClearDestinationLambda(RouteUpdateLambda overlay) {
        super(1);
        this.overlay = overlay;
    }

    @Override
    public Object invoke(Object o1) {
        if ((DestinationOverlay) o1 == null) {
            k.a("it");
            throw null;
        }
        // The overlay is reached through the listener; the argument is only null-checked.
        DestinationOverlay destinationOverlay = this.overlay.listener.getOverlay();
        FeatureCollection collection = FeatureCollection.fromFeatures(s0.r.k.a_4);
        k.a(collection, "FeatureCollection.fromFeatures(listOf())");
        DestinationOverlay.applyCollection(destinationOverlay, collection);
        return o.a;
    }
}
