/*
 * Binds a speed trap report into a list row. The views are looked up once in the constructor, and
 * bindItem rewrites or hides each of them for every report. It sets the title from the report type
 * and the road badge from country and road. It shows a hectometer marker, subtitle, description
 * and update count only when the data for each is present.
 */
package app.trajectory.speedtrap;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.report.compact.holders.BaseReportViewHolder;

import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.views.RoadView;
import nl.talririx.models.listitems.reports.BaseReportListItem;
import nl.talririx.models.listitems.reports.speedtrap.SpeedTrapReportsListItem;
import nl.talririx.views.HmpView;

public class SpeedTrapViewHolder extends BaseReportViewHolder {

    public final RoadView roadView;
    public final TextView titleView;
    public final HmpView hmpView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final View updatesContainer;
    public final TextView updatesCountView;

    public SpeedTrapViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_item_reports_speedtrap);

        roadView = (RoadView) findViewById(R.id.roadView);
        titleView = (TextView) findViewById(R.id.reportTitle);
        hmpView = (HmpView) findViewById(R.id.hmpView);
        subtitleView = (TextView) findViewById(R.id.reportSubtitle);
        descriptionView = (TextView) findViewById(R.id.reportDescription);
        updatesContainer = findViewById(R.id.updatesContainer);
        updatesCountView = (TextView) findViewById(R.id.updates);
    }

    @Override
    public void bindItem(BaseReportListItem listItem, boolean selected) {

        // Any list item other than SpeedTrapReportsListItem throws ClassCastException here.
        SpeedTrapReportsListItem speedTrapItem = (SpeedTrapReportsListItem) listItem;

        SpeedTrap report = speedTrapItem.getReport();

        titleView.setText(report.getReportType().getTypeString(itemView.getContext()));

        roadView.currentCountry = report.getCountry();
        roadView.invalidate();
        roadView.setText(report.getSmallRoad());

        // The road view receives the ids of the title and hectometer views. requestLayout and
        // invalidate follow so that it is measured and drawn again.
        roadView.arrangeIds = new int[]{R.id.reportTitle, R.id.hmpView};
        roadView.requestLayout();
        roadView.invalidate();

        // The marker needs both the hectometer flag and a non-null hectometer value. If either is
        // missing, the view is hidden.
        if (report.isSpeedTrapHmp() && report.speedTrapHmp().getHectometer() != null) {
            hmpView.setVisibility(View.VISIBLE);
            hmpView.setText(String.valueOf(report.speedTrapHmp().getHectometer()));
        } else {
            hmpView.setVisibility(View.GONE);
        }

        String subTitle = null;
        String description = null;

        // With a city, the city becomes the subtitle and the direction becomes the description.
        // Without a city, the direction moves up to the subtitle and the description stays hidden.
        // With neither, both views are hidden.
        if (!TextUtils.isEmpty(report.getCity())) {
            subTitle = report.getCity();

            if (!TextUtils.isEmpty(report.getDirectionText())) {
                description = report.getDirectionText();
            }
        } else if (!TextUtils.isEmpty(report.getDirectionText())) {
            subTitle = report.getDirectionText();
        }

        if (!TextUtils.isEmpty(subTitle)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subTitle);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(description)) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(description);
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        // A null or zero user count hides the whole updates container, not only the count text.
        if (report.getUserCount() != null && report.getUserCount() > 0) {
            updatesContainer.setVisibility(View.VISIBLE);
            updatesCountView.setText(String.valueOf(report.getUserCount()));
        } else {
            updatesContainer.setVisibility(View.GONE);
        }
    }

}
