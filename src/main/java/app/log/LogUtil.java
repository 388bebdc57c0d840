/*
 * Routes application log messages either to category loggers from the configured logger provider
 * or straight to the Android log. Info messages go only to an slf4j logger. The Logger-based
 * logError also repeats the message to the Android error log, with a "[method#line]" prefix taken
 * from the caller location. The $default variants take a bit mask whose lowest bit swaps the given
 * logger for the default one, and the short log and logException forms forward to these.
 */
package app.log;

import android.util.Log;

import app.mobile.core.base.AppConfig;
import app.utils.AppUtils;
import app.enums.LogCategory;

import org.slf4j.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class LogUtil {
  /**
   * Each accessor asks the provider again on every call, and nothing is cached here.
   */
  public static final Logger citsLogger() {
    return AppConfig.getLoggerProvider().getLogger(LogCategory.CITS);
  }

  public static final Logger defaultLogger() {
    return AppConfig.getLoggerProvider().getLogger(LogCategory.DEFAULT);
  }

  public static final Logger deviceLogger() {
    return AppConfig.getLoggerProvider().getLogger(LogCategory.TALRIRIX_DEVICE);
  }

  public static final Logger truckLogger() {
    return AppConfig.getLoggerProvider().getLogger(LogCategory.TRUCKMEISTER);
  }

  // bit 0 of the mask set: no logger was given, use the default one
  public static void logInfo$default(Logger logger, String message, int mask) {
    // Example: mask 0 keeps the given logger, while mask 1 replaces it with defaultLogger() even
    // when a logger was passed.
    logInfo((mask & 1) != 0 ? defaultLogger() : logger, message);
  }

  /**
   * Writes "[method#line] [label] message" to Android's error log, tagged with the caller's class
   * name; the label is checked before the message.
   */
  public static final void logLabeledError(String label, String message) {
    if (label == null) {
      Intrinsics.checkNotNullParameter(null, "lbl");
      throw null;
    } else if (message != null) {
      Caller callerLocation = AppUtils.INSTANCE.getCallerLocation();
      StringBuilder sb = new StringBuilder();
      sb.append('[');
      sb.append(callerLocation.methodName);
      sb.append('#');
      sb.append(callerLocation.lineNumber);
      sb.append("] ");
      sb.append('[');
      sb.append(label);
      sb.append("] ");
      sb.append(message);
      Log.e(callerLocation.className, sb.toString());
    } else {
      Intrinsics.checkNotNullParameter(null, "msg");
      throw null;
    }
  }

  public static final void logInfo(Logger logger, String message) {
    if (message != null) {
      // A null logger drops the message silently rather than failing.
      if (logger != null) {
        logger.info(message);
      }
    } else {
      Intrinsics.checkNotNullParameter(null, "message");
      throw null;
    }
  }

  // bit 0 of the mask set: no logger was given, use the default one
  public static void logError$default(Logger logger, String message, Throwable cause, int mask) {
    logError((mask & 1) != 0 ? defaultLogger() : logger, message, cause);
  }

  public static final void logError(Logger logger, String message, Throwable cause) {
    if (message != null) {
      // With a cause, the throwable is passed along so the logger can record it; without one, only
      // the text is logged.
      if (cause != null) {
        if (logger != null) {
          logger.error(message, cause);
        }
      } else if (logger != null) {
        logger.error(message);
      }
      // Runs whether or not a logger was given, so every error message also reaches the Android
      // log.
      logError(message);
      return;
    }
    Intrinsics.checkNotNullParameter(null, "message");
    throw null;
  }

  /**
   * Only checks that the argument is non-null; nothing is logged.
   */
  public static final void requireMessage(String message) {
    if (message == null) {
      Intrinsics.checkNotNullParameter(null, "msg");
      throw null;
    }
  }

  public static final void requireLabelAndMessage(String label, String message) {
    if (label == null) {
      Intrinsics.checkNotNullParameter(null, "lbl");
      throw null;
    } else if (message == null) {
      Intrinsics.checkNotNullParameter(null, "msg");
      throw null;
    }
  }

  public static final void logError(String message) {
    if (message != null) {
      Caller callerLocation = AppUtils.INSTANCE.getCallerLocation();
      StringBuilder sb = new StringBuilder();
      sb.append('[');
      sb.append(callerLocation.methodName);
      sb.append('#');
      sb.append(callerLocation.lineNumber);
      sb.append("] ");
      sb.append(message);
      Log.e(callerLocation.className, sb.toString());
      return;
    }
    Intrinsics.checkNotNullParameter(null, "msg");
    throw null;
  }

  public static final void logErrorWithCause(String message, Throwable cause) {
    // Always uses the default logger because the mask is 1.
    logError$default(null, message, cause, 1);
  }

  public static final void logInfo(String message) {
    logInfo$default(null, message, 1);
  }

  /** The short forms callers use: log is logInfo, logException is logError, both with an optional tag. */
  public static final void log(String message) {
    logInfo(message);
  }

  public static final void log(String tag, String message) {
    // Example: tag "net" and message "up" log "[net] up" at info level, and a null tag becomes
    // "null" through string concatenation.
    logInfo("[" + tag + "] " + message);
  }

  public static final void log(Logger logger, String message) {
    logInfo(logger, message);
  }

  public static void log(Logger logger, String message, int mask) {
    logInfo$default(logger, message, mask);
  }

  public static void logException(Logger logger, String message, Throwable cause, int mask) {
    logError$default(logger, message, cause, mask);
  }

  public static final void logWarning(String tag, String message) {
    // Goes only to the Android warning log and bypasses the slf4j loggers.
    Log.w(tag, message);
  }
}
