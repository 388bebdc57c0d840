/*
 * Navigation action from the manual-input screen to the parking location map, carrying an optional
 * parking location. getArguments stores that location under "manualParkingLocation", the key that
 * ParkingLocationMapFragmentArgs.fromBundle reads back. Equality and hash depend only on the
 * location, so two actions holding equal locations, or both holding null, count as equal.
 */
package app.parking.map;

import android.os.Bundle;
import android.os.Parcelable;

import com.vtrafic.app.R;

import java.io.Serializable;

import nl.talririx.services.parking.model.common.Parking4411Location;

public final class ManualInputToLocationMapAction implements androidx.navigation.NavDirections {
    public final Parking4411Location manualParkingLocation;

    public ManualInputToLocationMapAction() {
        // The no-argument form carries no location.
        this.manualParkingLocation = null;
    }

    public ManualInputToLocationMapAction(Parking4411Location parking4411Location) {
        this.manualParkingLocation = parking4411Location;
    }

    @Override
    public int getActionId() {
        return R.id.action_parkingManualInputFragment_to_parkingLocationMapFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable is tried before Serializable. If the location type is neither, the bundle is
        // returned empty and the receiving side sees no key.
        if (Parcelable.class.isAssignableFrom(Parking4411Location.class)) {
            // A null location is still stored under the key, so fromBundle finds the key and reads
            // null back.
            bundle.putParcelable("manualParkingLocation", this.manualParkingLocation);
        } else if (Serializable.class.isAssignableFrom(Parking4411Location.class)) {
            bundle.putSerializable("manualParkingLocation", (Serializable) (Object) this.manualParkingLocation);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ManualInputToLocationMapAction) {
                ManualInputToLocationMapAction other = (ManualInputToLocationMapAction) o;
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
        // A null location hashes to 0, which matches equals treating two null locations as equal.
        return location != null ? location.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("ActionParkingManualInputFragmentToParkingLocationMapFragment(manualParkingLocation=");
        builder.append(this.manualParkingLocation);
        builder.append(")");

        return builder.toString();
    }
}
