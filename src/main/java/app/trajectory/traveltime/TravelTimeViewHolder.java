/*
 * Binds a generic travel time report into a list row. It shows the from and to names and the
 * actual travel time split into hours and minutes, coloured by delay severity. A delay line uses
 * the same hour and minute split and is hidden when the delay is zero. Views are found once in the
 * constructor and rewritten on each bind.
 */
package app.trajectory.traveltime;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.report.compact.holders.BaseReportViewHolder;

import java.util.concurrent.TimeUnit;

import nl.talririx.fmcore.data.model.reports.GenericTravelTime;
import nl.talririx.models.listitems.reports.BaseReportListItem;
import nl.talririx.models.listitems.reports.traveltime.TravelTimeReportsListItem;

public class TravelTimeViewHolder extends BaseReportViewHolder {

    public final TextView fromNameView;
    public final TextView actualTravelTimeView;
    public final TextView toNameView;
    public final TextView totalDelayView;

    public TravelTimeViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_item_generic_travel_time);

        fromNameView = (TextView) findViewById(R.id.fromName);
        actualTravelTimeView = (TextView) findViewById(R.id.actualTravelTime);
        toNameView = (TextView) findViewById(R.id.toName);
        totalDelayView = (TextView) findViewById(R.id.totalDelay);
    }

    @Override
    public void bindItem(BaseReportListItem listItem, boolean selected) {

        TravelTimeReportsListItem reportItem = ((TravelTimeReportsListItem) listItem);
        GenericTravelTime genericTravelTimeReport = reportItem.getReport();

        fromNameView.setText(genericTravelTimeReport.getFromName());
        toNameView.setText(genericTravelTimeReport.getToName());

        // getTotalDelay is in seconds. This gives the total delay in minutes, for
        // example 150 s gives 2.5. Only a delay of exactly 0 hides the view.
        double delayInMinuutes = (genericTravelTimeReport.getTotalDelay() / 60d);

        if (delayInMinuutes == 0) {
            totalDelayView.setVisibility(View.GONE);
        } else {
            totalDelayView.setVisibility(View.VISIBLE);
        }

        // The time is split into whole hours and leftover minutes, and leftover seconds are
        // dropped. For example, 3900 s gives 1 hour, and 3900 − 3600 = 300 s gives 5 minutes.
        long hours = TimeUnit.SECONDS.toHours(genericTravelTimeReport.getTotalActualTt());
        long minutes = TimeUnit.SECONDS.toMinutes(genericTravelTimeReport.getTotalActualTt() - TimeUnit.HOURS.toSeconds(hours));

        // The hour part is omitted when it is zero, yet the separating space is kept. Five minutes
        // is therefore shown as " " followed by the x_min text.
        actualTravelTimeView.setText(
            (hours > 0 ? formatString(R.string.x_hour, String.valueOf(hours)) : "") + " " +
            formatString(R.string.x_min, String.valueOf(minutes)));

        {
            int delaySeverity = genericTravelTimeReport.getDelaySeverity();
            int delaySeverityColor;

            // Severities 1 to 4 each get their own colour. Any other value, including 0 or a
            // negative number, falls back to the default colour.
            switch (delaySeverity) {
                case 1:
                    delaySeverityColor = Color.parseColor("#81c921");
                    break;
                case 2:
                    delaySeverityColor = Color.parseColor("#fecb2f");
                    break;
                case 3:
                    delaySeverityColor = Color.parseColor("#ff9b00");
                    break;
                case 4:
                    delaySeverityColor = Color.parseColor("#ff2d55");
                    break;
                default:
                    delaySeverityColor = Color.parseColor("#171f2c");
            }

            actualTravelTimeView.setTextColor(delaySeverityColor);
        }

        // The hours and minutes variables are reused for the delay with the same split. For
        // example, 150 s gives 0 hours and 2 minutes.
        hours = TimeUnit.SECONDS.toHours(genericTravelTimeReport.getTotalDelay());
        minutes = TimeUnit.SECONDS.toMinutes(genericTravelTimeReport.getTotalDelay() - TimeUnit.HOURS.toSeconds(hours));

        // The delay text begins with the common_delay label. The hour part, with its leading
        // space, appears only when it is above zero.
        totalDelayView.setText(itemView.getResources().getString(R.string.common_delay) +
            (hours > 0 ? (" " + formatString(R.string.x_hour, String.valueOf(hours))) : "") + " " +
            formatString(R.string.x_min, String.valueOf(minutes)));

        // Removes any click listener from the row, so tapping a travel time item does nothing.
        itemView.setOnClickListener(null);

    }
}
