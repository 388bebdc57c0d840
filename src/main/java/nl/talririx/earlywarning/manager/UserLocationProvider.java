/*
 * Supplies the location and road that the manager reads on each timer tick.
 */
package nl.talririx.earlywarning.manager;

import android.location.Location;

public interface UserLocationProvider {
    String getCurrentRoad();

    Location getCurrentUserLocation();
}
