package nl.talririx.fmcore.models.eventbuses;

/** What happened to an alerted report. Declaration order is used: 0 alerted, 1 updated, 2 removed. */
public enum NotificationType {
    ALERTED,
    UPDATED,
    REMOVED
}
