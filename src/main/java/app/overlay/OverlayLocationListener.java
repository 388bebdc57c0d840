package app.overlay;

import android.location.Location;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.services.standoutwindows.OverlayStandOutWindow;

/**
 * This class is responsible for reacting when the device's location has been updated.
 * Unless the user is dragging the overlay, a {@link ReportOverlayUpdater} is run for the report shown until now.
 */
public final class OverlayLocationListener<T> implements rx.functions.Action1 {
    public final OverlayStandOutWindow window;

    public OverlayLocationListener(OverlayStandOutWindow window) {
        this.window = window;
    }

    @Override
    public void call(Object it) {
        Location location = (Location) it;
        OverlayStandOutWindow overlay = this.window;
        // The location is stored even while the user drags, so later updates see it.
        overlay.lastKnownUserLocation = location;
        BaseReport oldReport = overlay.currentlyShownReport;
        // While the user drags the overlay, no ReportOverlayUpdater runs; only the location is
        // kept.
        if (!overlay.userIsDragging) {
            org.jetbrains.anko.AsyncKt.runOnUiThread(overlay, new ReportOverlayUpdater(overlay, oldReport));
        }
    }
}
