// Stand-in for the native navigator's status (mapbox-navigation-native, not served and native code): the
// fields that the navigation SDK 0.26 reads to build its route progress.
package com.mapbox.navigator;

import com.mapbox.geojson.Point;

import java.util.Date;

public class NavigationStatus {
    private final RouteState routeState;
    private final Point location;
    private final Date time;
    private final float bearing;
    private final int legIndex;
    private final float remainingLegDistance;
    private final long remainingLegDuration;

    public NavigationStatus(RouteState routeState, Point location, Date time, float bearing, int legIndex,
                            float remainingLegDistance, long remainingLegDuration) {
        this.routeState = routeState;
        this.location = location;
        this.time = time;
        this.bearing = bearing;
        this.legIndex = legIndex;
        this.remainingLegDistance = remainingLegDistance;
        this.remainingLegDuration = remainingLegDuration;
    }

    public RouteState getRouteState() {
        return routeState;
    }

    public Point getLocation() {
        return location;
    }

    public Date getTime() {
        return time;
    }

    public float getBearing() {
        return bearing;
    }

    public int getLegIndex() {
        return legIndex;
    }

    public int getStepIndex() {
        return 0;
    }

    public float getRemainingLegDistance() {
        return remainingLegDistance;
    }

    public long getRemainingLegDuration() {
        return remainingLegDuration;
    }

    public float getRemainingStepDistance() {
        return remainingLegDistance;
    }

    public boolean getInTunnel() {
        return false;
    }

    public VoiceInstruction getVoiceInstruction() {
        return null;
    }
}
