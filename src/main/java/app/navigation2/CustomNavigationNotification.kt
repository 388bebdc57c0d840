package app.navigation2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.mapbox.services.android.navigation.v5.navigation.notification.NavigationNotification
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress
import com.vtrafic.app.R
import kotlin.math.roundToInt

/**
 * The app's own notification while navigating: the distance and time left, updated with every
 * route progress, removed when navigation stops.
 */
class CustomNavigationNotification(private val context: Context) : NavigationNotification {
    private val builder: NotificationCompat.Builder

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.navigation_notification_channel), NotificationManager.IMPORTANCE_LOW))
        }
        builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.permanent_notification_icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setOngoing(true)
    }

    override fun getNotification(): Notification = builder.build()

    override fun getNotificationId(): Int = NOTIFICATION_ID

    override fun updateNotification(routeProgress: RouteProgress) {
        val kilometres = routeProgress.distanceRemaining() / 1000.0
        val minutes = (routeProgress.durationRemaining() / 60.0).roundToInt()
        builder.setContentText(context.getString(R.string.navigation_notification_remaining, kilometres, minutes))
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build())
    }

    override fun onNavigationStopped(context: Context) {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
    }

    companion object {
        const val NOTIFICATION_ID = 7401
        const val CHANNEL_ID = "navigation"
    }
}
