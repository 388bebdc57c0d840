/*
 * Receives the parkings found near a route's end and stores them as the overlay's only entry,
 * under the currently focused country, then asks the overlay to redraw.
 */
package app.overlays.parking;

import java.util.HashMap;
import java.util.List;

import nl.talririx.fmcore.models.data.cits.CitsParking;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ParkingListCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<List<? extends CitsParking>, Unit> {
    public final CitsParkingOverlay overlay;

    public ParkingListCallback(CitsParkingOverlay overlay, boolean fromRoute) {
        super(1);
        this.overlay = overlay;
    }

    @Override
    public Unit invoke(List<? extends CitsParking> list) {
        CitsParkingOverlay parkingOverlay = overlay;
        // A new map replaces the previous one, so any parkings held for other countries are
        // dropped.
        HashMap map = new HashMap<>();
        map.put(overlay.currentlyFocusedCountry, list);
        parkingOverlay.reportsByCountry = map;
        overlay.requestUpdate();
        return Unit.INSTANCE;
    }
}
