/*
 * Posts and clears a single early-warning alert in the system tray. sendNotification builds the
 * alert from an EarlyWarningNotification, with an icon chosen by its type, a title from the model
 * and a text showing the distance; tapping it opens EarlyWarningAlertActivity. cancelNotification
 * removes it. Both calls use the same fixed ID, so each new alert replaces the one already shown.
 */
package nl.talririx.earlywarning.util

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import nl.talririx.earlywarning.R
import nl.talririx.earlywarning.model.EarlyWarningNotification
import nl.talririx.earlywarning.ui.EarlyWarningAlertActivity

object EarlyWarningNotificationManagerUtils {

    const val NOTIFICATION_ID: Int = 213432

    @JvmStatic
    fun cancelNotification(context: Context) {
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
    }

    @JvmStatic
    fun sendNotification(
        context: Context,
        notification: EarlyWarningNotification?,
        notificationChannelId: String
    ) {
        // A null notification posts nothing and leaves any alert already shown in place.
        notification?.let { notification ->
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val iconId = EarlyWarningNotificationUtils.getEarlyWarningNotificationTypeIcon(
                notification.type
            )
            val contentIntent = Intent(context, EarlyWarningAlertActivity::class.java)
            // Starting an activity from a context that is not an activity requires NEW_TASK.
            contentIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // With request code 0 and FLAG_CANCEL_CURRENT, any earlier pending intent for this
            // activity is cancelled and replaced, so only the newest alert's tap target stays
            // valid.
            val contentPendingIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    contentIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT
                )

            // The distance is truncated, not rounded: 149.9 is shown as "149".
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, notificationChannelId)
                    .setSmallIcon(iconId)
                    .setContentTitle(notification.getNotificationTitle(context))
                    .setContentText(
                        context.resources.getString(
                            R.string.earlywarning_at_distance,
                            "${notification.distance.toInt()}"
                        )
                    )
                    .setContentIntent(contentPendingIntent)

            notificationManager.notify(NOTIFICATION_ID, builder.build())
        }
    }
}
