package app.map.destination;

import com.mapbox.geojson.FeatureCollection;

import app.map.overlay.SymbolMapOverlay;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

/**
 * Replaces the bottom collection with a single pin at the given coordinates.
 */
public final class DrawDestinationLambda extends l implements s0.v.b.l<DestinationOverlay, o> {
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
    public Object invoke(Object o1) {
        if ((DestinationOverlay) o1 == null) {
            k.a("it");
            throw null;
        }
        DestinationOverlay destinationOverlay = this.overlay.overlay.listener.getOverlay();
        // The image id must match the one DestinationOverlay registers in attachTo.
        FeatureCollection collection = FeatureCollection.fromFeature(SymbolMapOverlay.createFeature(this.latitude, this.longitude, "destination-pin"));
        k.a(collection, "FeatureCollection.fromFe…ture(lat, lng, IMAGE_ID))");
        DestinationOverlay.applyCollection(destinationOverlay, collection);
        return o.a;
    }
}
