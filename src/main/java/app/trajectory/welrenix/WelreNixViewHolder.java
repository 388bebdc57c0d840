/*
 * Binds a speed camera report into a dashboard row. The title is always the speed camera string,
 * while the road badge and city come from the report. A traffic light marker appears only for red
 * light cameras. The distance view gets the report's location and the list item's always-show
 * flag. A speed label is shown only when a non-zero maximum speed exists.
 */
package app.trajectory.welrenix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.report.compact.holders.BaseReportViewHolder;

import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.fmcore.views.RoadView;
import nl.talririx.models.listitems.reports.BaseReportListItem;
import nl.talririx.models.listitems.reports.welrenix.WelrenixDashboardListItem;
import nl.talririx.views.DistanceTextView;

/**
 * bind casts to WelrenixDashboardListItem and WelreNix, so any other list item type throws
 * ClassCastException.
 */
public class WelreNixViewHolder extends BaseReportViewHolder {

    public final DistanceTextView distanceView;
    public final TextView subtitleView;
    public final RoadView roadView;
    public final TextView titleView;
    public final TextView speedView;
    public final View trafficLightView;

    public WelreNixViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_item_dashboard_welrenix);

        distanceView = (DistanceTextView) findViewById(R.id.reportDistanceTextView);
        roadView = (RoadView) findViewById(R.id.roadView);
        titleView = (TextView) findViewById(R.id.reportTitle);
        subtitleView = (TextView) findViewById(R.id.reportSubtitle);
        speedView = (TextView) findViewById(R.id.welreNixSpeed);
        trafficLightView = findViewById(R.id.trafficLight);
    }

    @Override
    public void bindItem(BaseReportListItem listItem, boolean selected) {

        WelrenixDashboardListItem dashboardListItem = (WelrenixDashboardListItem) listItem;

        // A second cast: the report of the dashboard item must be a WelreNix.
        WelreNix report = (WelreNix) dashboardListItem.getReport();

        roadView.currentCountry = report.getCountry();
        roadView.invalidate();
        roadView.setText(report.getSmallRoad());

        titleView.setText(R.string.common_speed_cam);

        trafficLightView.setVisibility(report.getWelreNixType().isRedLight() ? View.VISIBLE : View.GONE);

        subtitleView.setText(report.getCity());

        // The flag is set before the location so that it is already in place when the distance
        // view receives its new location.
        distanceView.forceShowTextNow = dashboardListItem.getAlwaysShowDistance();
        distanceView.setDistanceLocation(report.getLocation());

        // A max speed of 0 hides the view, although its text is still set to "0".
        speedView.setVisibility(report.getMaxSpeed() == 0 ? View.GONE : View.VISIBLE);
        speedView.setText(String.valueOf(report.getMaxSpeed()));

    }
}
