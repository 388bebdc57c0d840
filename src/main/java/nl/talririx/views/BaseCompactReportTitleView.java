/*
 * Base class for compact report headers. A subclass supplies its layout resource and its title,
 * icon, hectometre, road and container views. configureView shows or hides each view according to
 * a CompactReportConfiguration and fills it from a BaseReport. Views a subclass lacks come back
 * null from the non-abstract getters, and those views are skipped.
 */
package nl.talririx.views;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.SpeedTrapHmp;
import nl.talririx.fmcore.views.RoadView;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.data.configuration.CompactReportConfiguration;

abstract public class BaseCompactReportTitleView extends NightmodeConstraintLayout
{
    /**
     * When a flag is false, configureView leaves the matching content untouched. The title, icon
     * and distance views are still made visible, but for the road view its visibility is then not
     * changed at all.
     */
    public boolean shouldUpdateTitleText = true;
    public boolean shouldUpdateIcon      = true;
    public boolean shouldUpdateDistance  = true;
    public boolean shouldUpdateRoadText  = true;

    public BaseCompactReportTitleView(Context context, AttributeSet attrs, int layoutRes)
    {
        super(context, attrs);

        // Inflates layoutRes with this view as parent, so the child views exist once the subclass
        // constructor continues.
        inflate(context, layoutRes, this);
    }

    public abstract NightmodeTextView getReportTitleTextView();

    public abstract CircleBackgroundImageView getReportTitleIconView();

    /**
     * Optional view: the default null makes configureView skip all distance handling.
     */
    public DistanceTextView getReportTitleDistanceTextView() {
        return null;
    }

    public abstract HmpView getReportTitleHmpViewTextView();

    public abstract RoadView getReportTitleRoadViewTextView();
    
    public FrameLayout getReportTitleIconLayout() {
        return null;
    }
    
    public NightmodeTextView getReportTitleMaxSpeedView() {
        return null;
    }
    
    public abstract LinearLayout getReportTitleRoadAndHmpContainer();

    /**
     * Every abstract getter is dereferenced without a null check, so those views must exist before
     * this runs. shouldShowDistanceTextWhenShown is copied to the distance view's forceShowTextNow
     * at the end, whatever the config says.
     */
    public final void configureView(CompactReportConfiguration config, BaseReport report, boolean shouldShowDistanceTextWhenShown) {

        if (config.getHasTitle()) {
            NightmodeTextView reportTitleTextView = getReportTitleTextView();
            reportTitleTextView.setVisibility(View.VISIBLE);
            if (shouldUpdateTitleText) {
                Context context = reportTitleTextView.getContext();
                reportTitleTextView.setText(report.reportTitleText(context));
            }
        } else {
            getReportTitleTextView().setVisibility(View.GONE);
        }

        if (config.getHasIcon()) {
            // The icon layout is optional, but the icon view itself must exist.
            FrameLayout reportTitleIconLayout = getReportTitleIconLayout();
            if (reportTitleIconLayout != null) {
                reportTitleIconLayout.setVisibility(View.VISIBLE);
            }
            CircleBackgroundImageView reportTitleIconView = getReportTitleIconView();
            reportTitleIconView.setVisibility(View.VISIBLE);
            if (shouldUpdateIcon) {
                reportTitleIconView.setImageResource(report.getLargeIcon());
            }
        } else {
            FrameLayout reportTitleIconLayout = getReportTitleIconLayout();
            if (reportTitleIconLayout != null) {
                reportTitleIconLayout.setVisibility(View.GONE);
            }
            getReportTitleIconView().setVisibility(View.GONE);
        }

        if (config.getHasDistanceInTitle()) {
            DistanceTextView reportTitleDistanceTextView = getReportTitleDistanceTextView();
            if (reportTitleDistanceTextView != null) {
                reportTitleDistanceTextView.setVisibility(View.VISIBLE);
                if (shouldUpdateDistance) {
                    reportTitleDistanceTextView.setDistanceLocation(report.getLocation());
                }
            }
        } else {
            TextView reportTitleDistanceTextView = getReportTitleDistanceTextView();
            if (reportTitleDistanceTextView != null) {
                reportTitleDistanceTextView.setVisibility(View.GONE);
            }
            // Hiding the distance also passes it a null location.
            DistanceTextView reportTitleTextView = getReportTitleDistanceTextView();
            if (reportTitleTextView != null) {
                reportTitleTextView.setDistanceLocation((Location) null);
            }
        }

        if (config.getHasHmpInTitle()) {
            HmpView reportTitleHmpViewView = getReportTitleHmpViewTextView();
            reportTitleHmpViewView.setVisibility(View.VISIBLE);
            // Only a SpeedTrapHmp report supplies a hectometre. Any other report gets empty text,
            // which hides the view just below.
            String hectoText = report instanceof SpeedTrapHmp ? String.valueOf(report.speedTrapHmp().getHectometer()) : "";
            reportTitleHmpViewView.setText(hectoText);
            CharSequence text = reportTitleHmpViewView.getText();
            if (text.length() == 0) {
                reportTitleHmpViewView.setVisibility(View.GONE);
            }
        } else {
            getReportTitleHmpViewTextView().setVisibility(View.GONE);
        }
        
        if (config.getHasRoadInTitle()) {
            RoadView roadView = getReportTitleRoadViewTextView();
            // The country is set and the view invalidated before the text, so the next draw sees
            // the new country.
            if (shouldUpdateRoadText) {
                roadView.setVisibility(View.VISIBLE);
                roadView.currentCountry = report.getCountry();
                roadView.invalidate();
                roadView.setText(report.getSmallRoad());
            }
        } else {
            getReportTitleRoadViewTextView().setVisibility(View.GONE);
        }

        // Reads the current text of both views whatever the config said. The container stays
        // visible if either view holds text, e.g. an empty hectometre with road "A2" keeps it
        // shown; only when both are empty is it hidden.
        CharSequence hmpText = getReportTitleHmpViewTextView().getText();
        if (hmpText.length() == 0) {
            CharSequence roadText = getReportTitleRoadViewTextView().getText();
            if (roadText.length() == 0) {
                getReportTitleRoadAndHmpContainer().setVisibility(View.GONE);
            } else {
                getReportTitleRoadAndHmpContainer().setVisibility(View.VISIBLE);
            }
        } else {
            getReportTitleRoadAndHmpContainer().setVisibility(View.VISIBLE);
        }
        
        DistanceTextView reportTitleDistanceTextView = getReportTitleDistanceTextView();
        if (reportTitleDistanceTextView != null) {
            reportTitleDistanceTextView.forceShowTextNow = shouldShowDistanceTextWhenShown;
        }
    }
}
