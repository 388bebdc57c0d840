package app.alert2;

import android.content.Context;
import android.os.PowerManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import app.audio.AppAudioManager;
import app.bluetooth2.TalririxDeviceManager;
import app.elbenia.ElbeNiaManager;

/**
 * Makes the one {@link AppNotificationService} of the app, with the system services, settings and
 * sound managers it alerts through, and hands it out.
 */
public final class AppNotificationServiceProvider {

    private static AppNotificationService instance;

    private AppNotificationServiceProvider() {
    }

    public static synchronized AppNotificationService getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            AppNotificationService service = new AppNotificationService();
            service.context = app;
            service.powerManager = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
            service.notificationManager = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            service.vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
            service.preferences = PreferenceManager.getDefaultSharedPreferences(app);
            service.speechNotifier = TalririxDeviceManager.Companion.getInstance(app);
            service.speechManager = AppAudioManager.Companion.getInstance(app);
            service.ttsHelper = ElbeNiaManager.Companion.getInstance(app);
            instance = service;
        }
        return instance;
    }

    /** The service, for the background service manager that starts and stops it. */
    public static AppNotificationService provide(Context context) {
        return getInstance(context);
    }

    public static AppNotificationService getAppNotificationService(Context context) {
        return getInstance(context);
    }
}
