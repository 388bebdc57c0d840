package nl.talririx.services.parking.model.responses;

import nl.talririx.services.parking.model.common.Parking4411Location;

/** The parking API's answer that holds one location. */
public final class Parking4411ResponseSingleLocation {
    private Parking4411Location content;
    private Parking4411ResponseStatus status = new Parking4411ResponseStatus();

    public Parking4411Location getContent() { return content; }
    public Parking4411ResponseStatus getStatus() { return status; }
}
