package app.main.services.notification;

import android.content.Context;

import app.alerts.AlertNotifications;
import app.language2.LanguageManager;
import app.service.BaseService;
import app.singleton.SingletonHolder;
import app.client.ui.notification.NotificationHelpers;

/**
 * Shows the app's permanent notification while the background services run, in the user's
 * language; update() redraws it after the language or the user changed.
 */
public final class NotificationService extends BaseService {
    /** The id of the permanent notification; the foreground service posts it under the same id. */
    public static final int NOTIFICATION_ID = 1;
    public static final Companion Companion = new Companion();
    public final Context context;

    private NotificationService(Context context) {
        this.context = context;
    }

    public static NotificationService getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public final void update() {
        Context localized = LanguageManager.instance.wrapWithLocale(context);
        NotificationHelpers.getHelper(context).notificationManager.notify(NOTIFICATION_ID, AlertNotifications.ongoingNotification(localized));
    }

    @Override
    public void onStart() {
        update();
    }

    @Override
    public void onStop() {
        NotificationHelpers.getHelper(context).notificationManager.cancel(NOTIFICATION_ID);
    }

    @Override
    public String getName() {
        return "NotificationService";
    }

    public static final class Companion extends SingletonHolder<NotificationService> {
        private Companion() {
            super(NotificationService::new);
        }
    }
}
