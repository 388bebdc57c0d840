package app.location;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

/** A car driving east at 20 m/s, in Utrecht (52.0907, 5.1214) unless a place is given, as the tests hand its GPS fixes to the system. */
public final class DrivingCar {
    private DrivingCar() {
    }

    /** Grants the app the location permissions. */
    public static void allowLocation(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Hands a fresh fix to the location manager and runs what the main looper holds. */
    public static void fix(Application app) {
        fix(app, 52.0907, 5.1214);
    }

    /** The same, with the car at the given place. */
    public static void fix(Application app, double latitude, double longitude) {
        Location fix = GpsFix.at(latitude, longitude);
        fix.setAccuracy(5f);
        fix.setSpeed(20f);
        fix.setBearing(90f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
