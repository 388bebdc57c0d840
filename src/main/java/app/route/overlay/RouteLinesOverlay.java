/*
 * Renders route lines from RouteLinesBus as tile overlays. Each emission clears the previous
 * overlays and adds one PolylineTileProvider overlay per line. Selected lines get style 1 and
 * z-index 10, and others get style 2 and z-index 1, so the selected route draws above the
 * alternatives. onDestroy unsubscribes the dispatcher.
 */
package app.route.overlay;

import android.content.Context;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import app.map.layer.MapLayer;
import app.map.markers.MapController;
import app.map.tiles2.PolylineTileProvider;

import java.util.List;

import nl.talririx.models.data.routeline.RouteLine;
import nl.talririx.models.eventbuses.RouteLinesBus;

public class RouteLinesOverlay extends MapLayer {

    public RouteLinesOverlay(Context context, MapController mapProvider) {
        super(context, mapProvider, 0);
    }

    @Override
    public void onDestroy() {
        dispatcher.unsubscribeAll();
    }

    @Override
    public void onStart() {
        addListener(RouteLinesBus.busRouteLines().subscribe(data -> {
            // Emissions that arrive while active is true are ignored entirely, which leaves the
            // current overlays in place.
            if (!active) {
                clearTileOverlays();
                // A null list leaves the map with no route lines, because the clear above has
                // already run.
                if (data == null) return;
                for (RouteLine line : data) {
                    List<PolylineOptions> pathPolyLineOptions = line.polylineOptionsList;
                    int lineStyle = line.isSelected ? 1 : 2;
                    TileOverlayOptions tileOverlayOptions = new TileOverlayOptions()
                            .tileProvider(new PolylineTileProvider(pathPolyLineOptions, lineStyle));
                    tileOverlayOptions.zIndex(line.isSelected ? 10 : 1);
                    addTileOverlay(tileOverlayOptions, false);
                }
            }
        }));
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Only forwards to the base class; camera moves do not rebuild the overlays.
        super.onCameraChange(cameraPosition);
    }

    @Override
    public void onUpdate(Integer zoomLevel) {}

    @Override
    public void onVisibilityChanged(boolean visible) {}

    @Override
    public void onRefresh() {}
}
