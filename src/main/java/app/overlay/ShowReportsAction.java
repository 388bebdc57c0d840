package app.overlay;

import nl.talririx.services.standoutwindows.OverlayStandOutWindow;

import kotlin.Unit;

/**
 * This class is responsible to refresh the shown reports in the background
 */
public final class ShowReportsAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final OverlayStandOutWindow window;

    public ShowReportsAction(OverlayStandOutWindow window) {
        super(0);
        this.window = window;
    }

    @Override
    public Unit invoke() {
        // RefreshReportsAction reaches the window through this action's window field.
        org.jetbrains.anko.AsyncKt.doAsync(this.window,  null,  new RefreshReportsAction(this));
        return Unit.INSTANCE;
    }
}
