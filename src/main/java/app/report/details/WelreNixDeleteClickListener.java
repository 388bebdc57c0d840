/*
 * Asks for confirmation and then removes the WelreNix report shown in the panel. On click it reads
 * panel.report; anything that is not a WelreNix, including null after hideReport, is ignored. Yes
 * starts a WelreNixRemoveTask on the uploader's own executor, and cancel only dismisses the
 * dialog.
 */
package app.report.details;

import android.content.DialogInterface;
import android.view.View;

import com.vtrafic.app.R;

import h.a.e.welrenix.WelreNixRemoveTask;
import h.a.e.welrenix.WelreNixUploader;
import app.ui.alert.ThemedAlertDialogBuilder;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.WelreNix;

public class WelreNixDeleteClickListener implements View.OnClickListener {
   public final ReportDetailsPanel panel;

   public WelreNixDeleteClickListener(ReportDetailsPanel panel) {
      this.panel = panel;
   }

   public void onClick(View view) {
      ReportDetailsPanel currentPanel = this.panel;
      BaseReport report = currentPanel.report;
      if (report instanceof WelreNix) {
         // Captured at click time, so the confirmed removal targets this report even if the panel
         // shows another one by then.
         final WelreNix welreNix = (WelreNix)report;
         androidx.appcompat.app.AlertDialog.Builder builder = new ThemedAlertDialogBuilder(currentPanel.context, R.style.Theme_Talririx_Dialog);
         String message = this.panel.context.getString(R.string.flitspaalbeheer_flitspaalremoved);
         builder.setMessage(message);
         builder.setPositiveButton(R.string.action_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               // The uploader is read when Yes is pressed.
               WelreNixUploader uploader = WelreNixDeleteClickListener.this.panel.reportPresenter;
               WelreNix cam = welreNix;
               WelreNixRemoveTask task = new WelreNixRemoveTask(uploader, cam);
               task.executeOnExecutor(uploader.executor, new Void[0]);
            }
         });
         builder.setNegativeButton(R.string.action_cancel, null);
         builder.show();
      }
   }
}
