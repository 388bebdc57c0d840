package nl.talririx.fmcore.models.eventbuses.cits;

import nl.talririx.fmcore.service.event.EventBus;

/** Whether the express lane (the C-ITS rush-hour lane) on the road ahead is open. */
public final class ExpressLaneBus {

    public static final EventBus<Boolean> busExpressLaneOpen = new EventBus<>("ExpressLaneOpenBus", 0);

    private ExpressLaneBus() {
    }

    public static EventBus<Boolean> busExpressLaneOpen() {
        return busExpressLaneOpen;
    }
}
