package com.mapbox.services.android.navigation.v5.navigation;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.services.android.navigation.v5.route.OnRouteSelectionChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the route line of the Mapbox navigation SDK (a renderer part; the served 0.26.0
 * has none in this package): keeps the routes to draw, the first one primary, and the layer they
 * go below.
 */
public class NavigationMapRoute {

    public static final Float[] ARROW_HEAD_CASING_OFFSET = {0f, -7f};

    private final MapboxMap mapboxMap;

    private final List<DirectionsRoute> routes = new ArrayList<>();

    private MapboxNavigation navigation;

    private String belowLayer;

    private OnRouteSelectionChangeListener onRouteSelectionChangeListener;

    public NavigationMapRoute(MapboxNavigation navigation, MapView mapView, MapboxMap mapboxMap, int styleRes, String belowLayer) {
        this.navigation = navigation;
        this.mapboxMap = mapboxMap;
        this.belowLayer = belowLayer;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void placeRouteBelow(String layerId) {
        this.belowLayer = layerId;
    }

    public void addProgressChangeListener(MapboxNavigation navigation) {
        this.navigation = navigation;
    }

    public void removeProgressChangeListener(MapboxNavigation navigation) {
        if (this.navigation == navigation) this.navigation = null;
    }

    public void addRoute(DirectionsRoute route) {
        List<DirectionsRoute> one = new ArrayList<>();
        one.add(route);
        addRoutes(one);
    }

    public void addRoutes(List<? extends DirectionsRoute> directionsRoutes) {
        routes.clear();
        routes.addAll(directionsRoutes);
    }

    public void removeRoute() {
        routes.clear();
    }

    public List<DirectionsRoute> getRoutes() {
        return new ArrayList<>(routes);
    }

    public void setOnRouteSelectionChangeListener(OnRouteSelectionChangeListener listener) {
        this.onRouteSelectionChangeListener = listener;
    }
}
