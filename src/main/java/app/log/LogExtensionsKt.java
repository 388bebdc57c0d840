package app.log;

import android.util.Log;

import app.utils.AppUtils;

import s0.v.c.k;

/**
 * Receiver-style helpers where the receiver only has to be non-null and never appears in the
 * output.
 */
public final class LogExtensionsKt {
  public static final <R> void logDebug(R receiver, String msg) {
    if (receiver == null) {
      k.a("$this$logDebug");
      throw null;
    } else if (msg != null) {
      AppUtils.INSTANCE.getCallerLocation();
    } else {
      k.a("msg");
      throw null;
    }
  }

  /**
   * Writes "[method#line] msg" to logcat under the caller's class name.
   */
  public static final <R> void logError(R receiver, String msg) {
    if (receiver == null) {
      k.a("$this$logError");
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
      k.a("msg");
      throw null;
    }
  }
}
