/*
 * Binds a speed-trap report into a details row. The title is built from the report type and road,
 * plus a hectometre when the report carries one. The row also shows direction, city and first-seen
 * time, and turns the last-update clock time into an age in minutes. A verify button opens a
 * bottom sheet. The holder's views and its one sheet are reused across binds, so the click handler
 * rebinds the sheet to the current report each time.
 */
package app.report.holders;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.log.LogUtil;
import app.state.DriveSession;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import nl.talririx.fmcore.controllers.bottomsheets.report.VerifyReportBottomSheet;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;

public class SpeedTrapHolder extends ReportHolder {

  /**
   * One sheet per holder, reused for every click; the click handler binds it to the report of the
   * latest bind just before showing it.
   */
  public final VerifyReportBottomSheet verifyReportSheet = new VerifyReportBottomSheet();

  public final TextView firstSpotted;
  public final TextView lastConfirmed;
  public final TextView timesConfirmed;
  public final TextView verifyReport;

  public SpeedTrapHolder(ViewGroup parent) {
    super(parent, R.layout.view_details_speed_trap);

    firstSpotted = itemView.findViewById(R.id.firstSpotted);
    lastConfirmed = itemView.findViewById(R.id.lastConfirmed);
    timesConfirmed = itemView.findViewById(R.id.timesConfirmed);

    verifyReport = itemView.findViewById(R.id.verifyReport);
  }

  @Override
  public void bindReport(BaseReport baseReport) {
    // Callers must pass a SpeedTrap; any other BaseReport type fails here with ClassCastException.
    final SpeedTrap speedTrap = (SpeedTrap) baseReport;

    if (speedTrap.isSpeedTrapHmp()) {
      // For hectometre reports the road and hectometre number fill the speech_speed_trap_nl
      // format, appended to the type name after " · ".
      titleView.setText(speedTrap.getReportType().getTypeString(itemView.getContext()) +
          " · " + itemView.getContext().getString(R.string.speech_speed_trap_nl, speedTrap.getRoad(), String.valueOf(speedTrap.speedTrapHmp().getHectometer())));
    } else {
      titleView.setText(speedTrap.getReportType().getTypeString(itemView.getContext()) +
          " · " + speedTrap.getRoad());
    }

    // A null or empty direction hides contentView, so a recycled row does not keep space for an
    // earlier report's direction.
    contentView.setVisibility(TextUtils.isEmpty(speedTrap.getDirectionText()) ? View.GONE : View.VISIBLE);
    contentView.setText(speedTrap.getDirectionText());

    summaryView.setText(speedTrap.getCity());
    firstSpotted.setText(speedTrap.getStartTime());

    try {
      final Calendar calendarNow = Calendar.getInstance();
      SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
      Calendar cal = Calendar.getInstance();
      // The stored update time holds only hours and minutes, so the parsed value lands on the
      // formatter's base date; the next line moves that clock time onto today's date.
      cal.setTime(sdf.parse(speedTrap.getLastUpdateTime()));
      cal.set(calendarNow.get(Calendar.YEAR), calendarNow.get(Calendar.MONTH), calendarNow.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));

      long difference = System.currentTimeMillis() - cal.getTimeInMillis();

      long calculatedTime = TimeUnit.MILLISECONDS.toMinutes(difference);

      // A negative age means the clock time lies later today, so it is read as yesterday's.
      // Example: now 00:10 and an update at 23:50 gives today 23:50, about -1400 minutes, which
      // moved to yesterday becomes 20 minutes. toMinutes truncates toward zero, so a time less
      // than a minute ahead gives 0, stays on today and is raised to 1 below.
      if (calculatedTime < 0) {
        // Change day
        Calendar yesterdayCal = Calendar.getInstance();
        yesterdayCal.add(Calendar.DATE, -1);
        cal.set(yesterdayCal.get(Calendar.YEAR), yesterdayCal.get(Calendar.MONTH), yesterdayCal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));

        difference = System.currentTimeMillis() - cal.getTimeInMillis();

        calculatedTime = TimeUnit.MILLISECONDS.toMinutes(difference);
      }

      // Ages under one minute are shown as 1 min, so the text never reads 0.
      if (calculatedTime < 1) calculatedTime = 1;
      // Past 120 minutes the clock time is shown instead of an age, in black.
      if (calculatedTime > 120) {
        lastConfirmed.setText(sdf.format(sdf.parse(speedTrap.getLastUpdateTime())));
        lastConfirmed.setTextColor(Color.BLACK);
      } else {
        lastConfirmed.setText(itemView.getResources().getString(R.string.x_min_ago, String.valueOf(calculatedTime)));
        // Ages of 31 to 120 minutes are red; 1 to 30 minutes are black.
        lastConfirmed.setTextColor((calculatedTime > 30) ? Color.RED : Color.BLACK);
      }
    } catch (ParseException e) {
      // On a parse failure only a log line is written; lastConfirmed keeps the text and colour it
      // had from an earlier bind.
      LogUtil.logError("Date parseException: " + e);
    }

    // A null user count shows as empty text rather than the word null.
    timesConfirmed.setText(speedTrap.getUserCount() != null ? String.valueOf(speedTrap.getUserCount()) : "");
    // The button text is white while DriveSession.serviceRunning is set and the primary colour
    // otherwise, read once per bind.
    if (DriveSession.serviceRunning) {
      verifyReport.setTextColor(Color.WHITE);
    } else {
      verifyReport.setTextColor(verifyReport.getResources().getColor(R.color.primaryColor));
    }
    verifyReport.setOnClickListener(v -> {
      // detailsMode comes from ReportHolder and is passed through unchanged; the last argument is
      // always null here.
      verifyReportSheet.bindReport(itemView.getContext(), speedTrap, detailsMode, null);
      verifyReportSheet.show(itemView.getContext());
    });
  }
}
