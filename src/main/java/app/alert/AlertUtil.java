package app.alert;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport;
import nl.talririx.fmcore.data.model.reports.ElneTro;

/**
 * The geometry behind the alerts: whether the user drives towards a point report (a speed camera,
 * trap, hotspot or incident), whether a report with a path (a jam or an average-speed check) is
 * active for the user, and how far a passed alert stays open.
 */
public final class AlertUtil {
    public static final AlertUtil INSTANCE = new AlertUtil();

    /** A report's own direction (bearing1/bearing2) must match the user's within this. */
    public static final float REPORT_BEARING_TOLERANCE = 60.0f;
    /** The report must lie within this angle of the user's heading, plus any extra angle. */
    public static final float TARGET_ANGLE = 30.0f;
    /** Metres ahead the detection covers at least, and at most when seconds are given. */
    public static final float MIN_DETECTION_DISTANCE = 150.0f;
    /** A passed alert stays open for this many seconds of driving, and at least the minimum. */
    public static final float CLOSE_FULLSCREEN_SECONDS = 10.0f;
    public static final float MIN_CLOSE_FULLSCREEN_RADIUS = 100.0f;
    /** Metres from a report's path within which the user counts as on it. */
    public static final float PATH_TOLERANCE = 30.0f;

    private AlertUtil() {
    }

    /** The outcome of a plain range check: active, and the distance when it is. */
    public static final class Result {
        public final boolean active;
        public final float distance;

        public Result(boolean active, float distance) {
            this.active = active;
            this.distance = distance;
        }

        /** With bit 1 of mask set, the distance is 0. */
        public Result(boolean active, float distance, int mask) {
            this(active, (mask & 2) != 0 ? 0.0f : distance);
        }
    }

    /** The outcome for a report with a path: active, and whether the user has not reached it yet. */
    public static final class ReportWithGpsPathResult {
        public final boolean isActive;
        public final boolean isUserStillOutside;
        public final float distance;

        public ReportWithGpsPathResult(boolean isActive, boolean isUserStillOutside, float distance) {
            this.isActive = isActive;
            this.isUserStillOutside = isUserStillOutside;
            this.distance = distance;
        }
    }

    /** Smallest difference between two bearings in degrees, 0..180. */
    public static float angleDifference(float bearing1, float bearing2) {
        float difference = Math.abs(bearing1 - bearing2) % 360.0f;
        return difference > 180.0f ? 360.0f - difference : difference;
    }

    /** How far past a report its open alert stays, from the speed in m/s. */
    public final float getCloseFullscreenRadius(Context context, float speed) {
        return Math.max(MIN_CLOSE_FULLSCREEN_RADIUS, speed * CLOSE_FULLSCREEN_SECONDS);
    }

    /** True when the report has no direction, or the bearing matches one of its two. */
    public final boolean isBearingDifferenceValid(float bearing, Float bearing1, Float bearing2, float tolerance) {
        if (bearing1 == null && bearing2 == null) {
            return true;
        }
        return (bearing1 != null && angleDifference(bearing, bearing1) <= tolerance)
                || (bearing2 != null && angleDifference(bearing, bearing2) <= tolerance);
    }

    /** True when the target lies ahead: within the target angle, widened by extraAngle, of the heading. */
    public final boolean isCurrentLocationInRange(Location location, float bearing, Location target, float distance, float extraAngle) {
        if (location == null || target == null || distance <= 0.0f) {
            return distance == 0.0f;
        }
        return angleDifference(bearing, location.bearingTo(target)) <= TARGET_ANGLE + extraAngle;
    }

    /** Road names are equal when both are known and match, case and spaces aside. */
    public final boolean areRoadsEqual(String road1, String road2) {
        if (road1 == null || road2 == null) {
            return false;
        }
        return road1.replace(" ", "").equalsIgnoreCase(road2.replace(" ", ""));
    }

    public final boolean isSameRoad(String road1, String road2) {
        return areRoadsEqual(road1, road2);
    }

