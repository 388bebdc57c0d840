package nl.talririx.models.eventbuses;

import app.eventbus.EventObservable;

import nl.talririx.models.data.events.ParkingGuidanceEvent;

/** Carries the on-trip parking guidance proposals (switch to another parking) to the screen that shows them. */
public final class ParkingGuidanceOnTripBus {
    public static final ParkingGuidanceOnTripBus INSTANCE = new ParkingGuidanceOnTripBus();

    private final EventObservable<ParkingGuidanceEvent> busParkingGuidanceOnTrip = new EventObservable<>("busParkingGuidanceOnTrip", 1);

    private ParkingGuidanceOnTripBus() {
    }

    public final EventObservable<ParkingGuidanceEvent> getBusParkingGuidanceOnTrip() {
        return busParkingGuidanceOnTrip;
    }
}
