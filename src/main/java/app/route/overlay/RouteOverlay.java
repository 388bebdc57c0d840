/*
 * Draws the current route and a destination pin whenever RouteBus reports an update. Each event
 * first clears all tile overlays and markers. When a route is present, it then adds one tile
 * overlay for the route's GPS path and one marker at the route's end location, titled with the end
 * address. onDestroy unsubscribes the dispatcher.
 */
package app.route.overlay;

import android.content.Context;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.vtrafic.app.R;

import app.map.markers.MapController;
import app.map.layer.MapLayer;
import app.map.tiles2.PolylineTileProvider;
import app.navigation.routeparts.RouteAnalyzer;

import java.util.Collections;
import java.util.List;

import nl.talririx.fmcore.models.eventbuses.RouteBus;

public class RouteOverlay extends MapLayer {

    public RouteOverlay(Context context, MapController mapProvider) {
        super(context, mapProvider, 0);
    }

    @Override
    public void onDestroy() {
        dispatcher.unsubscribeAll();
    }

    @Override
    public void onStart() {
        addListener(RouteBus.getBusUpdated().subscribe(event -> {
            RouteAnalyzer talririxRoute = event.getTalririxRoute();
            event.getRouteState();

            // Clearing happens before the null check, so an event without a route removes the
            // previous route line and pin.
            clearTileOverlays();
            clearMarkers();

            if(talririxRoute != null && talririxRoute.route != null) {

                PolylineOptions routePathOptions = new PolylineOptions();
                // All GPS points go into one PolylineOptions, which is wrapped in a single-element
                // list because PolylineTileProvider takes a list.
                routePathOptions.addAll(talririxRoute.getGpsPath());

                List<PolylineOptions> polylineOptionsList = Collections.singletonList(routePathOptions);

                // zIndex 1000 places this overlay above the route-line overlays at 1 and 10, and
                // fadeIn(false) shows tiles without the fade animation.
                addTileOverlay(new TileOverlayOptions()
                        .tileProvider(new PolylineTileProvider(polylineOptionsList, 0))
                        .zIndex(1000)
                        .fadeIn(false), false);

                // The pin's position comes from route.getEndLocation, while its title comes from
                // the analyzer's getEndAddress.
                addMarker(new MarkerOptions()
                        .title(talririxRoute.getEndAddress())
                        .position(talririxRoute.route.getEndLocation())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_destination)));
            }
        }));
    }

    /**
     * Zoom changes do nothing; the overlay is rebuilt only by RouteBus events.
     */
    @Override
    public void onUpdate(Integer zoomLevel) {
    }

    @Override
    public void onRefresh() {}

}
