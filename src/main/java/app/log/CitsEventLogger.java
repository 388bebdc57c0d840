/*
 * Builds one info-level log line that describes a CITS traffic light and writes it through the
 * default logger. It works as a one-argument function that runs with an Anko async context. The
 * three constructor values are captured once and read only inside invoke, and the receiver is
 * checked for null but otherwise unused.
 */
package app.log;

import android.content.Context;

import app.model.enums.SyncOperation;

import landeto.cits.sdk.core.model.response.generalObjects.SignaledLane;

import nl.talririx.fmcore.models.data.cits.CitsTrafficLight;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;

public final class CitsEventLogger extends Lambda<Unit> implements kotlin.jvm.functions.Function1<AnkoAsyncContext<Context>, Unit> {
  public final CitsTrafficLight light;
  public final SyncOperation source;
  public final boolean vriView;

  public CitsEventLogger(boolean vriView, SyncOperation source, CitsTrafficLight light) {
    super(1);
    this.vriView = vriView;
    this.source = source;
    this.light = light;
  }

  @Override // kotlin.jvm.functions.Function1
  public Unit invoke(AnkoAsyncContext<Context> receiver) {
    if (receiver == null) {
      Intrinsics.checkNotNullParameter(null, "$receiver");
      throw null;
    }
    StringBuilder sb = new StringBuilder();
    // The vriView flag picks the prefix, which gives for example "[CITS] [X-EVENT] VRI: id: ..."
    // when it is false, where X is the text form of source.
    sb.append(this.vriView ? "[VRI-VIEW]" : "[CITS]");
    sb.append(" [");
    sb.append(this.source);
    sb.append("-EVENT] VRI: ");
    sb.append("id: ");
    sb.append(this.light.getId());
    sb.append(" status: ");
    SignaledLane.Status status = this.light.getStatus();
    // Fails here if the light has no status, before anything is logged.
    Intrinsics.checkExpressionValueIsNotNull(status, "vri.status");
    sb.append(status.getValue());
    sb.append(" start time: ");
    sb.append(this.light.getStart());
    sb.append(" end time: ");
    sb.append(this.light.getEnd());
    sb.append(" type: ");
    sb.append(this.light.getType());
    // Mask 1 makes logInfo$default use the default logger, so the null argument is ignored.
    LogUtil.logInfo$default(null, sb.toString(), 1);
    return Unit.INSTANCE;
  }
}
