/*
 * Binds a traffic-jam report into a details row. It shows a title from the delay minutes and road,
 * the direction text, the cause text with a font size scaled to its length, and the actual and
 * normal travel times divided by 60 and rounded up.
 */
package app.report.holders;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.TrafficJam;

public class TrafficJamHolder extends ReportHolder {

  public final TextView actualTravelTime;
  public final TextView normalTravelTime;

  public TrafficJamHolder(ViewGroup parent) {
    super(parent, R.layout.view_details_traffic_jam);

    actualTravelTime = itemView.findViewById(R.id.actualTravelTime);
    normalTravelTime = itemView.findViewById(R.id.normalTravelTime);
  }

  @Override
  public void bindReport(BaseReport baseReport) {
    // Callers must pass a TrafficJam; any other BaseReport type fails here with
    // ClassCastException.
    final TrafficJam trafficJam = (TrafficJam) baseReport;

    titleView.setText(itemView.getResources().getString(R.string.x_min_delay_road, String.valueOf(trafficJam.getMinutesDelay()), trafficJam.getRoad()));
    contentView.setText(trafficJam.getDirectionText());

    final String causeString = trafficJam.getCause(itemView.getContext());

    // Longer causes get smaller text: over 200 characters 12sp, 126 to 200 14sp, 76 to 125 16sp,
    // otherwise 18sp, so 150 characters gives 14sp. An empty cause leaves the size from the
    // previous bind.
    if (!TextUtils.isEmpty(causeString)) {
      int causeLength = causeString.length();

      if (causeLength > 200) {
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
      } else if (causeLength > 125) {
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
      } else if (causeLength > 75) {
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      } else {
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
      }
    }

    summaryView.setText(causeString);

    // Dividing by 60.0 and taking the ceiling rounds up, so 61 shows as 2, 120 as 2 and 0 as 0;
    // intValue requires both times to be non-null.
    final double actualDecimal = (trafficJam.getActualTime().intValue() / 60.0);
    final double optimalDecimal = (trafficJam.getOptimalTime().intValue() / 60.0);

    final int actualTime = (int) Math.ceil(actualDecimal);
    final int optimalTime = (int) Math.ceil(optimalDecimal);

    actualTravelTime.setText(itemView.getResources().getString(R.string.x_min, String.valueOf(actualTime)));
    normalTravelTime.setText(itemView.getResources().getString(R.string.x_min, String.valueOf(optimalTime)));
  }
}
