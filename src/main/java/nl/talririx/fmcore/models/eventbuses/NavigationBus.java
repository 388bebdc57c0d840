/*
 * Supplies one shared bus that carries RouteDirection values, created lazily by busNewDirection.
 */
package nl.talririx.fmcore.models.eventbuses;

import app.navigation.directions.RouteDirection;
import nl.talririx.fmcore.service.event.EventBus;

public class NavigationBus {

    public static EventBus<RouteDirection> sNewDirectionBus;

    public static EventBus<RouteDirection> busNewDirection() {
        // Later calls find the field set and reuse it.
        if (sNewDirectionBus == null) {
            sNewDirectionBus = new EventBus<>("NewNavigationDirectionBus", 0);
        }

        return sNewDirectionBus;
    }
}
