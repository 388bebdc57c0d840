package nl.talririx.models.enums;

/** The state of a shared arrival time, as sent on the "eta-status" socket event. */
public enum EtaStatusEnum {
    DRIVING("driving"),
    ARRIVED("arrived"),
    ABORTED("aborted");

    private final String description;

    EtaStatusEnum(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
