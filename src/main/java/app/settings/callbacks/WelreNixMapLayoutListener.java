/*
 * Global-layout callback for the fragment's map. After a layout pass it detaches itself from the
 * newWelrenix view's tree observer, then animates the map camera to its current target and zoom.
 */
package app.settings.callbacks;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;

import nl.talririx.R;
import nl.talririx.controllers.fragments.settings.advanced.general.SettingsWelreNixManagementFragment;

public final class WelreNixMapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SettingsWelreNixManagementFragment fragment;

    public WelreNixMapLayoutListener(SettingsWelreNixManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself only when the newWelrenix view and its observer are found.
        // Otherwise it stays registered and runs again on every layout pass.
        View view = fragment._$_findCachedViewById(R.id.newWelrenix);
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        }

        try {
            // CameraPosition.fromLatLngZoom sets bearing and tilt to 0. For example, a camera at
            // bearing 90 and tilt 45 animates back to a flat, north-up view over the same target
            // and zoom.
            SettingsWelreNixManagementFragment.getMap(fragment).animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(SettingsWelreNixManagementFragment.getMap(fragment).getCameraPosition().target, SettingsWelreNixManagementFragment.getMap(fragment).getCameraPosition().zoom)));
        } catch (Exception e) {
            // Any exception from the map calls is printed and swallowed, so it never leaves this
            // layout callback.
            e.printStackTrace();
        }
    }
}
