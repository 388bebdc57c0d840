package app.avoidance;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Lambda;

/**
 * Whether the last known location lies within 500 m of the route's destination: a driver who got
 * there drove the avoiding route to its end.
 */
public final class RouteDestinationCheck extends Lambda<Boolean> implements kotlin.jvm.functions.Function2<LatLng, Location, Boolean> {
    public static final RouteDestinationCheck INSTANCE = new RouteDestinationCheck();

    public RouteDestinationCheck() {
        super(2);
    }

    @Override
    public Boolean invoke(LatLng destination, Location location) {
        float[] distance = new float[1];
        Location.distanceBetween(destination.latitude, destination.longitude, location.getLatitude(), location.getLongitude(), distance);
        return distance[0] <= 500f;
    }
}
