package nl.talririx.receivers.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import nl.talririx.TalririxApplication;

/**
 * Shows a notification that Notifications.kt scheduled with the alarm manager, built from the
 * extras the scheduler put in the alarm's intent. A notification meant for the background only is
 * dropped while the app is in the foreground.
 */
public final class ScheduledNotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"action_schedule_notification".equals(intent.getAction())) {
            return;
        }
        if (intent.getBooleanExtra("extra_only_show_in_background", false) && TalririxApplication.foreground) {
            return;
        }
        String channelId = intent.getStringExtra("extra_notification_channel_id");
        PendingIntent contentIntent = intent.getParcelableExtra("extra_notification_pending_intent");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
        String description = intent.getStringExtra("extra_notification_description");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(intent.getIntExtra("extra_notification_icon_resource", android.R.drawable.ic_dialog_info))
                .setContentTitle(intent.getStringExtra("extra_notification_title"))
                .setContentText(description)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(description))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        if (intent.getBooleanExtra("extra_action", false)) {
            builder.addAction(0, intent.getStringExtra("extra_intent_action_title"), contentIntent);
        }
        NotificationManagerCompat.from(context).notify(intent.getIntExtra("extra_notification_id", 0), builder.build());
    }
}
