package nl.talririx.fmcore.models.enums;

/**
 * Outcome of sending an update (a report rating) to the report service.
 */
public enum UpdateStatus {
    SUCCESS,
    FAILED
}
