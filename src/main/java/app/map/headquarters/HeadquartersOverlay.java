/*
 * Shows a single fixed pin on the layer "fm_hq". attachTo adds the icon drawable to the map style
 * under "fm_hq_pin", and start places one feature at hard-coded coordinates with that image id, so
 * attachTo has to run before the pin can show its icon. stop does nothing, so the pin stays after
 * stopping.
 */
package app.map.headquarters;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.maps.Style;
import com.vtrafic.app.R;

import app.map.overlay.SymbolMapOverlay;

import kotlin.jvm.internal.Intrinsics;

public final class HeadquartersOverlay extends SymbolMapOverlay {
    public final Context context;
    public final String layerId;
    public final int maxZoomLevel;

    public HeadquartersOverlay(Context context) {
        super();
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context;
        this.maxZoomLevel = 7;
        this.layerId = "fm_hq";
    }

    @Override
    public String getLayerId() {
        return this.layerId;
    }

    @Override
    public int getMaxZoomLevel() {
        return this.maxZoomLevel;
    }

    @Override
    public void attachTo(Style style) {
        if (style == null) {
            Intrinsics.checkNotNullParameter(null, "style");
            throw null;
        }
        super.attachTo(style);
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.fm_office);
        // When the drawable cannot be loaded, no image is added under the id that the feature
        // refers to.
        if (drawable != null) {
            style.addImage("fm_hq_pin", drawable);
        }
    }

    @Override
    public void start() {
        // The image id must equal the one registered in attachTo.
        FeatureCollection collection = FeatureCollection.fromFeature(SymbolMapOverlay.createFeature(52.039419, 5.550505, "fm_hq_pin"));
        Intrinsics.checkExpressionValueIsNotNull(collection, "FeatureCollection.fromFe…419, 5.550505, IMAGE_ID))");
        this.setBottomFeatureCollection(collection);
    }

    /**
     * Nothing is cleared or unsubscribed here because start only set a static collection.
     */
    @Override
    public void stop() {
    }
}
