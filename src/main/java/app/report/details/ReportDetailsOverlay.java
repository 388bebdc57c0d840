/*
 * Binds the details panel to the views of its host screen and moves its show and hide calls onto
 * the UI thread. The constructor sets both context fields and a ContextWelreNixUploader as
 * reportPresenter, then registers for view callbacks. onViewChanged then looks up every panel view
 * by id. Showing or hiding calls the base class logic inside a task handed to UiThreadExecutor, so
 * callers on other threads can use them.
 */
package app.report.details;

import android.content.Context;

import h.a.e.welrenix.ContextWelreNixUploader;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.vtrafic.app.R;

public final class ReportDetailsOverlay extends ReportDetailsPanel implements OnViewChangedListener {
   public Context appContext;

   public ReportDetailsOverlay(Context context) {
      // appContext and the inherited context hold the same object; the base class and its
      // listeners use context for strings, dialogs and activity starts.
      this.appContext = context;
      // The delete listener later runs its remove task on this presenter's executor.
      this.reportPresenter = new ContextWelreNixUploader(context);
      this.context = this.appContext;
      // Its views are bound with those of the screen that makes it (the notifier that screen has set).
      OnViewChangedNotifier.registerOnViewChangedListener(this);
   }

   @Override
   public void onViewChanged(HasViews finder) {
      // Every view the base class uses is looked up here, so showReport must not run before this
      // callback has fired; an id missing from the layout leaves its field null.
      this.mainPanel = finder.internalFindViewById(R.id.reportDetailsMainPanel);
      this.extraPanel = finder.internalFindViewById(R.id.reportDetailsExtraPanel);
      this.titleView = finder.internalFindViewById(R.id.reportDetailsTitle);
      this.subtitleView = finder.internalFindViewById(R.id.reportDetailsSubtitle);
      this.causeView = finder.internalFindViewById(R.id.reportDetailsCause);
      this.roadInfoView = finder.internalFindViewById(R.id.reportDetailsRoad);
      this.hectometerView = finder.internalFindViewById(R.id.reportDetailsHectometer);
      this.trafficSignView = finder.internalFindViewById(R.id.reportDetailsTrafficSign);
      this.singleSpeedView = finder.internalFindViewById(R.id.reportDetailsSingleSpeed);
      this.maxSpeedView = finder.internalFindViewById(R.id.reportDetailsMaxSpeed);
      this.splitSpeedView = finder.internalFindViewById(R.id.reportDetailsSplitSpeed);
      this.dayMaxSpeedView = finder.internalFindViewById(R.id.reportDetailsDayMaxSpeed);
      this.nightMaxSpeedView = finder.internalFindViewById(R.id.reportDetailsNightMaxSpeed);
      this.defaultInfoView = finder.internalFindViewById(R.id.reportDetailsDefaultInfo);
      this.periodLabelView = finder.internalFindViewById(R.id.reportDetailsPeriodLabel);
      this.startTimeView = finder.internalFindViewById(R.id.reportDetailsStartTime);
      this.periodView = finder.internalFindViewById(R.id.reportDetailsPeriod);
      this.sourceLabelView = finder.internalFindViewById(R.id.reportDetailsSourceLabel);
      this.sourceView = finder.internalFindViewById(R.id.reportDetailsSource);
      this.updatesLabelView = finder.internalFindViewById(R.id.reportDetailsUpdatesLabel);
      this.updatesCountView = finder.internalFindViewById(R.id.reportDetailsUpdatesCount);
      this.correctionButton = finder.internalFindViewById(R.id.reportDetailsCorrection);
      this.welreNixActionsView = finder.internalFindViewById(R.id.reportDetailsWelreNixActions);
      this.manageButton = finder.internalFindViewById(R.id.reportDetailsManage);
      this.deleteButton = finder.internalFindViewById(R.id.reportDetailsDelete);
   }

   // runs on the UI thread
   @Override
   public void showReport(final BaseReport report, final boolean skipAnimation) {
      // Handed over with an empty id and zero delay; the base showReport then sets fields and
      // starts animators on the UI thread.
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
      // Deferred the same way as showReport; the base method clears report once it runs.
      UiThreadExecutor.runTask("", new Runnable() {
         @Override
         public void run() {
            ReportDetailsOverlay.super.hideReport();
         }
      }, 0L);
   }
}
