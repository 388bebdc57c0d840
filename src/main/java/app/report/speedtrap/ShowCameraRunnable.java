/*
 * Animates the EU automatic fragment's map camera to a prepared position over 150 milliseconds,
 * with no completion callback.
 */
package app.report.speedtrap;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import nl.talririx.controllers.fragments.report.speedtrap.ReportSpeedTrapEUAutomaticFragment;

public final class ShowCameraRunnable implements Runnable {
    public final CameraPosition cameraPosition;
    public final ReportSpeedTrapEUAutomaticFragment fragment;

    public ShowCameraRunnable(ReportSpeedTrapEUAutomaticFragment reportSpeedTrapEUAutomaticFragment, CameraPosition position) {
        this.fragment = reportSpeedTrapEUAutomaticFragment;
        this.cameraPosition = position;
    }

    @Override
    public final void run() {
        GoogleMap googleMap = this.fragment.googleMap;
        // A null googleMap means the animation is dropped, not deferred.
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(this.cameraPosition), 150, null);
        }
    }
}
