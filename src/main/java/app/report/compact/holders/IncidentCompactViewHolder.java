package app.report.compact.holders;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.location.LocationBusHub;
import app.eventbus.Subscriptions;
import app.utils.AppUtils;

import kotlin.Metadata;

import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.views.RoadView;
import nl.talririx.views.BaseCompactReportTitleView;
import nl.talririx.views.CustomArrowProgressBar;
import nl.talririx.views.DistanceTextView;

@Metadata(d1 = {"\u0000&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u00012\u00020\u0002B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\b\u0010\b\u001a\u00020\tH\u0014J\u0010\u0010\n\u001a\u00020\t2\u0006\u0010\u000b\u001a\u00020\fH\u0016J\u0010\u0010\r\u001a\u00020\t2\u0006\u0010\u000b\u001a\u00020\fH\u0016J\b\u0010\u000e\u001a\u00020\tH\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0096\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\u000f"}, d2 = {"Lnl/talririx/controllers/viewholders/reports/IncidentCompactReportViewHolder;", "Lnl/talririx/controllers/viewholders/reports/BaseCompactReportViewHolder;", "Landroid/view/View$OnAttachStateChangeListener;", "parent", "Landroid/view/ViewGroup;", "(Landroid/view/ViewGroup;)V", "getParent", "()Landroid/view/ViewGroup;", "onBind", "", "onViewAttachedToWindow", "v", "Landroid/view/View;", "onViewDetachedFromWindow", "setDefault", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class IncidentCompactViewHolder extends BaseCompactReportViewHolder implements View.OnAttachStateChangeListener {
    public IncidentCompactViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        this.itemView.addOnAttachStateChangeListener(this);
    }

    public static final Context accessContext(IncidentCompactViewHolder incidentCompactViewHolder) {
        return incidentCompactViewHolder.getContext();
    }

    public static final void resetProgressViews(IncidentCompactViewHolder incidentCompactViewHolder) {
        CustomArrowProgressBar customArrowProgressBar = incidentCompactViewHolder.reportViewProgressbar;
        customArrowProgressBar.setVisibility(View.GONE);
        customArrowProgressBar.setProgress(0.0f);
        DistanceTextView reportTitleDistanceTextView = incidentCompactViewHolder.getReportTitleView().getReportTitleDistanceTextView();
        if (reportTitleDistanceTextView != null) {
            reportTitleDistanceTextView.enableUpdates(true);
        }
        incidentCompactViewHolder.reportViewProgressbarText.setVisibility(View.GONE);
        incidentCompactViewHolder.reportViewDetailsText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        this.reportViewProgressbar.setVisibility(View.GONE);
        Subscriptions subscriptions = this.subscriptionManager;
        rx.Subscription subscription = LocationBusHub.getBus250M().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object value) {
                Location location = (Location) value;
                org.jetbrains.anko.AsyncKt.doAsync(IncidentCompactViewHolder.this,  null,  new IncidentLocationHandler(IncidentCompactViewHolder.this, location));
            }
        });
        subscriptions.subscriptions.add(subscription);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        this.subscriptionManager.unsubscribeAll();
    }

    @Override
    public void onBind() {
        BaseCompactReportTitleView reportTitleView = getReportTitleView();
        reportTitleView.shouldUpdateRoadText = false;
        RoadView reportTitleRoadViewTextView = reportTitleView.getReportTitleRoadViewTextView();
        reportTitleRoadViewTextView.currentCountry = getCurrentReport().getCountry();
        reportTitleRoadViewTextView.invalidate();
        reportTitleView.getReportTitleRoadViewTextView().setText(AppUtils.isValidPlate(getCurrentReport().incident().getSmallRoad()) ? getCurrentReport().incident().getSmallRoad() : "");
        TextView reportTitleRoadViewTextView2 = reportTitleView.getReportTitleRoadViewTextView();
        CharSequence text = reportTitleView.getReportTitleRoadViewTextView().getText();
        reportTitleRoadViewTextView2.setVisibility(text.length() > 0 && getCurrentCompactReportConfig().getHasRoadInTitle() ? View.VISIBLE : View.GONE);
        LinearLayout reportTitleRoadAndHmpContainer = reportTitleView.getReportTitleRoadAndHmpContainer();
        CharSequence text2 = reportTitleView.getReportTitleRoadViewTextView().getText();
        reportTitleRoadAndHmpContainer.setVisibility(text2.length() > 0 && getCurrentCompactReportConfig().getHasRoadInTitle() ? View.VISIBLE : View.GONE);
        CharSequence reason = getCurrentReport().incident().getReason(getContext());
        if (reason.length() > 0) {
            TextView textView = this.reportViewReasonText;
            textView.setText(reason);
            textView.setVisibility(View.VISIBLE);
        } else {
            this.reportViewReasonText.setVisibility(View.GONE);
        }
        TextView detailsTextView = this.reportViewDetailsText;
        CharSequence titleRoadText = getReportTitleView().getReportTitleRoadViewTextView().getText();
        String directionText;
        if (titleRoadText.length() > 0) {
            directionText = getCurrentReport().incident().getDirectionText();
        } else {
            Incident incident = getCurrentReport().incident();
            Context context = detailsTextView.getContext();
            directionText = incident.getDescription(context);
        }
        detailsTextView.setText(directionText);
        detailsTextView.setVisibility(View.VISIBLE);
    }

    public static final String accessFormatString(IncidentCompactViewHolder incidentCompactViewHolder, int resId, Object... formatArgs) {
        return incidentCompactViewHolder.formatString(resId, formatArgs);
    }
}
