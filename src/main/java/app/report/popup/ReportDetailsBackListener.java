/*
 * Click listener that finishes the stored report details activity on any tap, so the button closes
 * that screen the same way finishing it from code would.
 */
package app.report.popup;

import android.view.View;

import nl.talririx.controllers.activities.report.ReportDetailsActivity;

/**
 * Closes the report details activity when clicked
 */
public final class ReportDetailsBackListener
  implements View.OnClickListener
{
  public final ReportDetailsActivity activity;
  
  public ReportDetailsBackListener(ReportDetailsActivity reportDetailsActivity)
  {
    activity = reportDetailsActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    activity.finish();
  }
}
