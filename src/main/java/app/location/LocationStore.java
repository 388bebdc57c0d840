package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.state.LocationHistory;

/**
 * The last known location: the one the app last received, else the system's last known fix.
 */
public final class LocationStore {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Location getLastLocation(Context context) {
            if (LocationHistory.lastLocation != null) {
                return LocationHistory.lastLocation;
            }
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return null;
            }
            try {
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null) {
                        return location;
                    }
                }
            } catch (SecurityException e) {
                return null;
            }
            return null;
        }
    }
}
