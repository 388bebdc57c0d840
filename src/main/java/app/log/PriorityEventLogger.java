/*
 * Logs a one-line description of a traffic light controller priority event at info level through
 * the default logger. It works as a one-argument function run with an Anko async context, whose
 * receiver is only checked for null.
 */
package app.log;

import android.content.Context;

import app.model.enums.SyncOperation;

import landeto.cits.sdk.core.model.response.TLCPriority;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;

public final class PriorityEventLogger extends Lambda<Unit> implements kotlin.jvm.functions.Function1<AnkoAsyncContext<Context>, Unit> {
  public final TLCPriority priority;
  public final SyncOperation source;
  public final boolean vriView;

  public PriorityEventLogger(boolean vriView, SyncOperation source, TLCPriority priority) {
    super(1);
    this.vriView = vriView;
    this.source = source;
    this.priority = priority;
  }

  @Override // kotlin.jvm.functions.Function1
  public Unit invoke(AnkoAsyncContext<Context> receiver) {
    if (receiver == null) {
      Intrinsics.checkNotNullParameter(null, "$receiver");
      throw null;
    }
    StringBuilder sb = new StringBuilder();
    // Example output: "[CITS] [X-EVENT] TLCPriority: [id 7] [tlc T]" when vriView is false, where
    // X, 7 and T are the text forms of source, eventID and tlc.
    sb.append(this.vriView ? "[VRI-VIEW]" : "[CITS]");
    sb.append(" [");
    sb.append(this.source);
    sb.append("-EVENT] TLCPriority: [id ");
    sb.append(this.priority.eventID);
    sb.append("] [tlc ");
    sb.append(this.priority.tlc);
    sb.append(']');
    LogUtil.logInfo$default(null, sb.toString(), 1);
    return Unit.INSTANCE;
  }
}
