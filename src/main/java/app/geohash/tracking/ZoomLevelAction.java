package app.geohash.tracking;

import app.map.overlay.SymbolMapOverlay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Run in the background after the camera moved: each overlay shows or hides its layers for the
 * new zoom level, on the main thread.
 */
public final class ZoomLevelAction implements Function1<AnkoAsyncContext<OverlayManager>, Unit> {

    public final OverlayManager overlayManager;

    public final int zoomLevel;

    public ZoomLevelAction(OverlayManager overlayManager, int zoomLevel) {
        this.overlayManager = overlayManager;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<OverlayManager> context) {
        AsyncKt.uiThread(context, new Function1<OverlayManager, Unit>() {
            @Override
            public Unit invoke(OverlayManager manager) {
                for (SymbolMapOverlay overlay : manager.overlays) {
                    overlay.setZoomVisibility(zoomLevel);
                }
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }
}
