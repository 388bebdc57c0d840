// Stand-in for the native navigator (mapbox-navigation-native 3.4.11: not served, and its engine is native code
// that a desktop JVM can't load), with the members that the navigation SDK 0.26 calls. It keeps the route and
// the last fix; the status tells the straight distance from the fix to the end of the current leg, the share of
// the leg's duration that this is, and COMPLETE within 20 m of the end. No offline routing, no spoken
// instructions, no history.
package com.mapbox.navigator;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.RouteLeg;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;

import java.util.Date;
import java.util.List;

public class Navigator {
    private DirectionsRoute route;
    private int legIndex;
    private FixLocation fix;

    public NavigationStatus setRoute(String routeJson, int routeIndex, int legIndex) {
        this.route = DirectionsRoute.fromJson(routeJson);
        this.legIndex = legIndex;
        return getStatus(new Date());
    }

    public NavigationStatus changeRouteLeg(int routeIndex, int legIndex) {
        this.legIndex = legIndex;
        return getStatus(new Date());
    }

    public boolean updateLocation(FixLocation fix) {
        this.fix = fix;
        return true;
    }

    public NavigationStatus getStatus(Date date) {
        if (route == null || route.geometry() == null) {
            return new NavigationStatus(RouteState.INVALID, null, date, 0f, legIndex, 0f, 0L);
        }
        List<Point> points = LineString.fromPolyline(route.geometry(), 6).coordinates();
        List<RouteLeg> legs = route.legs();
        RouteLeg leg = legs != null && legIndex < legs.size() ? legs.get(legIndex) : null;
        double legDistance = leg != null && leg.distance() != null ? leg.distance() : route.distance();
        double legDuration = leg != null && leg.duration() != null ? leg.duration() : route.duration();
        if (fix == null) {
            return new NavigationStatus(RouteState.INITIALIZED, points.get(0), date, 0f, legIndex, (float) legDistance, (long) legDuration);
        }
        Point end = points.get(points.size() - 1);
        double remaining = Math.min(legDistance, TurfMeasurement.distance(fix.coordinate, end, TurfConstants.UNIT_METERS));
        long duration = legDistance > 0 ? (long) (legDuration * remaining / legDistance) : 0L;
        RouteState state = remaining <= 20 ? RouteState.COMPLETE : RouteState.TRACKING;
        float bearing = fix.bearing != null ? fix.bearing : 0f;
        return new NavigationStatus(state, fix.coordinate, date, bearing, legIndex, (float) remaining, duration);
    }

    public VoiceInstruction getVoiceInstruction(int index) {
        return null;
    }

    public RouterResult getRoute(String url) {
        return new RouterResult("", false);
    }

    public long configureRouter(String tilesPath, String translationsPath) {
        return 0L;
    }

    public long unpackTiles(String packedTilesPath, String outputDirectory) {
        return 0L;
    }

    public void toggleHistory(boolean enabled) {
    }

    public String getHistory() {
        return "";
    }
}
