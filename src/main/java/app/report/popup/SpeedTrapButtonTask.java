/*
 * Runnable that applies a chosen visibility and click listener to the speed trap button of the
 * given activity. The button field is read again before each step, and each step is skipped when
 * it is null.
 */
package app.report.popup;

import android.view.View;
import android.widget.ImageButton;

import nl.talririx.controllers.activities.report.ReportSpeedTrapActivity;

public final class SpeedTrapButtonTask
  implements Runnable
{
  public final ReportSpeedTrapActivity activity;
  public final boolean visible;
  public final View.OnClickListener listener;
  
  public SpeedTrapButtonTask(ReportSpeedTrapActivity reportSpeedTrapActivity, boolean isVisible, View.OnClickListener onClickListener)
  {
    activity = reportSpeedTrapActivity;
    visible = isVisible;
    listener = onClickListener;
  }
  
  @Override
  public final void run()
  {
    ImageButton speedTrapButton = activity.speedTrapButton;
    if (speedTrapButton != null)
    {
      // Hidden uses GONE rather than INVISIBLE, so the button also gives up its layout space.
      speedTrapButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    ImageButton localImageButton = activity.speedTrapButton;
    if (localImageButton != null)
    {
      localImageButton.setOnClickListener(listener);
    }
  }
}
