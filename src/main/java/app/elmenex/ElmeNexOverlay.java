/*
 * Symbol map overlay that shows a parked-car pin under the layer prefix "parked-car", up to zoom
 * level 5. attachTo registers the pin image under the name that ElmeNexFeatureLambda's features
 * reference. start subscribes to drive-state changes and runs an ElmeNexUpdateLambda in the
 * background for each one, and stop unsubscribes them all. The firstTime flag is shared with
 * ElmeNexUpdateLambda, which clears it after the first idle update.
 */
package app.elmenex;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.maps.Style;
import com.vtrafic.app.R;

import app.map.overlay.SymbolMapOverlay;
import app.eventbus.Subscriptions;

import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.fmcore.models.eventbuses.DriveStateBus;

import org.jetbrains.anko.AsyncKt;

import rx.Subscription;
import rx.functions.Action1;

public final class ElmeNexOverlay extends SymbolMapOverlay {
    public final Context context;
    /**
     * Starts true and is cleared only by ElmeNexUpdateLambda, so the stored preference position is
     * used at most once per overlay instance.
     */
    public boolean firstTime;
    public final int maxZoomLevel;
    public final String layerId;
    public final Subscriptions subscriptions;

    public ElmeNexOverlay(Context context) {
        super();
        this.context = context;
        this.subscriptions = new Subscriptions();
        this.firstTime = true;
        this.maxZoomLevel = 5;
        this.layerId = "parked-car";
    }

    // Lets the lambdas of this overlay update its features.
    public static void applyFeatures(ElmeNexOverlay overlay, FeatureCollection collection) {
        overlay.setBottomFeatureCollection(collection);
    }

    @Override
    public void attachTo(Style style) {
        super.attachTo(style);
        Drawable elmeNex = ContextCompat.getDrawable(this.context, R.drawable.pin_my_parked_location);
        // If the drawable cannot be loaded, no image is added under the pin name.
        if (elmeNex != null) {
            style.addImage("parked-car-pin", elmeNex);
        }
    }

    @Override
    public void start() {
        Subscription subscription = DriveStateBus.getBusDriveStateChanged().subscribe(new Action1() {
            @Override
            public void call(Object value) {
                AsyncKt.doAsync(ElmeNexOverlay.this, null, new ElmeNexUpdateLambda(ElmeNexOverlay.this, (DriveState) value));
            }
        });

        // Kept in subscriptions so stop can end it; calling start again without stop adds a second
        // subscription.
        this.subscriptions.subscriptions.add(subscription);
    }

    @Override
    public void stop() {
        this.subscriptions.unsubscribeAll();
    }

    @Override
    public int getMaxZoomLevel() {
        return this.maxZoomLevel;
    }

    @Override
    public String getLayerIdPrefix() {
        return this.layerId;
    }
}
