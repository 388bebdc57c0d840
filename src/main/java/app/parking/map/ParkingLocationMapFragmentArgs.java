/*
 * Typed arguments of the parking location map screen, holding an optional parking location rebuilt
 * from a Bundle. fromBundle reads the value that ManualInputToLocationMapAction.getArguments
 * stores under "manualParkingLocation". When the key is absent, the location is null. Equality,
 * hash and text form depend only on that location, so args built from bundles carrying equal
 * locations compare equal.
 */
package app.parking.map;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import nl.talririx.services.parking.model.common.Parking4411Location;

public final class ParkingLocationMapFragmentArgs implements androidx.navigation.NavArgs {
    public final Parking4411Location manualParkingLocation;

    public ParkingLocationMapFragmentArgs() {
        this.manualParkingLocation = null;
    }

    public ParkingLocationMapFragmentArgs(Parking4411Location parking4411Location) {
        this.manualParkingLocation = parking4411Location;
    }

    public static final ParkingLocationMapFragmentArgs fromBundle(Bundle bundle) {
        Parking4411Location location = null;
        // A null bundle fails the parameter check that names "bundle".
        if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // The bundle needs the app's class loader to rebuild the app's own Parcelable or
        // Serializable classes when it unpacks its values.
        bundle.setClassLoader(ParkingLocationMapFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("manualParkingLocation")) {
            // This type check only runs when the key is present. A bundle without the key never
            // throws and simply yields a null location.
            if (!Parcelable.class.isAssignableFrom(Parking4411Location.class)
                    && !Serializable.class.isAssignableFrom(Parking4411Location.class)) {
                throw new UnsupportedOperationException(new StringBuilder().append(Parking4411Location.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
            // The stored value is cast directly. A null stored under the key comes back as a null
            // location.
            location = (Parking4411Location) bundle.get("manualParkingLocation");
        }
        return new ParkingLocationMapFragmentArgs(location);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ParkingLocationMapFragmentArgs) {
                ParkingLocationMapFragmentArgs other = (ParkingLocationMapFragmentArgs) o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.manualParkingLocation, other.manualParkingLocation)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Parking4411Location location = this.manualParkingLocation;
        // A null location hashes to 0, which is consistent with equals.
        return location != null ? location.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("ParkingLocationMapFragmentArgs(manualParkingLocation=").append(this.manualParkingLocation).append(")").toString();
    }
}
