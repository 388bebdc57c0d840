package app.alert;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The location permission check of the screens that follow the user's position (a compact row's
 * progress along an average-speed check).
 */
public final class LocationPermissions {

    private LocationPermissions() {
    }

    /** Whether the app may read the precise location. */
    public static boolean isGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
