/*
 * Closes every overlay window when the global event bus reports that the service stopped or the
 * app closed itself; all other events are ignored.
 */
package app.overlay;

import nl.talririx.fmcore.models.eventbuses.AppEventBus;
import nl.talririx.services.standoutwindows.OverlayStandOutWindow;

public final class GlobalEventListener<T> implements rx.functions.Action1 {
    public final OverlayStandOutWindow window;

    public GlobalEventListener(OverlayStandOutWindow window) {
        this.window = window;
    }

    @Override
    public void call(Object it) {
        AppEventBus.GlobalAppEvent event = (AppEventBus.GlobalAppEvent) it;
        if (event == AppEventBus.GlobalAppEvent.SERVICE_STOPPED || event == AppEventBus.GlobalAppEvent.APP_AUTO_CLOSED) {
            this.window.closeAll();
        }
    }
}
