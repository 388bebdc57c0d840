package nl.talririx.core.state;

/**
 * State of the report being made. bearingMode 0: a report of the first type (other) is sent
 * without the driver's bearing; any other value sends it with the bearing, as the other types are.
 */
public final class ReportState {
    public static int bearingMode;

    private ReportState() {
    }
}
