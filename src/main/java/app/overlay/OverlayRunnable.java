/*
 * Wraps the start of the overlay as a Runnable, handing the window to the shared OverlayController
 * when it runs.
 */
package app.overlay;

import app.alerts.OverlayController;

import nl.talririx.services.standoutwindows.OverlayStandOutWindow;

/**
 * Starts the overlay for the given window.
 * @see OverlayController#startOverlay
 */
public final class OverlayRunnable implements Runnable {
    public final OverlayStandOutWindow window;

    public OverlayRunnable(OverlayStandOutWindow window) {
        this.window = window;
    }

    @Override
    public final void run() {
        OverlayController.INSTANCE.startOverlay(this.window);
    }
}
