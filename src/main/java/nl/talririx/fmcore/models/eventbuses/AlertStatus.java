package nl.talririx.fmcore.models.eventbuses;

/** Whether an alerted report is still shown or was dismissed by the user. */
public enum AlertStatus {
    ACTIVE,
    INACTIVE
}
