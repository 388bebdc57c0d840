/*
 * Drives a Mapbox map camera during turn-by-turn navigation: on each route progress update it asks
 * the navigation camera engine for a zoom and tilt and animates the location component toward
 * them, with tilt capped at 45 and zoom floored at 13. It keeps cameraTrackingMode in step with
 * the location component's camera mode in both directions, and falls back to no tracking when the
 * user dismisses tracking. Progress updates arrive only between onStart and onStop, and only if
 * navigation is set. While isCameraResetting is true, the per-progress animation is skipped and
 * zoom and tilt are applied instead when a camera transition finishes.
 */
package nl.talririx.fmcore.controllers;

import android.location.Location;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.OnCameraTrackingChangedListener;
import com.mapbox.mapboxsdk.location.OnLocationCameraTransitionListener;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigation;
import com.mapbox.services.android.navigation.v5.navigation.camera.Camera;
import com.mapbox.services.android.navigation.v5.navigation.camera.RouteInformation;
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;
import com.mapbox.services.android.navigation.v5.utils.MathUtils;

import nl.talririx.fmcore.models.enums.TrackingMode;

public final class FMNavigationCamera implements LifecycleObserver, OnLocationCameraTransitionListener,
                                    OnCameraTrackingChangedListener {
    public final MapboxMap mapboxMap;

    public final LocationComponent locationComponent;

    public final ProgressChangeListener progressChangeListener;

    public RouteProgress currentRouteProgress;

    public RouteInformation currentRouteInformation;

    public TrackingMode cameraTrackingMode;

    public boolean userIsInteractingWithMap;

    public boolean isCameraResetting;

    public final MapboxMap.CancelableCallback resetCancelableCallback;

    public MapboxNavigation navigation;

    public FMNavigationCamera(MapboxMap mapboxMap,
                              LocationComponent locationComponent) {

        this.mapboxMap = mapboxMap;
        this.locationComponent = locationComponent;
        locationComponent.addOnCameraTrackingChangedListener(this);

        // A camera mode that matches no TrackingMode falls back to GPS tracking.
        TrackingMode mode = findTrackingModeFor(this.locationComponent.getCameraMode());

        if (mode == null) {
            mode = TrackingMode.NAVIGATION_TRACKING_MODE_GPS;
        }
        cameraTrackingMode = mode;

        // setCameraMode only calls the location component when the modes differ, so this may just
        // record the mode.
        setCameraMode(mode);

        progressChangeListener = new ProgressChangeListener() {
            @Override
            public void onProgressChange(Location location, RouteProgress routeProgress) {
                currentRouteProgress = routeProgress;

                // Route progress is stored even when tracking is off or the user is moving the
                // map; only the camera update is skipped.
                if (cameraTrackingMode != TrackingMode.NAVIGATION_TRACKING_MODE_NONE
                    && !userIsInteractingWithMap) {
                    currentRouteInformation = RouteInformation.create(null, location, routeProgress);
                    float tilt = 45;
                    double zoom = 13;

                    if (!isCameraResetting) {
                        RouteInformation information = currentRouteInformation;

                        Camera cameraEngine = navigation == null ? null : navigation.getCameraEngine();

                        // Returning here still leaves currentRouteInformation stored for a later
                        // transition-finished callback.
                        if (cameraEngine == null) return;

                        tilt = (float)(cameraEngine.tilt(information));
                        // For example, an engine tilt of 60 becomes 45 while 30 stays 30, and on
                        // the next line an engine zoom of 11 becomes 13.
                        tilt = (tilt <= 45) ? tilt : 45;
                        zoom = cameraEngine.zoom(information);
                        zoom = (zoom >= 13) ? zoom : 13;
                        locationComponent.zoomWhileTracking(zoom, getZoomAnimationDuration(zoom));
                        locationComponent.tiltWhileTracking(tilt, getTiltAnimationDuration(tilt));
                    }
                }
            }
        };

        resetCancelableCallback = new MapboxMap.CancelableCallback() {
            @Override
            public void onCancel() {
                isCameraResetting = false;
            }

            @Override
            public void onFinish() {
                isCameraResetting = false;
            }
        };
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // navigation must be assigned before ON_START, or the listener is not registered for this
        // start.
        if (navigation != null) {
            navigation.addProgressChangeListener(progressChangeListener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        if (navigation != null) {
            navigation.removeProgressChangeListener(progressChangeListener);
        }
    }

    public final long getZoomAnimationDuration(double endZoom) {
        double startZoom = mapboxMap.getCameraPosition().zoom;
        // For example, going from zoom 15 to 13 gives 500 * 2 = 1000 ms, a 0.2 change gives 100
        // and is raised to 300, and a 5 change gives 2500 and is cut to 1500.
        double amount = 500 * Math.abs(startZoom - endZoom);
        return (long) MathUtils.clamp(amount, 300, 1500);
    }

    public final long getTiltAnimationDuration(double endTilt) {
        double startTilt = mapboxMap.getCameraPosition().tilt;
        // Any tilt change above 3 gives at least 1500 and is held there, and any change of 1.5 or
        // less is raised to 750, so going from 0 to 45 takes 1500 ms.
        double amount = 500 * Math.abs(startTilt - endTilt);
        return (long) MathUtils.clamp(amount, 750, 1500);
    }

    @Override
    public void onCameraTrackingChanged(int currentMode) {
        TrackingMode trackingMode = findTrackingModeFor(currentMode);
        // An unknown mode is ignored and the current tracking mode is kept.
        if (trackingMode != null) {
            setCameraMode(trackingMode);
        }
    }

    public final void setCameraMode(TrackingMode trackingMode) {
        int cameraMode = trackingMode.getCameraMode();
        cameraTrackingMode = trackingMode;
        if (cameraMode != locationComponent.getCameraMode()) {
            // Passing this as the transition listener makes the finished and canceled callbacks
            // below fire for the change.
            locationComponent.setCameraMode(cameraMode, this);
        }
    }

    @Override
    public void onCameraTrackingDismissed() {
        setCameraMode(TrackingMode.NAVIGATION_TRACKING_MODE_NONE);
    }

    @Override
    public void onLocationCameraTransitionFinished(int cameraMode) {
        // Only re-apply zoom and tilt when the transition belongs to a camera reset
        RouteInformation information = currentRouteInformation;

        // Unlike the progress path, zoom is not floored at 13 here, and the reset callback is
        // attached only to the zoom animation, so the end or cancel of that animation clears
        // isCameraResetting.
        if (information != null && isCameraResetting) {
            Camera cameraEngine = navigation == null ? null : navigation.getCameraEngine();
            if (cameraEngine == null) return;

            float tilt = (float)(cameraEngine.tilt(information));
            tilt = (tilt <= 45) ? tilt : 45;
            double zoom = cameraEngine.zoom(information);
            locationComponent.zoomWhileTracking(zoom, getZoomAnimationDuration(zoom), resetCancelableCallback);
            locationComponent.tiltWhileTracking(tilt, getTiltAnimationDuration(tilt));
        }
    }

    @Override
    public void onLocationCameraTransitionCanceled(int cameraMode) {
        // Clearing the flag hands camera control back to the per-progress updates.
        isCameraResetting = false;
    }

    public final TrackingMode findTrackingModeFor(int cameraMode) {
        TrackingMode trackingMode = null;
        // The first constant in declaration order with a matching camera mode wins, and null means
        // no match.
        for (TrackingMode item : TrackingMode.values()) {
            if (item.getCameraMode() == cameraMode) {
                trackingMode = item;
                break;
            }
        }
        return trackingMode;
    }
}
