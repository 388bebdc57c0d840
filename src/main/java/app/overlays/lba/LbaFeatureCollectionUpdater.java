package app.overlays.lba;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;

import java.util.ArrayList;

import s0.o;
import s0.v.c.l;

/**
 * Pushes a prebuilt feature list into the overlay's layer.
 */
public final class LbaFeatureCollectionUpdater extends l implements s0.v.b.l<LbaMapOverlay, o> {
    public final LbaMapOverlay overlay;
    public final ArrayList<Feature> lbaFeatures;

    public LbaFeatureCollectionUpdater(LbaMapOverlay overlay, ArrayList<Feature> lbaFeatures) {
        super(1);
        this.overlay = overlay;
        this.lbaFeatures = lbaFeatures;
    }

    @Override
    public o invoke(LbaMapOverlay it) {
        FeatureCollection collection = FeatureCollection.fromFeatures(lbaFeatures);
        LbaMapOverlay.applyFeatures(overlay, collection);
        return o.a;
    }
}
