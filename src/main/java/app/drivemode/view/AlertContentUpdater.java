package app.drivemode.view;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import app.model.enums.UserCountries;

import java.util.Set;

import kotlin.Metadata;

import nl.talririx.views.InformationAlertView;

/**
 *  A {@link Runnable} class which calls the necessary methods in the {@link InformationAlertView}
 *  for setting up the views for displaying a country warning.
 */
@Metadata(d1 = {"\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"}, d2 = {
    "<anonymous>",
    "",
    "run"
}, mv = {1, 1, 16})
public final class AlertContentUpdater implements Runnable {

    public final InformationAlertView alertView;

    public final int code;

    public AlertContentUpdater(final InformationAlertView alertView, final int code) {
        super();

        this.alertView = alertView;
        this.code = code;
    }

    /*
     * Inherited methods
     */

    /**
     * Instructs the {@link #alertView} to display the warning for the country {@link #code}.
     */
    @Override
    public final void run() {
        final ImageView closeButton = (ImageView) alertView.findCachedView(R.id.btnClose);
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {

                /*
                 * Inherited methods
                 */

                @Override
                public final void onClick(final View v) {
                    final Set<String> pref =
                        PreferenceKeys.enablePopupNotSupportedCountry.getStringSet(
                            closeButton.getContext());

                    pref.add(UserCountries.getCountryCode(code));

                    PreferenceKeys.enablePopupNotSupportedCountry.putStringSet(
                        closeButton.getContext(),
                        pref
                    );

                    InformationAlertView.resume(alertView);
                }
            });
        }

        final RelativeLayout container = (RelativeLayout) alertView.findCachedView(R.id.viewContainer);
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }

        final TextView titleView = (TextView) alertView.findCachedView(R.id.lblTitle);
        if (code == 37) {
            titleView.setVisibility(View.GONE);
        }

        titleView.setText(UserCountries.getCountryDisplayName(code));

        // Pick the subtitle that describes what is supported in this country
        final CharSequence subtitle;
        if (!UserCountries.isFullySupported(code)) {
            if (34 == code) {
                subtitle = alertView.getContext().getString(R.string.europe_mode_popup_switzerland);
            } else if (37 == code || alertView.countryInfo == null) {
                subtitle = alertView.getContext().getString(
                    R.string.fm_not_compatible_country,
                    alertView.getContext().getString(R.string.app_name));
            } else if (UserCountries.isElneTroSupported(code)
                    && (UserCountries.isFullySupported(code) || code == 14)) {
                subtitle = alertView.getContext().getString(R.string.fm_only_speedcams_and_incidents);
            } else if ((UserCountries.isFullySupported(code) || code == 19)
                    && UserCountries.isElneTroSupported(code)) {
                subtitle = alertView.getContext().getString(R.string.fm_only_welrenix_and_avg_speedcheck);
            } else if (UserCountries.isElneTroSupported(code)) {
                subtitle = alertView.getContext().getString(R.string.fm_only_welrenix);
            } else {
                subtitle = null;
            }
        } else {
            subtitle = null;
        }

        if (subtitle != null && subtitle.length() != 0) {
            final TextView subtitleView = (TextView) alertView.findCachedView(R.id.lblSubtitle);
            if (subtitleView != null) {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(subtitle);
            }
        } else {
            final RelativeLayout view = (RelativeLayout) alertView.findCachedView(R.id.viewContainer);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        alertView.setOnClickListener(null);
        alertView.setBackgroundColor(Color.parseColor("#ff9b00"));
    }
}
