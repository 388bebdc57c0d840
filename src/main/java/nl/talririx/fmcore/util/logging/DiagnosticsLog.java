package nl.talririx.fmcore.util.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Log of the decisions that a diagnosis upload should show (logger "log_data"). */
public final class DiagnosticsLog {
    private static final Logger logger = LoggerFactory.getLogger("log_data");

    private DiagnosticsLog() {
    }

    public static void log(String message) {
        logger.info(message);
    }
}
