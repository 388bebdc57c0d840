package app.report.details;

import android.content.Context;

import h.a.e.welrenix.ContextWelreNixUploader;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import org.androidannotations.api.UiThreadExecutor;

/**
 * Variant whose show and hide calls are handed to the UI thread with no delay, under the "" task
 * id.
 */
public final class ReportDetailsOverlay extends ReportDetailsPanel {
   public Context appContext;

   public ReportDetailsOverlay(Context context) {
      this.appContext = context;
      // Speed-cam removals go through an uploader built on the same context the panel uses for
      // strings and dialogs.
      this.reportPresenter = new ContextWelreNixUploader(context);
      this.context = this.appContext;
   }

   // runs on the UI thread
   @Override
   public void showReport(final BaseReport report, final boolean skipAnimation) {
      UiThreadExecutor.runTask("", new Runnable() {
         @Override
         public void run() {
            ReportDetailsOverlay.super.showReport(report, skipAnimation);
         }
      }, 0L);
   }

   // runs on the UI thread
   @Override
   public void hideReport() {
      UiThreadExecutor.runTask("", new Runnable() {
         @Override
         public void run() {
            ReportDetailsOverlay.super.hideReport();
         }
      }, 0L);
   }
}
