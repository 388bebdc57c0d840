package nl.talririx.models.enums;

/**
 * The tabs of the reports overview that another screen can ask to open; NONE clears a handled
 * request. ReportsOverviewFragment switches on the ordinal, so the order is fixed.
 */
public enum ReportScreen {
    SPEED_TRAPS,
    TRAFFIC_JAMS,
    ROAD_WORKS,
    INCIDENTS,
    NONE
}
