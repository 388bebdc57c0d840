package nl.talririx.services.parking.model.responses;

import nl.talririx.services.parking.model.common.Parking4411Token;

/** The parking API's answer that holds a website login token. */
public final class Parking4411ResponseToken {
    private Parking4411Token content;

    public Parking4411Token getContent() { return content; }
}
