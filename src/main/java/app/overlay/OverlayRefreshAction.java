/*
 * Kotlin function with no arguments that moves the overlay window's view back to its last stored
 * location and returns Unit.
 */
package app.overlay;

import nl.talririx.services.standoutwindows.OverlayStandOutWindow;

import kotlin.Unit;

public final class OverlayRefreshAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final OverlayStandOutWindow window;

    public OverlayRefreshAction(OverlayStandOutWindow window) {
        // Arity 0 matches Function0.
        super(0);
        this.window = window;
    }

    @Override
    public Unit invoke() {
        OverlayStandOutWindow.restoreViewToLastLocationFromCompanion(this.window);
        return Unit.INSTANCE;
    }
}
