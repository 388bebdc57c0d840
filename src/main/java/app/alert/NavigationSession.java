/*
 * Keeps process-wide navigation tracking state in static fields and decides whether tracking is
 * allowed and whether a location update is accepted. Tracking opens at once for debug builds, the
 * CITRUSMEISTER role or a non-empty DirectionState.label. Otherwise it needs hasGpsFix plus a
 * random delay counted from startTime. isValidGpsUpdate first runs that check, and renewSessionId
 * creates a UUID session id lazily.
 */
package app.alert;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.config.AppConfig;
import app.utils.AppUtils;
import app.core.types.UserRole;
import app.state.DirectionState;
import app.state.LocationHistory;

public final class NavigationSession {

    public static String sessionId;
    public static float lastSpeed;
    public static boolean hasGpsFix;
    public static boolean timeoutReached;
    public static Location lastLocation;
    public static Integer previousLocation;
    public static Integer timeoutSeconds;
    public static final NavigationSession INSTANCE = new NavigationSession();
    /**
     * Set when the class loads, and the random delay is measured from this moment.
     */
    public static Long startTime = System.currentTimeMillis();

    public final String getSessionId() {
        return renewSessionId(false);
    }

    public final boolean isTrackingAllowed() {
        if (AppConfig.isDebugBuild()) {
            return true;
        }

        if (AppConfig.getUserRole() == UserRole.CITRUSMEISTER) {
            return true;
        }

        if (AppUtils.isNotEmpty(DirectionState.label)) {
            return true;
        }

        if (!timeoutReached) {
            // Math.abs keeps the elapsed time non-negative even if the system clock moves
            // backwards.
            long elapsedSeconds = TimeUnit.SECONDS.convert(
                    Math.abs(System.currentTimeMillis() - startTime),
                    TimeUnit.MILLISECONDS);

            // random timeout between 60 and 120 seconds
            if (timeoutSeconds == null) {
                // nextInt(61) returns 0 to 60, so the delay is 60 to 120 seconds inclusive and is
                // picked only once per process.
                timeoutSeconds = 60 + new Random().nextInt(61);
            }

            // The test is strictly greater, and once timeoutReached is set the clock is no longer
            // consulted.
            if (elapsedSeconds > timeoutSeconds) {
                timeoutReached = true;
            }
        }

        boolean result = hasGpsFix && timeoutReached;

        // The first time tracking is allowed with no stored location, the latest entry from
        // LocationHistory is taken over.
        if (result && lastLocation == null) {
            lastLocation = LocationHistory.lastLocation;
        }

        return result;
    }

    public final String renewSessionId(boolean forceNew) {
        // A new UUID is made when the id is null or empty, or on request; otherwise the same id
        // keeps being returned.
        if (TextUtils.isEmpty(sessionId) || forceNew) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }

    public final boolean isValidGpsUpdate(Location location, Location previous) {
        if (!isTrackingAllowed()) {
            return false;
        }
        // Debug builds accept any non-null location and skip the provider, zero-coordinate, mock
        // and duplicate checks.
        if (AppConfig.isDebugBuild()) {
            return location != null;
        }

        if (location == null || !"gps".equals(location.getProvider())
                || location.getLatitude() == 0.0
                || location.getLongitude() == 0.0) {
            return false;
        }

        if (location.isFromMockProvider()) {
            return false;
        }

        // A fix carrying the same timestamp as the previous one is rejected as a repeat.
        if (previous != null && location.getTime() == previous.getTime()) {
            return false;
        }

        return true;
    }

    public static boolean isNavigationEnabled(Context context) {
        return PreferenceKeys.fcdEnabled.get(context) || PreferenceKeys.finishedTutorial1.get(context);
    }
}
