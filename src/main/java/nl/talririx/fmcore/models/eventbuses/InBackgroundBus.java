/*
 * Gives out one shared bus of Boolean values, built by busInBackgroundChanged when the static
 * field is still null.
 */
package nl.talririx.fmcore.models.eventbuses;

import nl.talririx.fmcore.service.event.EventBus;

public final class InBackgroundBus {

    public static EventBus<Boolean> sInBackgroundBus;

    public static EventBus<Boolean> busInBackgroundChanged() {
        if (sInBackgroundBus == null) {
            sInBackgroundBus = new EventBus<>("InBackground", 0);
        }

        return sInBackgroundBus;
    }

}
