package app.client.ui.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Hands out the notification manager that the app's own notifications are posted through. */
public final class NotificationHelpers {
    public final NotificationManagerCompat notificationManager;

    private NotificationHelpers(Context context) {
        notificationManager = NotificationManagerCompat.from(context);
    }

    public static NotificationHelpers getHelper(Context context) {
        return new NotificationHelpers(context.getApplicationContext());
    }
}
