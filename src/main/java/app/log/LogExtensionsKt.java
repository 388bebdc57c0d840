/*
 * Provides logging helpers that take a generic receiver, which only has to be non-null and is
 * otherwise unused. logError formats the message with the caller's method and line and writes it
 * to the Android error log, tagged with the caller's class name.
 */
package app.log;

import android.util.Log;

import app.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LogExtensionsKt {
  public static final <R> void logDebug(R receiver, String msg) {
    if (receiver == null) {
      Intrinsics.checkNotNullParameter(null, "$this$logDebug");
      throw null;
    } else if (msg != null) {
      AppUtils.INSTANCE.getCallerLocation();
    } else {
      Intrinsics.checkNotNullParameter(null, "msg");
      throw null;
    }
  }

  public static final <R> void logError(R receiver, String msg) {
    if (receiver == null) {
      Intrinsics.checkNotNullParameter(null, "$this$logError");
      throw null;
    } else if (msg != null) {
      Caller callerLocation = AppUtils.INSTANCE.getCallerLocation();
      StringBuilder sb = new StringBuilder();
      sb.append('[');
      sb.append(callerLocation.methodName);
      sb.append('#');
      sb.append(callerLocation.lineNumber);
      sb.append("] ");
      sb.append(msg);
      Log.e(callerLocation.className, sb.toString());
    } else {
      Intrinsics.checkNotNullParameter(null, "msg");
      throw null;
    }
  }
}
