package app.map.mapbox;

import app.map.controller.MapControllerListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run when the user ends a move gesture on the map: the controller's listener is told, as for a
 * camera the user has taken over.
 */
public final class OnMoveEndAction implements Function0<Unit> {

    public final MapboxMapController controller;

    public OnMoveEndAction(MapboxMapController controller) {
        this.controller = controller;
    }

    @Override
    public Unit invoke() {
        MapControllerListener listener = this.controller.mapControllerListener;
        if (listener != null) {
            listener.onCameraIdle();
        }
        return Unit.INSTANCE;
    }
}
