package app.report.popup;

import android.view.View;
import android.widget.ImageButton;

import nl.talririx.controllers.activities.report.ReportSpeedTrapActivity;

/**
 * Applies visibility and a click listener to the speed trap button.
 */
public final class SpeedTrapButtonTask
  implements Runnable
{
  public final ReportSpeedTrapActivity activity;
  public final boolean visible;
  public final View.OnClickListener listener;
  
  public SpeedTrapButtonTask(ReportSpeedTrapActivity paramReportSpeedTrapActivity, boolean paramBoolean, View.OnClickListener paramOnClickListener)
  {
    activity = paramReportSpeedTrapActivity;
    visible = paramBoolean;
    listener = paramOnClickListener;
  }
  
  @Override
  public final void run()
  {
    ImageButton localObject = activity.speedTrapButton;
    if (localObject != null)
    {
      localObject.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    ImageButton localImageButton = activity.speedTrapButton;
    if (localImageButton != null)
    {
      // The listener is set even when the button is hidden; a null button is skipped at both
      // steps.
      localImageButton.setOnClickListener(listener);
    }
  }
}
