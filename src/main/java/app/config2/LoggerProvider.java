/*
 * Maps each log category to one of the LogHelper loggers by its enum position, returning null
 * where no logger applies.
 */
package app.config2;

import app.alerts.AppVariant;
import app.util.logging.LogHelper;
import app.enums.LogCategory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;

/**
 * Android implementation of {@link app.utils.LoggerProvider}
 */
public final class LoggerProvider implements app.utils.LoggerProvider {

    public static final LoggerProvider instance = new LoggerProvider();

    @Override
    public Logger getLogger(LogCategory logCategory) {
        if (logCategory == null) {
            Intrinsics.checkNotNullParameter(null, "logType");
            throw null;
        }

        // Stays null for ordinal 6 always, and for ordinals 4 and 5 unless isTruckmeisterVariant
        // is true. Example: ordinal 5 outside that variant returns null.
        Logger logger = null;

        // Cases follow the declaration order of LogCategory's constants, so reordering that enum
        // changes which logger each category gets; an ordinal above 7 throws
        // NoWhenBranchMatchedException.
        switch (logCategory.ordinal()) {
            case 0:
                logger = LogHelper.generalLog;
                break;
            case 1:
                logger = LogHelper.navigationLog;
                break;
            case 2:
                logger = LogHelper.citsLog;
                break;
            case 3:
                logger = LogHelper.dataUsageLog;
                break;
            case 4:
                if (AppVariant.isTruckmeisterVariant()) {
                    logger = LogHelper.truckLog;
                }
                break;
            case 5:
                if (AppVariant.isTruckmeisterVariant()) {
                    logger = LogHelper.truckTestReportsLog;
                }
                break;
            case 6:
                break;
            case 7:
                logger = LogHelper.deviceLog;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return logger;
    }

}