    /** True when the report's path runs, at its start, within tolerance of the user's bearing. */
    public final boolean isBearingInRange(BaseTrajectReport report, Location location, float userBearing, float tolerance) {
        List<LatLng> path = report.getGpsPath();
        if (path == null || path.size() < 2) {
            return false;
        }
        return angleDifference(userBearing, bearing(path.get(0), path.get(1))) <= tolerance;
    }

    public final boolean isDrivingTowards(Location location, float bearing, Location target, Float previousBearing,
                                          Float bearing1, Float bearing2, Integer seconds) {
        return isDrivingTowards(location, bearing, target, previousBearing, bearing1, bearing2, seconds, null, null, 0.0f);
    }

    public final boolean isDrivingTowards(Location location, float bearing, Location target, Float previousBearing,
                                          Float bearing1, Float bearing2, Integer seconds, Integer maxDistance, String road) {
        return isDrivingTowards(location, bearing, target, previousBearing, bearing1, bearing2, seconds, maxDistance, road, 0.0f);
    }

    /**
     * True when the target is near enough ahead and the user drives in its direction: within
     * speed x seconds (at least 150 m; no limit without seconds) and within maxDistance when given;
     * within the target angle, widened by extraAngle, of the heading now or at the previous fix;
     * and, for a report with a direction, on a heading that matches it. road is the user's current
     * road, which the point reports do not carry, so it narrows nothing here.
     */
    public final boolean isDrivingTowards(Location location, float bearing, Location target, Float previousBearing,
                                          Float bearing1, Float bearing2, Integer seconds, Integer maxDistance, String road,
                                          float extraAngle) {
        return isDrivingTowardsWithinAngle(location, bearing, target, previousBearing, bearing1, bearing2, seconds,
                maxDistance, road, TARGET_ANGLE + extraAngle);
    }

    /** As isDrivingTowards, with the target angle given whole. */
    public final boolean isDrivingTowardsWithinAngle(Location location, float bearing, Location target, Float previousBearing,
                                                     Float bearing1, Float bearing2, Integer seconds, Integer maxDistance,
                                                     String road, float angle) {
        if (location == null || target == null) {
            return false;
        }
        float distance = location.distanceTo(target);
        if (seconds != null && distance > Math.max(MIN_DETECTION_DISTANCE, location.getSpeed() * seconds.floatValue())) {
            return false;
        }
        if (maxDistance != null && distance > maxDistance.floatValue()) {
            return false;
        }
        float toTarget = location.bearingTo(target);
        boolean ahead = angleDifference(bearing, toTarget) <= angle
                || (previousBearing != null && angleDifference(previousBearing, toTarget) <= angle);
        return ahead && isBearingDifferenceValid(bearing, bearing1, bearing2, REPORT_BEARING_TOLERANCE);
    }

    /**
     * Default-argument bridge: each set bit of mask (from bit 7: maxDistance, road, extraAngle)
     * leaves that argument at its default (null, null, 0).
     */
    public static boolean isDrivingTowards$default(AlertUtil util, Location location, float bearing, Location target,
                                                   Float previousBearing, Float bearing1, Float bearing2, Integer seconds,
                                                   Integer maxDistance, String road, float extraAngle, int mask) {
        return util.isDrivingTowards(location, bearing, target, previousBearing, bearing1, bearing2, seconds,
                (mask & 128) != 0 ? null : maxDistance, (mask & 256) != 0 ? null : road,
                (mask & 512) != 0 ? 0.0f : extraAngle);
    }

