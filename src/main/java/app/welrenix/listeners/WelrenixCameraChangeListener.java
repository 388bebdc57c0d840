/*
 * On every camera move, compares the new zoom with the activity's defaultZoom. It swaps the
 * highlight marker image between the saveable and not-saveable drawables and updates isEditMode to
 * match.
 */
package app.welrenix.listeners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.vtrafic.app.R;

import nl.talririx.controllers.activities.speedcammanagement.WelrenixManagementActivity;

public class WelrenixCameraChangeListener implements GoogleMap.OnCameraChangeListener {

    private final WelrenixManagementActivity activity;

    public WelrenixCameraChangeListener(final WelrenixManagementActivity welrenixManagementActivity) {
        activity = welrenixManagementActivity;
    }

    @Override
    public void onCameraChange(final CameraPosition cameraPosition) {
        // A zoom exactly equal to defaultZoom takes this branch. isEditMode becomes false here and
        // true in the other branch.
        if (cameraPosition.zoom >= activity.defaultZoom) { // We're zoomed in
            activity.highlightMapMarker.setImageDrawable(activity.getResources().getDrawable(R.drawable.highlight_map_marker_saveable));
            activity.isEditMode = false;
        } else {
            activity.highlightMapMarker.setImageDrawable(activity.getResources().getDrawable(R.drawable.highlight_map_marker_notsaveable));
            activity.isEditMode = true;
        }
    }
}
