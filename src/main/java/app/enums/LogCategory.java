package app.enums;

/**
 * The log each message goes to. {@link app.config2.LoggerProvider} maps these by ordinal, so the
 * order is fixed.
 */
public enum LogCategory {
    DEFAULT,
    NAVIGATION,
    CITS,
    DATA_USAGE,
    TRUCKMEISTER,
    TRUCKMEISTER_TEST_REPORTS,
    NONE,
    TALRIRIX_DEVICE
}
