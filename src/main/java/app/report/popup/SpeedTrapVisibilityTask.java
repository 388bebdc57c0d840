package app.report.popup;

import android.view.View;

import nl.talririx.controllers.activities.report.ReportSpeedTrapActivity;

/**
 * Updates the speed trap view from the activity's current state.
 */
public final class SpeedTrapVisibilityTask
  implements Runnable
{
  public final ReportSpeedTrapActivity activity;
  
  public SpeedTrapVisibilityTask(ReportSpeedTrapActivity paramReportSpeedTrapActivity)
  {
    activity = paramReportSpeedTrapActivity;
  }
  
  @Override
  public final void run()
  {
    ReportSpeedTrapActivity localReportSpeedTrapActivity = activity;
    View localView = localReportSpeedTrapActivity.speedTrapView;
    if (localView != null)
    {
      // VISIBLE only when neither a speed cam nor a speed trap is set; otherwise GONE. A
      // null view is skipped.
      localView.setVisibility(localReportSpeedTrapActivity.welreNix == null && localReportSpeedTrapActivity.speedTrap == null ? View.VISIBLE : View.GONE);
    }
  }
}
