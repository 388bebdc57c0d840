/*
 * Runs on the UI thread after ZoneLoader has filled the overlay's pending polygon and marker
 * options, drawing them onto the map and then reporting that loading is complete. Polygons are
 * drawn first, then markers, and each marker is recorded in both directions between marker and
 * parking location. Both pending maps are emptied afterwards so that the next load starts from
 * nothing.
 */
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
        // The argument is ignored; the overlay comes from the loader that created this refresher.
        Parking4411MapOverlay overlay = this.loader.overlay;
        overlay.visible = true;
        overlay.clearPolygons();
        Iterator polygonEntries = overlay.polygonOptions.entrySet().iterator();
        while (polygonEntries.hasNext() ) {
            Map.Entry polygonEntry = (Map.Entry) polygonEntries.next();
            overlay.addPolygon((PolygonOptions) polygonEntry.getValue(), ((ParkingZone) polygonEntry.getKey()).getGeometry_inner());
        }
        Iterator markerEntries = overlay.markerOptions.entrySet().iterator();
        while (markerEntries.hasNext()) {
            Map.Entry markerEntry = (Map.Entry) markerEntries.next();
            Marker marker = overlay.addMarker((MarkerOptions) markerEntry.getValue());
            Map map = overlay.parkingLocationMapFragment.getMarkerToLocationMap();
            map.put(marker, markerEntry.getKey());
            overlay.parkingLocationMapFragment.getLocationToMarkerMap().put((Parking4411Location) markerEntry.getKey(), marker);
        }
        // Clearing only after both loops means a later load does not draw these options a second
        // time.
        overlay.polygonOptions.clear();
        overlay.markerOptions.clear();
        // Visibility is recomputed only when the fragment already knows a zoom level.
        Float zoomLevel = overlay.parkingLocationMapFragment.getCurrentZoomLevel();
        if (zoomLevel != null) {
            overlay.updateVisibility(Float.valueOf(zoomLevel.floatValue()));
        }
        MapUpdateResult mapUpdateResult = MapUpdateResult.SUCCESS;
        // Reports REDRAW rather than SUCCESS when the user interacted with the map while the load
        // was running.
        if (overlay.userInteractedWithMap) {
            mapUpdateResult = MapUpdateResult.REDRAW;
        }
        overlay.parkingLocationMapFragment.onLoadingComplete(mapUpdateResult);
        return Unit.INSTANCE;
    }
}