    /**
     * A report with a path (a jam or an average-speed check) is active while the user drives along
     * it (within 30 m of the path, on a heading that matches the path there) or, not yet on it,
     * approaches its start (the path's first point): within
     * speed x seconds (at least 150 m), on the same road, heading towards it. The second case is
     * "still outside". tolerance widens the path margin and extraAngle the heading margins.
     */
    public final ReportWithGpsPathResult isActiveReportWithGpsPath(BaseReport report, Location location, float userBearing,
                                                                   String currentRoad, Integer seconds, Integer tolerance,
                                                                   float extraAngle) {
        List<LatLng> path = gpsPathOf(report);
        if (location == null || path == null || path.size() < 2) {
            return new ReportWithGpsPathResult(false, false, 0.0f);
        }
        float margin = PATH_TOLERANCE + (tolerance != null ? tolerance.floatValue() : 0.0f);
        int nearest = 0;
        float nearestDistance = Float.MAX_VALUE;
        float[] result = new float[1];
        for (int i = 0; i < path.size(); i++) {
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), path.get(i).latitude, path.get(i).longitude, result);
            if (result[0] < nearestDistance) {
                nearestDistance = result[0];
                nearest = i;
            }
        }
        float onPathDistance = distanceToPath(location, path);
        if (onPathDistance <= margin) {
            int from = Math.min(nearest, path.size() - 2);
            float pathBearing = bearing(path.get(from), path.get(from + 1));
            boolean along = angleDifference(userBearing, pathBearing) <= REPORT_BEARING_TOLERANCE + extraAngle;
            return new ReportWithGpsPathResult(along, false, onPathDistance);
        }
        if (seconds == null) {
            return new ReportWithGpsPathResult(false, true, 0.0f);
        }
        Location start = new Location(report.getRoad());
        start.setLatitude(path.get(0).latitude);
        start.setLongitude(path.get(0).longitude);
        float toStart = location.distanceTo(start);
        boolean approaching = toStart <= Math.max(MIN_DETECTION_DISTANCE, location.getSpeed() * seconds.floatValue())
                && areRoadsEqual(report.getRoad(), currentRoad)
                && angleDifference(userBearing, location.bearingTo(start)) <= TARGET_ANGLE + extraAngle
                && angleDifference(userBearing, bearing(path.get(0), path.get(1))) <= REPORT_BEARING_TOLERANCE + extraAngle;
        return new ReportWithGpsPathResult(approaching, true, toStart);
    }

    /**
     * Default-argument bridge: bit 5 of mask leaves tolerance null, bit 6 leaves extraAngle 0.
     */
    public static ReportWithGpsPathResult isActiveReportWithGpsPath$default(AlertUtil util, BaseReport report, Location location,
                                                                          float userBearing, String currentRoad, Integer seconds,
                                                                          Integer tolerance, float extraAngle, int mask) {
        return util.isActiveReportWithGpsPath(report, location, userBearing, currentRoad, seconds,
                (mask & 32) != 0 ? null : tolerance, (mask & 64) != 0 ? 0.0f : extraAngle);
    }

    /** The path of a jam or of an average-speed check; null for other reports. */
    private static List<LatLng> gpsPathOf(BaseReport report) {
        if (report instanceof BaseTrajectReport) {
            return ((BaseTrajectReport) report).getGpsPath();
        }
        if (report instanceof ElneTro) {
            return ((ElneTro) report).getGpsPath();
        }
        return null;
    }

    /** Metres from the location to the nearest segment of the path, on a local flat projection. */
    public static float distanceToPath(Location location, List<LatLng> path) {
        double lat0 = Math.toRadians(location.getLatitude());
        double metresPerDegree = 111320.0;
        double best = Double.MAX_VALUE;
        for (int i = 0; i + 1 < path.size(); i++) {
            double ax = (path.get(i).longitude - location.getLongitude()) * metresPerDegree * Math.cos(lat0);
            double ay = (path.get(i).latitude - location.getLatitude()) * metresPerDegree;
            double bx = (path.get(i + 1).longitude - location.getLongitude()) * metresPerDegree * Math.cos(lat0);
            double by = (path.get(i + 1).latitude - location.getLatitude()) * metresPerDegree;
            double dx = bx - ax;
            double dy = by - ay;
            double lengthSquared = dx * dx + dy * dy;
            double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / lengthSquared));
            double px = ax + t * dx;
            double py = ay + t * dy;
            best = Math.min(best, Math.sqrt(px * px + py * py));
        }
        return (float) best;
    }

    private static float bearing(LatLng from, LatLng to) {
        float[] result = new float[2];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
        return result[1];
    }
}
