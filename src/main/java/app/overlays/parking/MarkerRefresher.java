package app.overlays.parking;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.Iterator;
import java.util.Map;

import app.ui.map2.MapUpdateResult;

import nl.talririx.services.parking.model.common.Parking4411Location;
import nl.talririx.services.parking.model.responses.ParkingZone;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class MarkerRefresher extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Parking4411MapOverlay, Unit> {
    public final ZoneLoader loader;

    public MarkerRefresher(ZoneLoader loader) {
        super(1);
        this.loader = loader;
    }

    @Override
    public Unit invoke(Parking4411MapOverlay parking4411MapOverlay) {
        Parking4411MapOverlay parking4411MapOverlay2 = this.loader.overlay;
        parking4411MapOverlay2.visible = true;
        // Existing polygons are removed before redrawing so each zone appears only once after a
        // refresh.
        parking4411MapOverlay2.clearPolygons();
        Iterator it = parking4411MapOverlay2.polygonOptions.entrySet().iterator();
        while (it.hasNext() ) {
            Map.Entry entry = (Map.Entry) it.next();
            parking4411MapOverlay2.addPolygon((PolygonOptions) entry.getValue(), ((ParkingZone) entry.getKey()).getGeometry_inner());
        }
        Iterator it2 = parking4411MapOverlay2.markerOptions.entrySet().iterator();
        while (it2.hasNext()) {
            // Each new marker is recorded both ways in the fragment, marker to location and
            // location to marker, so taps and lookups find each other.
            Map.Entry entry2 = (Map.Entry) it2.next();
            Marker add = parking4411MapOverlay2.addMarker((MarkerOptions) entry2.getValue());
            Map map = parking4411MapOverlay2.parkingLocationMapFragment.getMarkerToLocationMap();
            map.put(add, entry2.getKey());
            parking4411MapOverlay2.parkingLocationMapFragment.getLocationToMarkerMap().put((Parking4411Location) entry2.getKey(), add);
        }
        // The queued options are used up here; a refresh without a new load clears polygons and
        // adds nothing.
        parking4411MapOverlay2.polygonOptions.clear();
        parking4411MapOverlay2.markerOptions.clear();
        // With no zoom level recorded yet, visibility is not recalculated.
        Float f = parking4411MapOverlay2.parkingLocationMapFragment.getCurrentZoomLevel();
        if (f != null) {
            parking4411MapOverlay2.updateVisibility(Float.valueOf(f.floatValue()));
        }
        MapUpdateResult mapUpdateResult = MapUpdateResult.SUCCESS;
        // Reports REDRAW rather than SUCCESS once the user has interacted with the map.
        if (parking4411MapOverlay2.userInteractedWithMap) {
            mapUpdateResult = MapUpdateResult.REDRAW;
        }
        parking4411MapOverlay2.parkingLocationMapFragment.onLoadingComplete(mapUpdateResult);
        return Unit.INSTANCE;
    }
}
