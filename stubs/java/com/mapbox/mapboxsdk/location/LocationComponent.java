package com.mapbox.mapboxsdk.location;

import android.location.Location;
import android.os.Looper;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mapbox Maps SDK for Android (renderer, not runnable on a desktop JVM):
 * the user's puck: while enabled it takes the fixes of the location engine it was activated with
 * and keeps the last one; camera and render modes are kept as set, and mode changes end at once.
 */
public final class LocationComponent {

    private final List<OnCameraTrackingChangedListener> trackingListeners = new ArrayList<>();

    private final LocationEngineCallback<LocationEngineResult> callback = new LocationEngineCallback<LocationEngineResult>() {
        @Override
        public void onSuccess(LocationEngineResult result) {
            if (result != null && result.getLastLocation() != null) {
                lastKnownLocation = result.getLastLocation();
            }
        }

        @Override
        public void onFailure(Exception exception) {
        }
    };

    private LocationEngine locationEngine;

    private boolean activated;

    private boolean enabled;

    private int cameraMode = 8;

    private int renderMode = 18;

    private Location lastKnownLocation;

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        activated = true;
        locationEngine = options.locationEngine;
    }

    public boolean isLocationComponentActivated() {
        return activated;
    }

    @SuppressWarnings("MissingPermission")
    public void setLocationComponentEnabled(boolean enabled) {
        if (!activated) {
            throw new IllegalStateException("The LocationComponent has to be activated with one of the LocationComponent#activateLocationComponent overloads before any other methods are invoked.");
        }
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        if (locationEngine == null) {
            return;
        }
        if (enabled) {
            locationEngine.getLastLocation(callback);
            locationEngine.requestLocationUpdates(new LocationEngineRequest.Builder(1000).build(), callback, Looper.getMainLooper());
        } else {
            locationEngine.removeLocationUpdates(callback);
        }
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public Location getLastKnownLocation() {
        return lastKnownLocation;
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public void setCameraMode(int cameraMode) {
        setCameraMode(cameraMode, null);
    }

    public void setCameraMode(int cameraMode, OnLocationCameraTransitionListener listener) {
        boolean changed = this.cameraMode != cameraMode;
        this.cameraMode = cameraMode;
        if (changed) {
            for (OnCameraTrackingChangedListener trackingListener : new ArrayList<>(trackingListeners)) {
                trackingListener.onCameraTrackingChanged(cameraMode);
            }
        }
        if (listener != null) {
            listener.onLocationCameraTransitionFinished(cameraMode);
        }
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void addOnCameraTrackingChangedListener(OnCameraTrackingChangedListener listener) {
        trackingListeners.add(listener);
    }

    public void zoomWhileTracking(double zoomLevel, long animationDuration) {
        zoomWhileTracking(zoomLevel, animationDuration, null);
    }

    public void zoomWhileTracking(double zoomLevel, long animationDuration, MapboxMap.CancelableCallback callback) {
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void tiltWhileTracking(double tilt, long animationDuration) {
    }
}
