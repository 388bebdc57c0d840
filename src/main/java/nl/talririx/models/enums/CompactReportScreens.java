package nl.talririx.models.enums;

/** The screens that show compact report rows. */
public enum CompactReportScreens {
    DASHBOARD,
    TRAFFIC
}
