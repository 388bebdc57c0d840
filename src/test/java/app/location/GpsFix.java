package app.location;

import android.location.Location;

/** A GPS fix at a given place, as the location service hands fixes on. */
public final class GpsFix {
    private GpsFix() {
    }

    /** A fix from the GPS provider at the given latitude and longitude. */
    public static Location at(double latitude, double longitude) {
        Location fix = new Location("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        return fix;
    }
}
