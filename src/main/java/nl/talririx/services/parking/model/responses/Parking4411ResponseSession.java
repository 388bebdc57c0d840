package nl.talririx.services.parking.model.responses;

import nl.talririx.services.parking.model.common.Parking4411Session;

/** The parking API's answer that holds one session. */
public final class Parking4411ResponseSession {
    private Parking4411Session content;

    public Parking4411Session getContent() { return content; }
}
