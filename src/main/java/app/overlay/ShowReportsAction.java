package app.overlay;

import nl.talririx.services.standoutwindows.OverlayStandOutWindow;

import s0.o;

/**
 * This class is responsible to refresh the shown reports in the background
 */
public final class ShowReportsAction extends s0.v.c.l implements s0.v.b.a<o> {
    public final OverlayStandOutWindow window;

    public ShowReportsAction(OverlayStandOutWindow window) {
        super(0);
        this.window = window;
    }

    @Override
    public o invoke() {
        // RefreshReportsAction reaches the window through this action's window field.
        x1.d.a.b.a(this.window, null, new RefreshReportsAction(this), 1);
        return o.a;
    }
}
