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
  
  public SpeedTrapVisibilityTask(ReportSpeedTrapActivity reportSpeedTrapActivity)
  {
    activity = reportSpeedTrapActivity;
  }
  
  @Override
  public final void run()
  {
    View speedTrapView = activity.speedTrapView;
    if (speedTrapView != null)
    {
      // VISIBLE only when neither a speed cam nor a speed trap is set; otherwise GONE. A
      // null view is skipped.
      speedTrapView.setVisibility(activity.welreNix == null && activity.speedTrap == null ? View.VISIBLE : View.GONE);
    }
  }
}
