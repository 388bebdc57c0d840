/*
 * Repeats a zoom step while it stays scheduled: each run calls zoomIn or zoomOut on the button's
 * listener, in the direction fixed at construction.
 */
package app.ui.mapzoom;

import nl.talririx.fmcore.views.map.MapZoomButton;

public class MapZoomRepeater implements Runnable {
    public final MapZoomButton zoomButton;
    public final boolean isZoomIn;

    public MapZoomRepeater(MapZoomButton zoomButton, boolean isZoomIn) {
        this.zoomButton = zoomButton;
        this.isZoomIn = isZoomIn;
    }

    @Override
    public void run() {
        // The listener is read again on every run; if there is none, the step is skipped but the
        // repeat still goes on.
        MapZoomButton.ZoomListener listener = zoomButton.listener;
        if (listener != null) {
            if (isZoomIn) {
                listener.zoomIn();
            } else {
                listener.zoomOut();
            }
        }
        // Runs again after 50 ms until the callback is removed
        zoomButton.handler.postDelayed(this, 50L);
    }
}
