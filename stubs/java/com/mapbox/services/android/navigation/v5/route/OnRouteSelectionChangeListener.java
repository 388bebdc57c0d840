package com.mapbox.services.android.navigation.v5.route;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

/**
 * Stand-in for the route-line listener of the Mapbox navigation SDK (the served 0.26.0 has none
 * in this package): told when the user picks another of the drawn routes.
 */
public interface OnRouteSelectionChangeListener {

    void onNewPrimaryRouteSelected(DirectionsRoute directionsRoute);
}
