/*
 * Applies route events to the Mapbox map controller according to their integer route state. State
 * 3 draws the event's native Mapbox directions route when there is one, using the landscape route
 * layout in landscape orientation, and passes the event's navigation object to the controller.
 * States 7 and 8 switch the landscape layout off, and state 8 also removes the drawn route and its
 * progress listener.
 */
package app.mapbox.callbacks;

import android.content.res.Resources;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.services.android.navigation.v5.navigation.NavigationMapRoute;

import app.alert.PreferenceKeys;
import app.map.controller.MapController;
import app.map.mapbox.MapboxMapController;
import app.navigation.routeparts.RouteAnalyzer;

import nl.talririx.controllers.fragments.mapbox.MapboxMapFragment;
import nl.talririx.fmcore.data.routes.NavigationRoute;
import nl.talririx.fmcore.models.data.routes.MapboxNavigationRoute;
import nl.talririx.fmcore.models.eventbuses.RouteEvent;

import rx.functions.Action1;

public final class RouteEventSubscriber implements Action1 {
    public final MapboxMapFragment fragment;

    public RouteEventSubscriber(MapboxMapFragment mapboxMapFragment) {
        this.fragment = mapboxMapFragment;
    }

    @Override
    public void call(Object obj) {
        RouteEvent routeEvent = (RouteEvent) obj;
        MapboxMapController mapController = MapboxMapFragment.getMapController(this.fragment);
        // Only states 3, 7 and 8 change the route drawing or layout; every state, these included,
        // reaches startFollowingUser after the switch.
        switch (routeEvent.getRouteState()) {
            case 3:
                RouteAnalyzer talririxRoute = routeEvent.getTalririxRoute();
                NavigationRoute navigationRoute = talririxRoute != null ? talririxRoute.route : null;
                MapboxNavigationRoute mapboxNavigationRoute = navigationRoute instanceof MapboxNavigationRoute ? (MapboxNavigationRoute) navigationRoute : null;
                if (mapboxNavigationRoute != null) {
                    DirectionsRoute nativeRoute = mapboxNavigationRoute.getNativeRoute();
                    if (nativeRoute != null) {
                        MapboxMapFragment mapboxMapFragment = this.fragment;
                        Resources resources = mapboxMapFragment.getResources();
                        // The landscape layout is switched on only here, before drawing, and is
                        // switched off again by states 7 and 8.
                        if (resources.getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
                            mapController.setLandscapeRouteLayout(true);
                        }
                        mapController.drawRoute(nativeRoute);
                        // The drawn route is stored on the controller only when a native route was
                        // found.
                        mapController.directionsRoute = nativeRoute;
                    }
                }
                // Runs even when no Mapbox route could be drawn, so the controller takes the
                // event's navigation object whenever state 3 arrives.
                mapController.setMapboxNavigation(routeEvent.getMapboxNavigation());
                break;
            case 7:
                MapboxMapFragment.getMapController(this.fragment).setLandscapeRouteLayout(false);
                break;
            case 8:
                MapboxMapFragment.getMapController(this.fragment).setLandscapeRouteLayout(false);
                // Route removal and listener detachment each check navigationMapRoute for null, so
                // state 8 before any route was drawn only changes the layout.
                NavigationMapRoute navigationMapRoute = mapController.navigationMapRoute;
                if (navigationMapRoute != null) {
                    navigationMapRoute.removeRoute();
                }
                NavigationMapRoute navigationMapRoute2 = mapController.navigationMapRoute;
                if (navigationMapRoute2 != null) {
                    // Detaches using the navigation object stored by the most recent state 3
                    // event.
                    navigationMapRoute2.removeProgressChangeListener(mapController.mapboxNavigation);
                }
                break;
            default:
                if (PreferenceKeys.automaticNorthAlwaysUpMap.get(mapController.context)) {
                    MapController.CameraState cameraState = MapController.CameraState.NORTH;
                    break;
                } else {
                    MapController.CameraState cameraState2 = MapController.CameraState.USER;
                    break;
                }
        }
        mapController.startFollowingUser();
    }
}
