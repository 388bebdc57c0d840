/*
 * Binds a CompactReportListItem to one shared compact report row and fades rows in and out for
 * RecyclerView item animations. The constructor inflates the row, looks up its child views once
 * into final fields, hides both title views and the optional sections, and installs a click
 * listener that opens the report details unless the report is a CitsLaneClosed. bind stores the
 * report and configuration, picks the dashboard or normal title view, runs the onBind hook for
 * subclasses and then shows or hides the progress, body and reason sections from the
 * configuration. LocationHandler and the static hideProgress work on a given holder's progress and
 * title views from outside the bind flow.
 */
package app.report.compact.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.eventbus.Subscriptions;

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;

import nl.talririx.controllers.activities.report.ReportDetailsActivity;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.data.configuration.CompactReportConfiguration;
import nl.talririx.models.listitems.reports.CompactReportListItem;
import nl.talririx.views.BaseCompactReportTitleView;
import nl.talririx.views.CompactReportDashboardTitleView;
import nl.talririx.views.CompactReportTitleView;
import nl.talririx.views.CustomArrowProgressBar;
import nl.talririx.views.HmpView;

/**
 * Subclasses add report-specific content by overriding onBind; the add and remove animation
 * methods come from the AnimateViewHolder interface.
 */
public abstract class BaseCompactReportViewHolder extends BaseViewHolder<CompactReportListItem> implements AnimateViewHolder {
    /**
     * This field and the next two are null until the first bind call and are replaced on every
     * bind.
     */
    public BaseReport currentReport;
    public CompactReportConfiguration currentCompactReportConfig;
    public BaseCompactReportTitleView reportTitleView;
    public final LinearLayout reportReasonContainer;
    public final ConstraintLayout reportDetailsTextContainer;
    public final ConstraintLayout reportViewDetailsTextHMPContainer;
    public final LinearLayout reportProgressbarTextContainer;
    public final CompactReportDashboardTitleView reportDashboardTitleView;
    public final CompactReportTitleView reportNormalTitleView;
    public final CustomArrowProgressBar reportViewProgressbar;
    public final NightmodeTextView reportViewProgressbarText;
    public final LinearLayout reportProgressbarContainer;
    public final TextView reportViewReasonText;
    public final NightmodeTextView reportViewDetailsText;
    public final HmpView reportViewDetailsHmpView;
    public final Subscriptions subscriptionManager;

