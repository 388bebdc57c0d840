/*
 * Gives out one shared bus of Boolean values, created on the first busHideMapViews call and reused
 * afterwards.
 */
package nl.talririx.fmcore.models.eventbuses;

import nl.talririx.fmcore.service.event.EventBus;

public final class HideMapViewsBus {

    public static EventBus<Boolean> sHideMapViewsBus;

    public static EventBus<Boolean> busHideMapViews() {
        if (sHideMapViewsBus == null) {
            sHideMapViewsBus = new EventBus<>("HideMapViews", 0);
        }

        return sHideMapViewsBus;
    }

}
