/*
 * Handles the result of a walking route calculation. When the response is SUCCESS and the route
 * list holds at least one route, the first route is shown through WalkingRouteActivity.showRoute.
 * In every other case the map camera is fitted to the from and to locations, with 48 dp of padding
 * converted to pixels. Only the list callback does work; the single-route callback is empty.
 */
package app.route.walking.callbacks;

import android.location.Location;

import app.alerts.ColorUtils;
import app.route.callbacks.RouteCalculationCallback;
import app.utils.LoggerProvider;

import app.navigation.routeparts.RouteAnalyzer;

import java.util.List;

import nl.talririx.controllers.activities.route.WalkingRouteActivity;
import nl.talririx.fmcore.models.data.Target;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;

import kotlin.collections.CollectionsKt;

public final class WalkingRouteCallback implements RouteCalculationCallback {

    /**
     * Provides the activity used both to show the route and, in the fallback, to reach the
     * presenter and convert the padding.
     */
    private final SettingsWhenHostFragment owner;
    private final Location from;
    private final Location to;

    public WalkingRouteCallback(
            final SettingsWhenHostFragment settingsWhenHostFragment,
            final Location from,
            final Location to) {

        owner = settingsWhenHostFragment;
        this.from = from;
        this.to = to;
    }

    @Override
    public void onRoutesCalculated(
            final CalculateRouteResponse calculateRouteResponse,
            final List<RouteAnalyzer> routes,
            final CalculateRouteRequest calculateRouteRequest) {

        // Both conditions must hold. A failed response, or a SUCCESS whose list
        // isNonEmptyCollection rejects, falls to the camera branch.
        if (calculateRouteResponse == CalculateRouteResponse.SUCCESS
                && LoggerProvider.AppUtils.isNonEmptyCollection(routes)) {
            if (routes != null) {
                // firstOrNull returns null instead of throwing, so an empty list skips showRoute
                // and does not move the camera either.
                final RouteAnalyzer route = CollectionsKt.firstOrNull(routes);
                if (route != null) {
                    WalkingRouteActivity.showRoute(owner.activity, route);
                }
            }
        } else {
            // No route: just show both locations on the map
            WalkingRouteActivity.getPresenter(owner.activity)
                    .moveCameraToBounds(kotlin.collections.CollectionsKt.listOf(
                    new Target[]{
                            new Target(this.from.getLatitude(), this.from.getLongitude()),
                            new Target(this.to.getLatitude(), this.to.getLongitude())
                    }),
                    ColorUtils.dpToPixels(owner.activity, 48)
            );
        }
    }

    /**
     * Left empty: this callback reacts only to the list result delivered to onRoutesCalculated.
     */
    @Override
    public void onRouteCalculated(
            final CalculateRouteResponse calculateRouteResponse,
            final RouteAnalyzer routeAnalyzer,
            final CalculateRouteRequest calculateRouteRequest) {}
}
