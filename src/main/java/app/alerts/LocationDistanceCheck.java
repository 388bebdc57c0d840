/*
 * A Kotlin three-argument function object that tells whether two locations lie within a given
 * straight-line distance in metres, using Location.distanceTo.
 */
package app.alerts;

import android.location.Location;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationDistanceCheck extends Lambda<Boolean> implements Function3<Location, Location, Integer, Boolean> {

    public static final LocationDistanceCheck instance = new LocationDistanceCheck();

    public LocationDistanceCheck() {
        super(3);
    }

    @Override
    public Boolean invoke(Location userDepartLocation, Location lbaDepartLocation, Integer distanceInMeters) {

        if (userDepartLocation == null) {
            Intrinsics.checkNotNullParameter(null, "userDepartLocation");
            throw null;
        }
        if (lbaDepartLocation == null) {
            Intrinsics.checkNotNullParameter(null, "lbaDepartLocation");
            throw null;
        }

        // The test includes the limit: for points 250 m apart, a limit of 250 gives true and 249
        // gives false, and a null limit throws when it is unboxed.
        return userDepartLocation.distanceTo(lbaDepartLocation) <= distanceInMeters;
    }
}
