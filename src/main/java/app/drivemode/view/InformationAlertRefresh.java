/*
 * Picks the one alert an InformationAlertView shows, in a fixed priority order. Active parking
 * hides everything, then comes a missing or bad GPS fix, then an unsupported-country notice, then
 * a long or short internet loss, and otherwise no alert. It reads the state fields that the bus
 * handlers write just before they call checkIfAnAlertNeedsToBeShown, and it queues content changes
 * with view.post. Except for the GPS branch, each branch also reports on the bus whether an alert
 * is now visible.
 */
package app.drivemode.view;

import android.content.Context;

import app.alerts.PreferenceKeys;
import app.status.GpsStatus;
import app.status.InternetStatus;
import app.model.enums.UserCountries;
import app.state.RouteIds;
import app.phoneid.prefs.PrefValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.views.InformationAlertView;

import org.jetbrains.anko.AnkoAsyncContext;

public final class InformationAlertRefresh extends Lambda<Unit> implements Function1<AnkoAsyncContext<InformationAlertView>, Unit> {
    public final InformationAlertView view;

    public InformationAlertRefresh(InformationAlertView informationAlertView) {
        super(1);
        this.view = informationAlertView;
    }

    public final Unit invoke(AnkoAsyncContext<InformationAlertView> ankoContext) {
        // The country is read once at the start, so one refresh works with a single value even if
        // the field is reassigned during the call.
        Integer num = this.view.currentUserCountry;
        if (this.view.isParkingZoneActive) {
            InformationAlertView.resume(this.view);
            InformationAlertView.busInformationAlertVisibilitySend(this.view, false);
        } else {
            GpsStatus gpsStatus = this.view.gpsConnectionStatus;
            if (gpsStatus == GpsStatus.NO_GPS || gpsStatus == GpsStatus.BAD_GPS) {
                this.view.post(new GpsWarningUpdater(this.view));
            } else {
                // Country that is not fully supported and whose popup has not been dismissed yet
                if (num != null && !UserCountries.isFullySupported(num.intValue()) && num.intValue() != 37) {
                    PrefValue prefValue = PreferenceKeys.enablePopupNotSupportedCountry;
                    Context context = this.view.getContext();
                    // The preference holds a set of country codes. When this country's code is
                    // already in the set, the notice is skipped and the internet checks run
                    // instead.
                    if (!prefValue.getStringSet(context).contains(UserCountries.getCountryCode(num))) {
                        InformationAlertView informationAlertView = this.view;
                        int i = RouteIds.currentId;
                        informationAlertView.post(new AlertContentUpdater(informationAlertView, i));
                        InformationAlertView.busInformationAlertVisibilitySend(this.view, true);
                        return Unit.INSTANCE;
                    }
                }
                InternetStatus internetStatus = this.view.currentInternetConnectionState;
                if (internetStatus == InternetStatus.NO_INTERNET_LONG) {
                    // true marks the long outage (NO_INTERNET_LONG), while NO_INTERNET below
                    // passes false.
                    this.view.post(new NoInternetUpdater(this.view, true));
                    InformationAlertView.busInformationAlertVisibilitySend(this.view, true);
                } else if (internetStatus == InternetStatus.NO_INTERNET) {
                    this.view.post(new NoInternetUpdater(this.view, false));
                    InformationAlertView.busInformationAlertVisibilitySend(this.view, true);
                } else {
                    InformationAlertView.resume(this.view);
                    InformationAlertView.busInformationAlertVisibilitySend(this.view, false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
