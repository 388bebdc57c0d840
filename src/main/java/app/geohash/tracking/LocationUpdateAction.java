package app.geohash.tracking;

import com.mapbox.mapboxsdk.geometry.LatLng;

import app.map.overlay.ReportMapOverlay;
import app.map.overlay.SymbolMapOverlay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ch.hsr.geohash.GeoHash;
import org.jetbrains.anko.AnkoAsyncContext;

/**
 * Run in the background when the camera comes to rest: the report overlays learn the geohash
 * cell (precision 4) that the camera now looks at.
 */
public final class LocationUpdateAction implements Function1<AnkoAsyncContext<OverlayManager>, Unit> {

    public final OverlayManager overlayManager;

    public final LatLng target;

    public LocationUpdateAction(OverlayManager overlayManager, LatLng target) {
        this.overlayManager = overlayManager;
        this.target = target;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<OverlayManager> context) {
        if (target == null) {
            return Unit.INSTANCE;
        }
        GeoHash geoHash = GeoHash.withCharacterPrecision(target.getLatitude(), target.getLongitude(), 4);
        for (SymbolMapOverlay overlay : overlayManager.overlays) {
            if (overlay instanceof ReportMapOverlay) {
                ((ReportMapOverlay<?>) overlay).onReportGeoHashChanged(geoHash);
            }
        }
        return Unit.INSTANCE;
    }
}
