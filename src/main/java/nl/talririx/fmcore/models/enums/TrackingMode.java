package nl.talririx.fmcore.models.enums;

/**
 * How the map camera follows the user: not at all, by GPS position, or by GPS with north up. Each
 * has the camera mode of the map's location component (Mapbox's CameraMode values).
 */
public enum TrackingMode {
    NAVIGATION_TRACKING_MODE_NONE(8),
    NAVIGATION_TRACKING_MODE_GPS(34),
    NAVIGATION_TRACKING_MODE_NORTH(36);

    private final int cameraMode;

    TrackingMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public int getCameraMode() {
        return cameraMode;
    }
}
