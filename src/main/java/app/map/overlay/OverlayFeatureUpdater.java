/*
 * Applies the three feature collections built off the main thread to the overlay held by the
 * builder: center-anchored pins go to the symbol center source, bottom-anchored pins through
 * setBottomFeatureCollection, and lines to the overlay's line source. ReportFeatureBuilder passes
 * an instance to uiThread, so invoke runs on the UI thread.
 */
package app.map.overlay;

import com.mapbox.geojson.FeatureCollection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OverlayFeatureUpdater extends Lambda implements Function1 {

    public final ReportFeatureBuilder builder;

    public final FeatureCollection bottomFeatures;

    public final FeatureCollection centerFeatures;

    public final FeatureCollection lineFeatures;

    public OverlayFeatureUpdater(ReportFeatureBuilder builder, FeatureCollection centerFeatures, FeatureCollection bottomFeatures, FeatureCollection lineFeatures) {
        super(1);
        this.builder = builder;
        this.centerFeatures = centerFeatures;
        this.bottomFeatures = bottomFeatures;
        this.lineFeatures = lineFeatures;
    }

    @Override
    public Object invoke(Object reportMapOverlay) {
        this.builder.overlay.getSymbolCenterSource().setGeoJson(this.centerFeatures);
        this.builder.overlay.setBottomFeatureCollection(this.bottomFeatures);
        ReportMapOverlay.lineSourceOf(this.builder.overlay).setGeoJson(this.lineFeatures);
        return Unit.INSTANCE;
    }
}
