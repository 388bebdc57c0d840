/*
 * Once the Google map has finished loading, hands control to the static
 * WelrenixManagementActivity.returnToLocationStep with the held activity.
 */
package app.welrenix.listeners;

import com.google.android.gms.maps.GoogleMap;

import nl.talririx.controllers.activities.speedcammanagement.WelrenixManagementActivity;

public class WelrenixMapLoadedListener implements GoogleMap.OnMapLoadedCallback {

    private final WelrenixManagementActivity activity;

    public WelrenixMapLoadedListener(final WelrenixManagementActivity welrenixManagementActivity) {
        activity = welrenixManagementActivity;
    }

    @Override
    public void onMapLoaded() {
        WelrenixManagementActivity.returnToLocationStep(activity);
    }
}
