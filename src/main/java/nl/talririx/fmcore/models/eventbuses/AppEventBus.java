/*
 * Creates one shared bus of app-wide events on the first busGlobalEvent call, then returns that
 * same instance.
 */
package nl.talririx.fmcore.models.eventbuses;

import nl.talririx.fmcore.service.event.EventBus;

public final class AppEventBus {

    public static EventBus<GlobalAppEvent> sGlobalEventBus;

    public static EventBus<GlobalAppEvent> busGlobalEvent() {
        if (sGlobalEventBus == null) {
            sGlobalEventBus = new EventBus<>("GlobalEvent", 1);
        }

        return sGlobalEventBus;
    }

    /**
     * Event values that the global bus carries.
     */
    public enum GlobalAppEvent {
        APP_AUTO_CLOSED,
        SERVICE_STOPPED;
    }

}
