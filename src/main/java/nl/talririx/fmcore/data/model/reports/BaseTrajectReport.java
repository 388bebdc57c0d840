package nl.talririx.fmcore.data.model.reports;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import ch.hsr.geohash.GeoHash;

/**
 * A report along a stretch of road (a traffic jam): a GPS path, the geohashes it crosses, and
 * where the user first entered it, for progress along the stretch.
 */
public abstract class BaseTrajectReport extends BaseReport {

    public List<LatLng> gpsPath = new ArrayList<>();
    public List<GeoHash> geoHashes = new ArrayList<>();
    public Location startLocation;
    public Location endLocation;
    public Location locationUserFirstEntered;

    public BaseTrajectReport() {
    }

    /** Reads the path and geohashes after the base fields, in the order writeToParcel writes them. */
    public BaseTrajectReport(Parcel parcel) {
        super(parcel);
        int size = parcel.readInt();
        List<LatLng> path = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            path.add(new LatLng(parcel.readDouble(), parcel.readDouble()));
        }
        this.gpsPath = path;
        List<String> hashes = parcel.createStringArrayList();
        this.geoHashes = new ArrayList<>();
        for (String hash : hashes) {
            this.geoHashes.add(GeoHash.fromGeohashString(hash));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        List<LatLng> path = gpsPath != null ? gpsPath : new ArrayList<LatLng>();
        dest.writeInt(path.size());
        for (LatLng point : path) {
            dest.writeDouble(point.latitude);
            dest.writeDouble(point.longitude);
        }
        List<String> hashes = new ArrayList<>();
        if (geoHashes != null) {
            for (GeoHash hash : geoHashes) {
                hashes.add(hash.toBase32());
            }
        }
        dest.writeStringList(hashes);
    }

    public List<LatLng> getGpsPath() {
        return gpsPath;
    }

    public void setGpsPath(List<LatLng> gpsPath) {
        this.gpsPath = gpsPath;
    }

    public List<GeoHash> getGeoHashes() {
        return geoHashes;
    }

    public void setGeoHashes(List<GeoHash> geoHashes) {
        this.geoHashes = geoHashes;
    }

    /** Takes geohashes as base32 strings separated by commas or spaces; null or empty clears them. */
    public void setGeoHashes(String geoHashes) {
        List<GeoHash> list = new ArrayList<>();
        if (geoHashes != null) {
            for (String hash : geoHashes.split("[,\\s]+")) {
                if (!hash.isEmpty()) {
                    list.add(GeoHash.fromGeohashString(hash));
                }
            }
        }
        this.geoHashes = list;
    }

    /** The start set explicitly, else the first point of the path; null without either. */
    public Location getStartLocation() {
        if (startLocation != null) {
            return startLocation;
        }
        return gpsPath != null && !gpsPath.isEmpty() ? toLocation(gpsPath.get(0)) : null;
    }

    public void setStartLocation(Location startLocation) {
        this.startLocation = startLocation;
    }

    /** The end set explicitly, else the last point of the path; null without either. */
    public Location getEndLocation() {
        if (endLocation != null) {
            return endLocation;
        }
        return gpsPath != null && !gpsPath.isEmpty() ? toLocation(gpsPath.get(gpsPath.size() - 1)) : null;
    }

    public void setEndLocation(Location endLocation) {
        this.endLocation = endLocation;
    }

    public Location getLocationUserFirstEntered() {
        return locationUserFirstEntered;
    }

    public void setLocationUserFirstEntered(Location locationUserFirstEntered) {
        this.locationUserFirstEntered = locationUserFirstEntered;
    }

    /** Length of the path in metres, or null for a path of fewer than two points. */
    public Float getTotalLength() {
        if (gpsPath == null || gpsPath.size() < 2) {
            return null;
        }
        float total = 0f;
        float[] result = new float[1];
        for (int i = 1; i < gpsPath.size(); i++) {
            LatLng a = gpsPath.get(i - 1);
            LatLng b = gpsPath.get(i);
            Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
            total += result[0];
        }
        return total;
    }

    /** Bearing from the first to the second point of the path, or null for a shorter path. */
    public Float getBearingBetweenPoint1And2() {
        if (gpsPath == null || gpsPath.size() < 2) {
            return null;
        }
        return toLocation(gpsPath.get(0)).bearingTo(toLocation(gpsPath.get(1)));
    }

    private static Location toLocation(LatLng latLng) {
        Location location = new Location("");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }

    /**
     * The user's progress along the stretch: distances in metres, and for a traffic jam the delay
     * in minutes; the ForRoute values are measured along the active route.
     */
    public static final class ProgressResult {
        private boolean hasResult;
        private boolean hasRouteResult;
        private float currentProgress;
        private float remainingProgress;
        private float maxProgress;
        private float currentProgressMinutes;
        private float remainingProgressMinutes;
        private float maxProgressMinutes;
        private float currentProgressForRoute;
        private float remainingProgressForRoute;
        private float maxProgressForRoute;
        private float currentProgressMinutesForRoute;
        private float remainingProgressMinutesForRoute;
        private float maxProgressMinutesForRoute;

