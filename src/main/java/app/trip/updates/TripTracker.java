package app.trip.updates;

/**
 * The running totals of the current app session that the trip updaters copy into the session's
 * TripData: distance and time driven (added by UserStatisticsService) and the session's start
 * (SystemClock.elapsedRealtime, 0 when no session runs).
 */
public final class TripTracker {
    public static float distanceMeters;
    public static long timeDrivenMs;
    public static long sessionStartMs;

    private TripTracker() {
    }
}
