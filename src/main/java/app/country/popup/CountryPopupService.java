package app.country.popup;

import android.app.Activity;
import android.content.Context;

import app.alerts.AlertNotifications;
import app.client.ui.notification.NotificationHelpers;
import app.dialogs.draggable.DraggableDialog;
import app.drivemode.view.CountryBorderView;
import app.service.BaseService;
import app.singleton.SingletonHolder;
import app.utils.AppUtils;
import nl.talririx.TalririxApplication;

/**
 * Tells the user when the drive crosses into another country: a notification while the app is in
 * the background, the country's border sign (its speed limits, in a draggable dialog) over the
 * open screen while it is in the foreground.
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
            Activity screen = TalririxApplication.currentActivity();
            if (lastCountry != null && !lastCountry.equals(country)) {
                if (!TalririxApplication.foreground) {
                    NotificationHelpers.getHelper(context).notificationManager.notify(NOTIFICATION_ID,
                            AlertNotifications.countryChangeNotification(context, country));
                } else if (screen != null) {
                    new DraggableDialog(screen, new CountryBorderView(screen, country)).show();
                }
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
