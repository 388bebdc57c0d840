/*
 * Sets a new title on the EU automatic fragment's current marker, then hides and reshows its info
 * window, because an info window already on screen does not redraw when the title changes. Each
 * step is skipped while previousMarker is null.
 */
package app.report.speedtrap;

import com.google.android.gms.maps.model.Marker;

import nl.talririx.controllers.fragments.report.speedtrap.ReportSpeedTrapEUAutomaticFragment;

public final class UpdateMarkerTitleRunnable implements Runnable {
    public final ReportSpeedTrapEUAutomaticFragment fragment;
    public final String title;

    public UpdateMarkerTitleRunnable(ReportSpeedTrapEUAutomaticFragment reportSpeedTrapEUAutomaticFragment, String title) {
        this.fragment = reportSpeedTrapEUAutomaticFragment;
        this.title = title;
    }

    @Override
    public final void run() {
        Marker marker = this.fragment.previousMarker;
        if (marker != null) {
            marker.setTitle(this.title);
        }
        Marker hiddenMarker = this.fragment.previousMarker;
        if (hiddenMarker != null) {
            hiddenMarker.hideInfoWindow();
        }
        Marker shownMarker = this.fragment.previousMarker;
        if (shownMarker != null) {
            shownMarker.showInfoWindow();
        }
    }
}
