package app.drivemode.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import app.status.GpsStatus;
import app.gps.LocationSettingsChecker;

import kotlin.Metadata;

import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.views.InformationAlertView;

@Metadata(d1 = {"\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"}, d2 = {
    "<anonymous>",
    "",
    "run"
}, mv = {1, 1, 16})
public final class GpsWarningUpdater implements Runnable {

    public final InformationAlertView alertView;

    public GpsWarningUpdater(final InformationAlertView alertView) {
        super();

        this.alertView = alertView;
    }

    /*
     * Inherited methods
     */

    @Override
    public final void run() {
        final Context context = alertView.getContext();

        if (!PreferenceKeys.staticMode.getBoolean(context)) {
            final ImageView closeButton = (ImageView) alertView.findCachedView(R.id.btnClose);
            if (closeButton != null) {
                closeButton.setVisibility(View.GONE);
                closeButton.setOnClickListener(null);
            }

            final RelativeLayout container = (RelativeLayout) alertView.findCachedView(R.id.viewContainer);
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }

            final TextView titleView = (TextView) alertView.findCachedView(R.id.lblTitle);
            if (titleView != null) {
                // Only the status with ordinal 2 gets the "no GPS" title
                titleView.setText(alertView.gpsConnectionStatus.ordinal() != 2
                    ? R.string.bad_gps_title
                    : R.string.no_gps_title);
            }

            final TextView subtitleView = (TextView) alertView.findCachedView(R.id.lblSubtitle);
            if (subtitleView != null) {
                if (!alertView.isGpsProviderEnabled()) {
                    subtitleView.setVisibility(View.VISIBLE);
                    subtitleView.setText(R.string.error_no_gps);
                } else {
                    if (alertView.gpsConnectionStatus == GpsStatus.BAD_GPS) {
                        subtitleView.setVisibility(View.VISIBLE);
                        subtitleView.setText(R.string.bad_gps_description);
                    } else {
                        subtitleView.setVisibility(View.GONE);
                    }
                }
            }

            alertView.setOnClickListener(new View.OnClickListener() {

                /*
                 * Inherited methods
                 */

                @Override
                public final void onClick(final View v) {
                    LocationSettingsChecker checker;

                    Context context = alertView.getContext();

                    if (!(context instanceof MainDrawerActivity)) {
                        context = null;
                    }

                    final MainDrawerActivity mainActivity = (MainDrawerActivity) context;
                    if (mainActivity != null) {
                        checker = mainActivity.getValidateGPSManager();
                    } else {
                        checker = null;
                    }

                    if (checker != null) {
                        checker.connect();
                    }
                }
            });

            alertView.setBackgroundColor(
                ContextCompat.getColor(alertView.getContext(), R.color.warning_color));

            InformationAlertView.busInformationAlertVisibilitySend(alertView, true);
        }
    }
}
