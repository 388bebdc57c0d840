// Stand-in for the native navigator's location fix (mapbox-navigation-native, not served and native code).
package com.mapbox.navigator;

import com.mapbox.geojson.Point;

import java.util.Date;

public class FixLocation {
    final Point coordinate;
    final Date time;
    final Float speed;
    final Float bearing;

    public FixLocation(Point coordinate, Date time, Float speed, Float bearing, Float altitude, Float accuracyHorizontal, String provider) {
        this.coordinate = coordinate;
        this.time = time;
        this.speed = speed;
        this.bearing = bearing;
    }
}
