/*
 * Callbacks through which a location provider delivers fixes and availability changes.
 */
package app.location;

import android.location.Location;

public interface LocationServiceListener {
    /**
     * AppLocationService ignores a null location.
     */
    void onLocationUpdate(Location location);

    void onLocationProviderStatusChanged(boolean available);
}
