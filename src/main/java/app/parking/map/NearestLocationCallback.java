/*
 * Given the parking locations and the user's position, stores the location nearest to the user
 * into a shared ObjectRef that the creating code reads afterwards. Both arguments must be
 * non-null, and either one being null fails a parameter check.
 */
package app.parking.map;

import nl.talririx.services.parking.model.common.Parking4411Extensions;

import android.location.Location;

import java.util.List;

import nl.talririx.services.parking.model.common.Parking4411Location;

public final class NearestLocationCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<List<? extends Parking4411Location>, Location, kotlin.Unit> {
    /**
     * Holder shared with the creating code. Its element is the only output of this callback.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef locationRef;

    public NearestLocationCallback(kotlin.jvm.internal.Ref.ObjectRef yVar) {
        super(2);
        this.locationRef = yVar;
    }

    @Override
    public kotlin.Unit invoke(List<? extends Parking4411Location> list, Location location) {
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parkingLocations");
            throw null;
        } else if (location != null) {
            Parking4411Location nearestLocation = Parking4411Extensions.nearestTo((List<Parking4411Location>) list, location);
            // When nearestTo returns null, for example for an empty list, the element keeps
            // whatever value it held before.
            if (nearestLocation != null) {
                this.locationRef.element = nearestLocation;
            }
            return kotlin.Unit.INSTANCE;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "userLocation");
            throw null;
        }
    }
}
