package nl.talririx.services.parking.model.responses;

/** The status part of a parking API answer. */
public final class Parking4411ResponseStatus {
    private int code;
    private String message;

    public int getCode() { return code; }
    public String getMessage() { return message; }
}
