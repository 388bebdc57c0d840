package nl.talririx.fmcore.models.eventbuses;

import app.eventbus.EventObservable;
import nl.talririx.fmcore.data.model.reports.Incident;

/**
 * Tells whether a road closure that the user drives towards still stands: the incident check
 * posts it as valid while the closure is ahead, and as not valid once the incident is dropped.
 */
public final class RoadClosureValidationBus {
    public static final RoadClosureValidationBus INSTANCE = new RoadClosureValidationBus();

    private final EventObservable<Event> busRoadClosureValidation = new EventObservable<>("RoadClosureValidation", 1);

    private RoadClosureValidationBus() {
    }

    public final EventObservable<Event> getBusRoadClosureValidation() {
        return busRoadClosureValidation;
    }

    /** A road-closure incident and whether it is still valid. */
    public static final class Event {
        public final Incident incident;
        public final boolean isValid;

        public Event(Incident incident, boolean isValid) {
            this.incident = incident;
            this.isValid = isValid;
        }
    }
}
