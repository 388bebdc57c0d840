/*
 * Builds a long-duration toast for a report that has ended. It inflates the end-notification
 * layout, requires at least 80% of the screen width, and dims the view in night mode. It then
 * picks the text by report kind: a traffic jam gets one of six messages at random, and the ElneTro
 * kind gets a fixed message. Any other report keeps the layout's own text.
 */
package app.toasts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.vtrafic.app.R;

import nl.talririx.TalririxApplication;
import nl.talririx.fmcore.data.model.reports.BaseReport;

import app.utils.AppUtils;

public class ReportEndToast extends Toast {

    public TextView notificationText;

    public ReportEndToast(final Context context, BaseReport report) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.view_notification_toast_end, null);
        // For example, a 1080 px wide screen gives a minimum width of 864 px; the int cast drops
        // any fraction.
        v.setMinimumWidth((int) (0.8f * AppUtils.getScreenWidth(context)));
        // In night mode the toast is drawn at 80% opacity.
        v.setAlpha(TalririxApplication.isNightMode ? .8f : 1f);
        notificationText = (TextView) v.findViewById(R.id.notificationText);
        this.setView(v);
        if (report.isTrafficJam()) {
            // Math.random returns values in [0,1), so the product lies in [0,6) and the cast
            // yields 0 through 5; case 5 falls to default.
            int randomInt = (int)(Math.random() * 6);
            switch (randomInt) {
                case 0: notificationText.setText(context.getString(R.string.toast_notification_end_traffic_jam_1)); break;
                case 1: notificationText.setText(context.getString(R.string.toast_notification_end_traffic_jam_2)); break;
                case 2: notificationText.setText(context.getString(R.string.toast_notification_end_traffic_jam_3)); break;
                case 3: notificationText.setText(context.getString(R.string.toast_notification_end_traffic_jam_4)); break;
                case 4: notificationText.setText(context.getString(R.string.toast_notification_end_traffic_jam_5)); break;
                default: notificationText.setText(context.getString(R.string.toast_notification_end_traffic_jam_6)); break;
            }
        }else if(report.isElneTro()){
            notificationText.setText(R.string.toast_notification_end_traject);
        }
        this.setDuration(LENGTH_LONG);
    }
}
