/*
 * Turns a finished list of LBA point features into a map update. When called, usually on the UI
 * thread, it wraps the list in a FeatureCollection and passes it to the overlay's bottom feature
 * layer through LbaMapOverlay.applyFeatures.
 */
package app.overlays.lba;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LbaFeatureCollectionUpdater extends Lambda<Unit> implements kotlin.jvm.functions.Function1<LbaMapOverlay, Unit> {
    public final LbaMapOverlay overlay;
    public final ArrayList<Feature> lbaFeatures;

    public LbaFeatureCollectionUpdater(LbaMapOverlay overlay, ArrayList<Feature> lbaFeatures) {
        super(1);
        this.overlay = overlay;
        this.lbaFeatures = lbaFeatures;
    }

    @Override
    public Unit invoke(LbaMapOverlay it) {
        FeatureCollection collection = FeatureCollection.fromFeatures(lbaFeatures);
        LbaMapOverlay.applyFeatures(overlay, collection);
        return Unit.INSTANCE;
    }
}
