package nl.talririx.models.enums;

/**
 * Outcome of a call to the parking API, as read from the HTTP status of its answer.
 */
public enum ResponseStatus {
    OK("ok"),
    NOT_FOUND("not found"),
    INVALID_TOKEN("invalid token"),
    INVALID_PAYMENT_METHOD("invalid payment method"),
    NO_RESPONSE("no response"),
    OTHER("other");

    private final String description;

    ResponseStatus(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSuccess() {
        return this == OK;
    }

    public boolean isInvalidAuthentication() {
        return this == INVALID_TOKEN;
    }
}
