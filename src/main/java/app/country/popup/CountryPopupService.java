package app.country.popup;

import android.content.Context;

import app.alerts.AlertNotifications;
import app.client.ui.notification.NotificationHelpers;
import app.service.BaseService;
import app.singleton.SingletonHolder;
import app.utils.AppUtils;
import nl.talririx.TalririxApplication;

/**
 * Tells the user when the drive crosses into another country while the app is in the background
 * (in the foreground the main screen's information alert shows it).
 */
public final class CountryPopupService extends BaseService {
    public static final int NOTIFICATION_ID = 29091;
    public static final Companion Companion = new Companion();
    public final Context context;
    private Integer lastCountry;

    private CountryPopupService(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        addSubscription(AppUtils.getCountryChangedCache().subscribe(country -> {
            if (lastCountry != null && !lastCountry.equals(country) && !TalririxApplication.foreground) {
                NotificationHelpers.getHelper(context).notificationManager.notify(NOTIFICATION_ID,
                        AlertNotifications.countryChangeNotification(context, country));
            }
            lastCountry = country;
        }));
    }

    @Override
    public void onStop() {
        lastCountry = null;
    }

    @Override
    public String getName() {
        return "CountryPopupService";
    }

    public static final class Companion extends SingletonHolder<CountryPopupService> {
        private Companion() {
            super(CountryPopupService::new);
        }
    }
}
