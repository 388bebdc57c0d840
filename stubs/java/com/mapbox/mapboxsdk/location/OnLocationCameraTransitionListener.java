package com.mapbox.mapboxsdk.location;

/**
 * Stand-in for the Mapbox Maps SDK for Android (renderer, not runnable on a desktop JVM):
 * told when a change of the location camera's mode has ended.
 */
public interface OnLocationCameraTransitionListener {

    void onLocationCameraTransitionFinished(int cameraMode);

    void onLocationCameraTransitionCanceled(int cameraMode);
}
