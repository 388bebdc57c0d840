/*
 * Builds the polygon and marker options for parking zones and their locations inside an Anko async
 * block, storing them in the overlay's pending maps. When that is done, it hands off to
 * MarkerRefresher on the UI thread. Each zone gets a hidden, non-clickable polygon made from its
 * outer geometry, plus one marker option for each of its locations. Locations that
 * Parking4411Service knows about but that belong to no zone are added afterwards.
 */
package app.overlays.parking;

import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;

import nl.talririx.services.parking.Parking4411Service;
import nl.talririx.services.parking.model.common.Parking4411Location;
import nl.talririx.services.parking.model.responses.ParkingZone;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ZoneLoader extends Lambda<Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<Parking4411MapOverlay>, Unit> {
    public final Parking4411MapOverlay overlay;
    public final ArrayList zones;

    public ZoneLoader(Parking4411MapOverlay overlay, ArrayList arrayList) {
        super(1);
        this.overlay = overlay;
        this.zones = arrayList;
    }

    @Override
    public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<Parking4411MapOverlay> ankoContext) {
        ArrayList<ParkingZone> arrayList = this.zones;
        // A null zone list skips the polygons but still loads the service's standalone locations
        // below.
        if (arrayList != null) {
            for (ParkingZone parkingZone : arrayList) {
                this.overlay.polygonOptions.put(parkingZone, new PolygonOptions()
                        .addAll(parkingZone.getGeometry_outer())
                        .strokeColor(androidx.core.content.ContextCompat.getColor(this.overlay.context, com.vtrafic.app.R.color.primaryColor))
                        .fillColor(this.overlay.context.getColor(com.vtrafic.app.R.color.parkingZoneFillColor))
                        .clickable(false)
                        .visible(false));
                for (Parking4411Location location : parkingZone.getParking4411Locations()) {
                    this.overlay.markerOptions.put(location, Parking4411MapOverlay.getMarkerOptions(this.overlay, location));
                }
            }
        }
        for (Parking4411Location location : Parking4411Service.Companion.getParkingLocations()) {
            // The containsKey check stops a location that was already added from a zone from being
            // built a second time.
            if (!this.overlay.markerOptions.containsKey(location)) {
                this.overlay.markerOptions.put(location, Parking4411MapOverlay.getMarkerOptions(this.overlay, location));
            }
        }
        org.jetbrains.anko.AsyncKt.uiThread(ankoContext, new MarkerRefresher(this));
        return Unit.INSTANCE;
    }
}