    public BaseCompactReportViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is only
        // used for layout params and the context.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_compact_report, parent, false));
        // Each lookup expects the id to exist in the inflated layout; a missing id leaves a null
        // field that fails later, for example at the visibility calls below.
        reportReasonContainer = (LinearLayout) itemView.findViewById(nl.talririx.R.id.reportViewReasonTextContainer);
        reportDetailsTextContainer = (ConstraintLayout) itemView.findViewById(nl.talririx.R.id.reportViewDetailsTextContainer);
        reportViewDetailsTextHMPContainer = (ConstraintLayout) itemView.findViewById(nl.talririx.R.id.reportViewDetailsTextHMPContainer);
        reportProgressbarTextContainer = (LinearLayout) itemView.findViewById(nl.talririx.R.id.reportViewProgressbarTextContainer);
        reportDashboardTitleView = (CompactReportDashboardTitleView) itemView.findViewById(nl.talririx.R.id.reportDashboardTitleView);
        reportNormalTitleView = (CompactReportTitleView) itemView.findViewById(nl.talririx.R.id.reportTitleView);
        reportViewProgressbar = (CustomArrowProgressBar) itemView.findViewById(nl.talririx.R.id.reportViewProgressbar);
        reportViewProgressbarText = (NightmodeTextView) itemView.findViewById(nl.talririx.R.id.reportViewProgressbarText);
        reportProgressbarContainer = (LinearLayout) itemView.findViewById(nl.talririx.R.id.progressBarContainer);
        reportViewReasonText = (TextView) itemView.findViewById(nl.talririx.R.id.reportViewReasonText);
        reportViewDetailsText = (NightmodeTextView) itemView.findViewById(nl.talririx.R.id.reportViewDetailsText);
        reportViewDetailsHmpView = (HmpView) itemView.findViewById(nl.talririx.R.id.reportViewDetailsHmpView);
        subscriptionManager = new Subscriptions();
        // Both title views start hidden so that only the one chosen in bind is made visible.
        initTitleView(reportNormalTitleView);
        initTitleView(reportDashboardTitleView);
        reportProgressbarContainer.setVisibility(View.GONE);
        reportReasonContainer.setVisibility(View.GONE);
        reportDetailsTextContainer.setVisibility(View.GONE);
        // The listener is set once but reads the report at click time, so after recycling it
        // follows whatever report the holder is currently bound to.
        itemView.setOnClickListener(view -> {
            if (getCurrentReport() instanceof CitsLaneClosed) {
                return;
            }
            ReportDetailsActivity.start(getContext(), getCurrentReport());
        });
    }

    @Override
    public void bind(CompactReportListItem listItem) {
        currentReport = listItem.getReport();
        currentCompactReportConfig = listItem.getConfig();
        // A flipped title view maps to the dashboard variant; any other item uses the normal title
        // view.
        reportTitleView = listItem.getHasFlippedTitleView() ? reportDashboardTitleView : reportNormalTitleView;
        reportTitleView.configureView(currentCompactReportConfig, currentReport, listItem.getAlwaysShowDistance());
        reportTitleView.setVisibility(View.VISIBLE);
        // onBind runs after the report, configuration and title view are set, so subclasses can
        // read them; the container visibility applied below comes afterwards and wins for the
        // containers it touches.
        onBind();

        CompactReportConfiguration config = currentCompactReportConfig;
        // Each branch sets every container explicitly, because a recycled holder keeps the
        // visibility left by its previous item.
        if (config.getHasActiveProgress()) {
            reportProgressbarContainer.setVisibility(View.VISIBLE);
            reportProgressbarTextContainer.setVisibility(config.getHasProgressText() ? View.VISIBLE : View.GONE);
        } else {
            reportProgressbarContainer.setVisibility(View.GONE);
            reportProgressbarTextContainer.setVisibility(View.GONE);
        }
        if (config.getHasBody()) {
            reportDetailsTextContainer.setVisibility(View.VISIBLE);
            reportViewDetailsTextHMPContainer.setVisibility(config.getHasHmpInBody() ? View.VISIBLE : View.GONE);
            // A two-line body turns single-line mode off and caps it at two lines; otherwise it is
            // forced back to one line.
            if (config.getHasTwoLines()) {
                reportViewDetailsText.setSingleLine(false);
                reportViewDetailsText.setMaxLines(2);
            } else {
                reportViewDetailsText.setSingleLine(true);
            }
        } else {
            reportDetailsTextContainer.setVisibility(View.GONE);
            reportViewDetailsTextHMPContainer.setVisibility(View.GONE);
            // Single-line mode is reset even when the body is hidden, so the next item starts from
            // a known state.
            reportViewDetailsText.setSingleLine(true);
        }
        reportReasonContainer.setVisibility(config.getHasReason() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void animateRemoveImpl(RecyclerView.ViewHolder holder, android.animation.Animator.AnimatorListener listener) {
        if (holder.getAdapterPosition() != 0) {
            // Animates the item view over 300 ms
            android.view.ViewPropertyAnimator animator = itemView.animate();
            // Fades the row to fully transparent over 300 ms; the listener is handed to the
            // animator so it is told when the fade ends.
            animator.alpha(0.0F);
            animator.setDuration(300L);
            animator.setListener(listener);
            animator.start();
        }
    }

    public final CompactReportConfiguration getCurrentCompactReportConfig() {
        return currentCompactReportConfig;
    }

    public final BaseReport getCurrentReport() {
        return currentReport;
    }

    /**
     * Null until the holder has been bound at least once.
     */
    public final BaseCompactReportTitleView getReportTitleView() {
        return reportTitleView;
    }

    /**
     * The distance text view may be absent, so it is null-checked, while the icon view and the
     * road and HMP container are used directly and must be provided by every title view.
     */
    public final void initTitleView(BaseCompactReportTitleView titleView) {
        TextView distanceView = titleView.getReportTitleDistanceTextView();
        if (distanceView != null) {
            distanceView.setVisibility(View.GONE);
        }
        titleView.getReportTitleIconView().setVisibility(View.GONE);
        titleView.getReportTitleRoadAndHmpContainer().setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
    }

    @Override
    public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        // Starting at alpha 0 lets animateAddImpl fade the row from transparent to opaque.
        itemView.setAlpha(0.0F);
    }

    @Override
    public void animateAddImpl(RecyclerView.ViewHolder holder, android.animation.Animator.AnimatorListener listener) {
        // Animates the item view over 300 ms
        android.view.ViewPropertyAnimator animator = itemView.animate();
        animator.alpha(1.0F);
        animator.setDuration(300L);
        animator.setListener(listener);
        animator.start();
    }

    /**
     * No setup is needed before a removal, since the fade starts from the row's current alpha.
     */
    @Override
    public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {
    }

    /**
     * Empty by default; called from bind once per binding.
     */
    public void onBind() {
    }

    /** Computes the progress along the shown average-speed check for each location (ReportLoadingCallback). */
    public static final class LocationHandler implements rx.functions.Action1<android.location.Location> {
        /**
         * The holder whose progress is updated for each received location.
         */
        public final BaseCompactReportViewHolder holder;

        public LocationHandler(BaseCompactReportViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void call(android.location.Location location) {
            // Each location starts a new doAsync task that runs ReportLoadingCallback off the
            // calling thread with the holder as receiver and no exception handler.
            org.jetbrains.anko.AsyncKt.doAsync(holder, null, new ReportLoadingCallback(this, location));
        }
    }

    /** Hides the progress and shows the details text again, with the distance kept up to date. */
    public static void hideProgress(BaseCompactReportViewHolder holder) {
        // Callers must pass a bound holder, because getReportTitleView is dereferenced below and
        // is null before the first bind.
        holder.reportViewProgressbar.setVisibility(View.GONE);
        holder.reportViewProgressbarText.setVisibility(View.GONE);
        holder.reportViewDetailsText.setVisibility(View.VISIBLE);
        nl.talririx.views.DistanceTextView distanceView = holder.getReportTitleView().getReportTitleDistanceTextView();
        if (distanceView != null) {
            distanceView.enableUpdates(true);
        }
    }
}
