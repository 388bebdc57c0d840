package nl.talririx.models.data.response;

/** The status part of a parking account answer. */
public final class Status {
    private int code;
    private String message;

    public int getCode() { return code; }
    public String getMessage() { return message; }
}