        public ProgressResult() {
        }

        public ProgressResult(boolean hasResult, boolean hasRouteResult, float currentProgress,
                              float remainingProgress, float maxProgress, float currentProgressMinutes,
                              float remainingProgressMinutes, float maxProgressMinutes,
                              float currentProgressForRoute, float remainingProgressForRoute,
                              float maxProgressForRoute, float currentProgressMinutesForRoute,
                              float remainingProgressMinutesForRoute, float maxProgressMinutesForRoute) {
            this.hasResult = hasResult;
            this.hasRouteResult = hasRouteResult;
            this.currentProgress = currentProgress;
            this.remainingProgress = remainingProgress;
            this.maxProgress = maxProgress;
            this.currentProgressMinutes = currentProgressMinutes;
            this.remainingProgressMinutes = remainingProgressMinutes;
            this.maxProgressMinutes = maxProgressMinutes;
            this.currentProgressForRoute = currentProgressForRoute;
            this.remainingProgressForRoute = remainingProgressForRoute;
            this.maxProgressForRoute = maxProgressForRoute;
            this.currentProgressMinutesForRoute = currentProgressMinutesForRoute;
            this.remainingProgressMinutesForRoute = remainingProgressMinutesForRoute;
            this.maxProgressMinutesForRoute = maxProgressMinutesForRoute;
        }

        /** The callers' form with a defaults mask and marker; every value is given here. */
        public ProgressResult(boolean hasResult, boolean hasRouteResult, float currentProgress,
                              float remainingProgress, float maxProgress, float currentProgressMinutes,
                              float remainingProgressMinutes, float maxProgressMinutes,
                              float currentProgressForRoute, float remainingProgressForRoute,
                              float maxProgressForRoute, float currentProgressMinutesForRoute,
                              float remainingProgressMinutesForRoute, float maxProgressMinutesForRoute,
                              int mask, Object marker) {
            this(hasResult, hasRouteResult, currentProgress, remainingProgress, maxProgress,
                    currentProgressMinutes, remainingProgressMinutes, maxProgressMinutes,
                    currentProgressForRoute, remainingProgressForRoute, maxProgressForRoute,
                    currentProgressMinutesForRoute, remainingProgressMinutesForRoute, maxProgressMinutesForRoute);
        }

        public boolean getHasResult() { return hasResult; }
        public void setHasResult(boolean value) { hasResult = value; }
        public boolean getHasRouteResult() { return hasRouteResult; }
        public void setHasRouteResult(boolean value) { hasRouteResult = value; }
        public float getCurrentProgress() { return currentProgress; }
        public void setCurrentProgress(float value) { currentProgress = value; }
        public float getRemainingProgress() { return remainingProgress; }
        public void setRemainingProgress(float value) { remainingProgress = value; }
        public float getMaxProgress() { return maxProgress; }
        public void setMaxProgress(float value) { maxProgress = value; }
        public float getCurrentProgressMinutes() { return currentProgressMinutes; }
        public void setCurrentProgressMinutes(float value) { currentProgressMinutes = value; }
        public float getRemainingProgressMinutes() { return remainingProgressMinutes; }
        public void setRemainingProgressMinutes(float value) { remainingProgressMinutes = value; }
        public float getMaxProgressMinutes() { return maxProgressMinutes; }
        public void setMaxProgressMinutes(float value) { maxProgressMinutes = value; }
        public float getCurrentProgressForRoute() { return currentProgressForRoute; }
        public void setCurrentProgressForRoute(float value) { currentProgressForRoute = value; }
        public float getRemainingProgressForRoute() { return remainingProgressForRoute; }
        public void setRemainingProgressForRoute(float value) { remainingProgressForRoute = value; }
        public float getMaxProgressForRoute() { return maxProgressForRoute; }
        public void setMaxProgressForRoute(float value) { maxProgressForRoute = value; }
        public float getCurrentProgressMinutesForRoute() { return currentProgressMinutesForRoute; }
        public void setCurrentProgressMinutesForRoute(float value) { currentProgressMinutesForRoute = value; }
        public float getRemainingProgressMinutesForRoute() { return remainingProgressMinutesForRoute; }
        public void setRemainingProgressMinutesForRoute(float value) { remainingProgressMinutesForRoute = value; }
        public float getMaxProgressMinutesForRoute() { return maxProgressMinutesForRoute; }
        public void setMaxProgressMinutesForRoute(float value) { maxProgressMinutesForRoute = value; }
    }
}
