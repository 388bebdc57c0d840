package app.mobile.core.base;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.enums.LogCategory;
import app.utils.LoggerProvider;

/**
 * The part of {@link app.config.AppConfig} that the log helpers use: the loggers of each category,
 * by the names of {@link app.util.logging.LogHelper}, with nothing else to load, so that logging
 * works before and without the rest of the configuration.
 */
public final class AppConfig {

    private static final LoggerProvider loggers = category -> {
        switch (category) {
            case DEFAULT:
                return LoggerFactory.getLogger("log");
            case NAVIGATION:
                return LoggerFactory.getLogger("navigation");
            case CITS:
                return LoggerFactory.getLogger("cits");
            case DATA_USAGE:
                return LoggerFactory.getLogger("data-usage");
            case TRUCKMEISTER:
                return LoggerFactory.getLogger("truckmeister");
            case TRUCKMEISTER_TEST_REPORTS:
                return LoggerFactory.getLogger("truckmeister_test_reports");
            case TALRIRIX_DEVICE:
                return LoggerFactory.getLogger("talririx_device");
            default:
                return null;
        }
    };

    private AppConfig() {
    }

    public static LoggerProvider getLoggerProvider() {
        return loggers;
    }
}
