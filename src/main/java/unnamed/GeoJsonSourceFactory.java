package unnamed;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;

import app.map.overlay.SimpleOverlay;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a GeoJSON source for the overlay in holder. Kinds 0, 1 and 2 pick the primary, secondary
 * or tertiary source id.
 */
public final class GeoJsonSourceFactory extends Lambda<GeoJsonSource>
implements Function0<GeoJsonSource> {

    public final int kind;
    public final Object holder;

    // Creates an empty source under the id picked by kind
    @Override
    public final GeoJsonSource invoke() {
        String s;
        FeatureCollection featurecollection;
        switch (kind) {
        case 0:
            s = ((SimpleOverlay) holder).lineSourceId;
            // Each call builds a new source with no features and its own list.
            featurecollection = FeatureCollection.fromFeatures(new ArrayList<>());
            return new GeoJsonSource(s, featurecollection);

        case 1:
            s = ((SimpleOverlay) holder).polygonSourceId;
            featurecollection = FeatureCollection.fromFeatures(new ArrayList<>());
            return new GeoJsonSource(s, featurecollection);

        case 2:
            s = ((SimpleOverlay) holder).popOutSourceId;
            featurecollection = FeatureCollection.fromFeatures(new ArrayList<>());
            return new GeoJsonSource(s, featurecollection);

        default:
            // Any other kind ends in a NullPointerException.
            throw null;
        }
    }

    public GeoJsonSourceFactory(int i, Object obj) {
        super(0);
        kind = i;
        holder = obj;
    }
}
