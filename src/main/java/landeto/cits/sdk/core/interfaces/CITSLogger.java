package landeto.cits.sdk.core.interfaces;

import android.util.Log;

/**
 * Where the SDK's log lines go. The app sets its own instance with {@link #setLoggerInstance};
 * without one, nothing is logged.
 */
public interface CITSLogger {

    void log(int level, String tag, String message);

    Companion Companion = new Companion();

    static void setLoggerInstance(CITSLogger logger) {
        Companion.instance = logger;
    }

    static void logInfo(String tag, String message) {
        Companion.logInfo(tag, message);
    }

    static void logError(String tag, String message) {
        Companion.logError(tag, message);
    }

    static void logDebug(String tag, String message) {
        Companion.logDebug(tag, message);
    }

    final class Companion {
        private CITSLogger instance;

        public void logInfo(String tag, String message) {
            log(Log.INFO, tag, message);
        }

        public void logError(String tag, String message) {
            log(Log.ERROR, tag, message);
        }

        public void logDebug(String tag, String message) {
            log(Log.DEBUG, tag, message);
        }

        private void log(int level, String tag, String message) {
            CITSLogger logger = instance;
            if (logger != null) {
                logger.log(level, tag, message);
            }
        }
    }
}
