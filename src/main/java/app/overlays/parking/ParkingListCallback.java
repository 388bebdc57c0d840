package app.overlays.parking;

import java.util.HashMap;
import java.util.List;

import nl.talririx.fmcore.models.data.cits.CitsParking;

import s0.o;
import s0.v.c.l;

public final class ParkingListCallback extends l implements s0.v.b.l<List<? extends CitsParking>, o> {
    public final CitsParkingOverlay overlay;

    /**
     * fromRoute is never stored, so every result is handled the same way.
     */
    public ParkingListCallback(CitsParkingOverlay overlay, boolean fromRoute) {
        super(1);
        this.overlay = overlay;
    }

    @Override
    public o invoke(List<? extends CitsParking> list) {
        CitsParkingOverlay parkingOverlay = overlay;
        // Replaces every country's list with one entry, keyed by the country focused when the
        // result arrives, not when it was requested.
        HashMap map = new HashMap<>();
        map.put(overlay.currentlyFocusedCountry, list);
        parkingOverlay.reportsByCountry = map;
        overlay.requestUpdate();
        return o.a;
    }
}
