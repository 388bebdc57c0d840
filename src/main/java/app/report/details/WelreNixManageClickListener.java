/*
 * Opens WelrenixManagementActivity_ for the WelreNix report shown in the panel; other reports, or
 * none, are ignored.
 */
package app.report.details;

import android.content.Intent;
import android.view.View;

import nl.talririx.controllers.activities.speedcammanagement.WelrenixManagementActivity_;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.WelreNix;

public class WelreNixManageClickListener implements View.OnClickListener {
   public final ReportDetailsPanel panel;

   public WelreNixManageClickListener(ReportDetailsPanel panel) {
      this.panel = panel;
   }

   public void onClick(View view) {
      BaseReport report = this.panel.report;
      if (report instanceof WelreNix) {
         WelreNix welreNix = (WelreNix)report;
         Intent intent = new Intent(this.panel.context, WelrenixManagementActivity_.class);
         // The report goes into the intent under the key "Flitspaal", which the receiving activity
         // must read with the same key.
         intent.putExtra("Flitspaal", welreNix);
         this.panel.context.startActivity(intent);
      }
   }
}
