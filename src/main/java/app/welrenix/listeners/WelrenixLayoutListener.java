/*
 * Runs on a global layout pass to read measured heights. The info wrapper height and, when
 * visible, the details container height are handed to the map controller as padding. The camera
 * then moves to the welreNix location at the stored zoom, or at defaultZoom when none is stored.
 */
package app.welrenix.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import nl.talririx.controllers.activities.speedcammanagement.WelrenixManagementActivity;

public class WelrenixLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final WelrenixManagementActivity activity;

    public WelrenixLayoutListener(final WelrenixManagementActivity activity) {
        this.activity = activity;
    }

    // Get the height after it rendered in order to set map padding and camera position
    @Override
    public void onGlobalLayout() {
        // Unregisters from zIndexWrapper's view tree observer on the first call, so this listener
        // does not set padding and camera again on later layout passes.
        activity.zIndexWrapper.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        // A container that is not VISIBLE adds no padding; for example, GONE gives 0, while
        // VISIBLE with 300 px measured gives 300.
        final int welreNixDetailsHeight = (activity.fragmentContainerWrapper.getVisibility() == View.VISIBLE) ?
                activity
                        .fragmentContainerWrapper
                        .getMeasuredHeight() : 0;

        // The padding is stored under a fixed key, with zero for the two remaining values and the
        // two measured heights in the other positions.
        activity
                .mapController
                .putPadding(
                        "Flitspaalbeheer",
                        0,
                        activity
                                .infoWrapper
                                .getMeasuredHeight(),
                        0,
                        welreNixDetailsHeight);

        // Now we can move the camera
        final float zoom = activity.zoom == 0.0F ? activity.defaultZoom : activity.zoom;

        // A stored zoom of exactly 0.0 is treated as unset and replaced by defaultZoom, so zoom 0
        // with defaultZoom 15 moves to zoom 15.
        activity
                .mapController
                .moveCamera(
                        CameraUpdateFactory.newCameraPosition(
                                CameraPosition.fromLatLngZoom(
                                        new LatLng(
                                                activity
                                                        .welreNix
                                                        .getLocation()
                                                        .getLatitude(),
                                                activity
                                                        .welreNix
                                                        .getLocation()
                                                        .getLongitude()),
                                        zoom)));
    }
}
