/*
 * Builds Mapbox GeoJsonSource objects on demand for a SimpleOverlay. Kind 0 uses the overlay's
 * line source id, kind 1 its polygon source id and kind 2 its pop-out source id. Each call returns
 * a new source holding an empty FeatureCollection, so features have to be set on it afterwards,
 * and repeated calls never share a source.
 */
package unnamed;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;

import app.map.overlay.SimpleOverlay;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GeoJsonSourceFactory extends Lambda<GeoJsonSource>
implements Function0<GeoJsonSource> {

    public final int kind;
    /**
     * Must be a SimpleOverlay. Its id fields are read at each invoke rather than at construction,
     * so later changes to them are picked up.
     */
    public final Object holder;

    // Creates an empty source under the id picked by kind
    @Override
    public final GeoJsonSource invoke() {
        String sourceId;
        FeatureCollection emptyFeatures;
        switch (kind) {
        case 0:
            sourceId = ((SimpleOverlay) holder).lineSourceId;
            emptyFeatures = FeatureCollection.fromFeatures(new ArrayList<>());
            return new GeoJsonSource(sourceId, emptyFeatures);

        case 1:
            sourceId = ((SimpleOverlay) holder).polygonSourceId;
            emptyFeatures = FeatureCollection.fromFeatures(new ArrayList<>());
            return new GeoJsonSource(sourceId, emptyFeatures);

        case 2:
            sourceId = ((SimpleOverlay) holder).popOutSourceId;
            emptyFeatures = FeatureCollection.fromFeatures(new ArrayList<>());
            return new GeoJsonSource(sourceId, emptyFeatures);

        default:
            throw null;
        }
    }

    public GeoJsonSourceFactory(int sourceKind, Object overlay) {
        super(0);
        kind = sourceKind;
        holder = overlay;
    }
}
