/*
 * Kotlin no-argument function object that, each time it is invoked, tells the stored maximum speed
 * report activity to send its maximum speed and returns Unit.
 */
package app.report.popup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.activities.report.ReportMaximumSpeedActivity;

public final class ReportMaximumSpeedAction
  extends Lambda<Unit>
  implements Function0<Unit>
{
  public final ReportMaximumSpeedActivity activity;
  
  public ReportMaximumSpeedAction(ReportMaximumSpeedActivity reportMaximumSpeedActivity)
  {
    // The arity passed to Lambda is zero to match Function0.
    super(0);
    activity = reportMaximumSpeedActivity;
  }
  
  @Override
  public Unit invoke()
  {
    activity.sendMaxSpeed();
    return Unit.INSTANCE;
  }
}
