/*
 * Builds a long-duration toast that describes a report with an icon, a title and a subtitle. It
 * sizes the view to at least 80% of the screen width and dims it in night mode. bindReport fills
 * in the generic icon, type name and short description. For speed traps, traffic jams and the
 * ElneTro kind, the constructor then overwrites the title or subtitle with kind-specific text. The
 * kind checks run in order and the first match wins.
 */
package app.toasts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.vtrafic.app.R;


import nl.talririx.TalririxApplication;
import nl.talririx.fmcore.data.model.reports.ElneTro;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.views.CircleBackgroundImageView;

import app.utils.AppUtils;

public class ReportToast extends Toast {
    public CircleBackgroundImageView iconView;
    public TextView titleView;
    public TextView subtitleView;

    public ReportToast(final Context context, BaseReport report) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.view_notification_toast, null);
        v.setMinimumWidth((int) (0.8f * AppUtils.getScreenWidth(context)));
        v.setAlpha(TalririxApplication.isNightMode ? .8f : 1f);
        // These three views must be looked up before any bindReport call, because bindReport
        // writes to all of them.
        iconView = (CircleBackgroundImageView) v.findViewById(R.id.reportIcon);
        titleView = (TextView) v.findViewById(R.id.reportTitle);
        subtitleView = (TextView) v.findViewById(R.id.reportSubtitle);
        this.setView(v);
        if (report.isSpeedTrap()) {
            BaseReport speedTrap = report.speedTrap();

            // bindReport runs first, so the kind-specific lines below replace its generic title
            // and subtitle.
            bindReport(context, speedTrap);

            // Only hectometer speed traps get a new title, built from the hectometer number;
            // others keep the report type name.
            if (speedTrap.isSpeedTrapHmp()) {
                String title = context.getString(R.string.speed_trap_at, String.valueOf(speedTrap.speedTrapHmp().getHectometer()));
                titleView.setText(title);
            }
            String subtitle = speedTrap.speedTrap().getDirectionText();
            subtitleView.setText(subtitle);
        } else if (report.isTrafficJam()) {
            TrafficJam trafficJam = report.trafficJam();

            bindReport(context, trafficJam);

            // This is the delay along the active route, which may differ from the jam's own
            // minutes of delay.
            Integer minutesDelay = trafficJam.getActualDelayOnActiveRoute(context);

            // Integer.equals compares values, not identity. When the route delay differs from the
            // jam's delay, both appear in the title, for example 12 and 20; when they are equal,
            // only one number is shown.
            if (!minutesDelay.equals(trafficJam.getMinutesDelay())) {
                String title = context.getString(R.string.common_minutes_delay_route, String.valueOf(minutesDelay), String.valueOf(trafficJam.getMinutesDelay()));
                titleView.setText(title);
            } else {
                String title = context.getString(R.string.common_minutes_delay, String.valueOf(minutesDelay));
                titleView.setText(title);
            }
            String subtitle = trafficJam.getDirectionText();
            subtitleView.setText(subtitle);
        } else if (report.isElneTro()) {
            ElneTro avgSpeedTrap = report.elneTro();

            bindReport(context, avgSpeedTrap);

            // The subtitle is the common_kmu string, a space, and then the maximum speed.
            String subtitle = context.getString(R.string.common_kmu) + " " + String.valueOf(avgSpeedTrap.getMaxSpeed());
            subtitleView.setText(subtitle);
        } else if (report.isPoliceHotspot()) {
            bindReport(context, report);
        } else {
            bindReport(context, report);
        }

        this.setDuration(LENGTH_LONG);
    }

    /**
     * Fills all three views from the report's generic data. It sets the large icon, the report
     * type name as title and the short description as subtitle. Callers may overwrite the title or
     * subtitle afterwards.
     */
    public final void bindReport(Context context, BaseReport report) {
        boolean largeIconSet = false;
        Drawable largeIconDrawable = report.getLargeIconDrawable(context);
        if (largeIconDrawable != null) {
            iconView.setImageDrawable(largeIconDrawable);
            // The background is made transparent only on the drawable path; the resource path
            // leaves the background as it was.
            iconView.setBackgroundColor(Color.TRANSPARENT);
            largeIconSet = true;
        }
        // The resource icon is used only when no drawable is available.
        if (!largeIconSet) {
            // This is reached only when getLargeIconDrawable returned null.
            int largeIcon = report.getLargeIcon();
            iconView.setImageResource(largeIcon);
        }
        String title = report.getReportType().getTypeString(context);
        titleView.setText(title);

        String shortDescription = report.getShortDescription(context);
        subtitleView.setText(shortDescription);
    }
}
