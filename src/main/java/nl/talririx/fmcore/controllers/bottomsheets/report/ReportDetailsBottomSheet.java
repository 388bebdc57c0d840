/*
 * Shows one report in a bottom sheet. init picks a holder class from the report's kind and binds
 * it with a share click handler. It then adds the holder's view to the sheet's root and, once that
 * view is laid out, passes its height on through HeightCallback. Sharing sends the app hashtag
 * joined to the report's shareable text through the system chooser. A null report closes the sheet
 * at once.
 */
package nl.talririx.fmcore.controllers.bottomsheets.report;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import app.report.holders.ElneTroHolder;
import app.report.holders.IncidentHolder;
import app.report.holders.PoliceHotspotViewHolder;
import app.report.holders.ReportHolder;
import app.report.holders.WelreNixHolder;
import app.report.holders.SpeedTrapHolder;
import app.report.holders.TrafficJamHolder;
import app.cits.ViewAnimationsKt;
import app.utils.AppUtils;

import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.fmcore.controllers.bottomsheets.base.BaseReportDetailsBottomSheet;
import nl.talririx.fmcore.data.model.reports.BaseReport;

public final class ReportDetailsBottomSheet extends BaseReportDetailsBottomSheet {

    /**
     * Sharing runs only when the context is a BaseActivity, otherwise the tap does nothing and no
     * event is logged. The text takes the form hashtag + " - " + message, both built from the
     * locale-adjusted context.
     */
    private final void shareReport(Context context, final BaseReport baseReport) {
        if (context instanceof BaseActivity) {
            AppUtils.logFlurryEventNoParams("Detail - Delen");
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", AppUtils.getLocaleContext(context).getString(R.string.app_hashtag) + " - " + baseReport.getShareableMessage(AppUtils.getLocaleContext(context)));
            startActivity(Intent.createChooser(intent, AppUtils.getLocaleContext(context).getString(R.string.share_report)));
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.bottom_sheet_details;
    }

    /**
     * No extra work on creation beyond what the base sheet does.
     */
    @Override
    public void onCreateHook() {
    }

    @Override
    public void init(View view) {
        // The root view must be a ViewGroup, since the holder's view is added to it below and the
        // cast fails otherwise.
        ViewGroup viewGroup = (ViewGroup) view;
        // A final local is kept so the share listener keeps this report even if the field changes
        // later.
        final BaseReport baseReport = report;
        // With no report there is nothing to show, so the sheet closes. Allowing state loss lets
        // this run even after the host state was saved.
        if (baseReport == null) {
            dismissAllowingStateLoss();
            return;
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = view.getContext();
                shareReport(context, baseReport);
            }
        };
        // The checks run in order and the first match wins, so a report that answers true to
        // several kinds is shown by the earliest holder. If none match, reportHolder stays null
        // and nothing is added to the sheet.
        ReportHolder reportHolder = null;
        if (baseReport.isElneTro()) {
            reportHolder = new ElneTroHolder(viewGroup);
            reportHolder.bind(baseReport.elneTro(), onClickListener);
        } else if (baseReport.isPoliceHotspot()) {
            reportHolder = new PoliceHotspotViewHolder(viewGroup);
            reportHolder.bind(baseReport.policeHotspot(), onClickListener);
        } else if (baseReport.isIncident()) {
            reportHolder = new IncidentHolder(viewGroup);
            reportHolder.bind(baseReport.incident(), onClickListener);
        } else if (baseReport.isWelreNix()) {
            reportHolder = new WelreNixHolder(viewGroup);
            reportHolder.bind(baseReport.welreNix(), onClickListener);
        } else if (baseReport.isSpeedTrap()) {
            reportHolder = new SpeedTrapHolder(viewGroup);
            reportHolder.bind(baseReport.speedTrap(), onClickListener);
        } else if (baseReport.isTrafficJam()) {
            reportHolder = new TrafficJamHolder(viewGroup);
            reportHolder.bind(baseReport.trafficJam(), onClickListener);
        }
        if (reportHolder != null) {
            reportHolder.closeButton.setVisibility(View.VISIBLE);
            // Close uses the same state-loss-tolerant dismiss as the missing-report case.
            View.OnClickListener closeClickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ReportDetailsBottomSheet.this.dismissAllowingStateLoss();
                }
            };
            View closeButton = reportHolder.closeButton;
            if (closeButton != null) {
                closeButton.setOnClickListener(closeClickListener);
            }
            // Android's addView requires the item view to have no parent yet.
            viewGroup.addView(reportHolder.itemView);
            View itemView = reportHolder.itemView;

            // Pass the holder's measured height on once it has been laid out
            ViewAnimationsKt.onGlobalLayout(itemView, new HeightCallback(reportHolder, this, viewGroup));
        }
    }

    /**
     * Tells the base sheet not to dim the screen behind it.
     */
    @Override
    public boolean shouldDimScreen() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
