/*
 * Answers the early-warning manager's location queries from shared app state: the last recorded
 * Location from LocationHistory and the road label from DirectionState.
 */
package app.earlywarning;

import android.location.Location;

import app.state.DirectionState;
import app.state.LocationHistory;

import nl.talririx.earlywarning.manager.UserLocationProvider;

public final class VehicleLocationProvider implements UserLocationProvider {
    @Override
    public Location getCurrentUserLocation() {
        return LocationHistory.lastLocation;
    }

    @Override
    public String getCurrentRoad() {
        return DirectionState.label;
    }
}
