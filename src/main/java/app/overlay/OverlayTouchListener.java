package app.overlay;

import android.view.MotionEvent;
import android.view.View;

import nl.talririx.services.standoutwindows.OverlayStandOutWindow;

/**
 * Opens the menu when the gesture detector handles the event and moves the overlay with every touch.
 */
public final class OverlayTouchListener implements View.OnTouchListener {
    public final androidx.core.view.GestureDetectorCompat touchDetector;
    public final OverlayStandOutWindow window;

    /**
     * The view argument is not kept.
     */
    public OverlayTouchListener(androidx.core.view.GestureDetectorCompat touchDetector, View view, OverlayStandOutWindow window) {
        this.touchDetector = touchDetector;
        this.window = window;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Opening the menu does not stop move handling, so both can happen for one event.
        if (this.touchDetector.onTouchEvent(event)) {
            OverlayStandOutWindow.openMenuFromCompanion(this.window);
        }
        OverlayStandOutWindow overlay = this.window;
        wei.mark.standout.ui.Window overlayWindow = overlay.getWindow(overlay.overlayViewId);
        // Without a window for overlayViewId, the overlay is not moved.
        if (overlayWindow != null) {
            OverlayStandOutWindow.handleTouchFromCompanion(this.window, this.window.overlayViewId, overlayWindow, view, event);
        }
        // Always returns true, so the view consumes every touch event.
        return true;
    }
}
