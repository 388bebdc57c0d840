package nl.talririx.services.parking.model.common;

/** A one-time token that logs the customer in on the parking website. */
public final class Parking4411Token {
    private String token;

    public String getToken() { return token; }
}
