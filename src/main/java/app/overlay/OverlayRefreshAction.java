package app.overlay;

import nl.talririx.services.standoutwindows.OverlayStandOutWindow;

import s0.o;

/**
 * Takes no argument and restores the window's view to its last location through the companion
 * helper.
 */
public final class OverlayRefreshAction extends s0.v.c.l implements s0.v.b.a<o> {
    public final OverlayStandOutWindow window;

    public OverlayRefreshAction(OverlayStandOutWindow window) {
        super(0);
        this.window = window;
    }

    @Override
    public o invoke() {
        OverlayStandOutWindow.restoreViewToLastLocationFromCompanion(this.window);
        return o.a;
    }
}
