package nl.talririx.models.eventbuses;

import nl.talririx.fmcore.service.event.EventBus;

/** Whether the information banner (bad GPS, no internet, ...) is shown, so other panels can make room. */
public final class InformationAlertVisibilityBus {

    public static final EventBus<Boolean> busInformationAlertVisibility = new EventBus<>("InformationAlertVisibilityBus", 0);

    private InformationAlertVisibilityBus() {
    }

    public static EventBus<Boolean> getBusInformationAlertVisibility() {
        return busInformationAlertVisibility;
    }
}
