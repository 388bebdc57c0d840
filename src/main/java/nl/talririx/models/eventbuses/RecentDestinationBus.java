/*
 * Lazily creates one shared EventObservable of DestinationItem named RecentDestination.
 * busRecentDestination builds it on the first call and returns that same instance on every later
 * call.
 */
package nl.talririx.models.eventbuses;

import app.eventbus.EventObservable;

import nl.talririx.fmcore.models.data.destinations.DestinationItem;

public class RecentDestinationBus {
    public static EventObservable<DestinationItem> sRecentDestinationEventBus;

    public static EventObservable<DestinationItem> busRecentDestination() {
        if (sRecentDestinationEventBus == null) {
            sRecentDestinationEventBus = new EventObservable<>("RecentDestination", 1);
        }
        return sRecentDestinationEventBus;
    }
}
