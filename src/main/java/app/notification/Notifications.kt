/*
 * Builds and schedules the app's local notifications: sponsored (LBA) alerts, periodic usage
 * reminders, parking expiry and reminder alerts, and account prompts. Every scheduler hands its
 * content to scheduleNotification. That function packs the content into a broadcast Intent and
 * arms an AlarmManager alarm, and ScheduledNotificationBroadcastReceiver later turns the alarm
 * into a notification. Each kind uses a fixed notification id, so rescheduling replaces the
 * earlier alarm of that kind. cancelNotifications removes shown notifications by those same ids.
 */
package app.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.alerts.AppPreferences
import app.alerts.PreferenceKeys
import app.licenseplate.LicensePlateFormatter
import app.util.logging.LogHelper
import app.log.LogUtil
import app.phoneid.prefs.PrefValue
import app.trip.updates.AlertPlayer
import app.trip.updates.LbaShownCounter
import app.utils.AppUtils
import app.language2.LanguageManager
import com.vtrafic.app.R
import androidx.core.app.NotificationManagerCompat
import nl.talririx.controllers.activities.launcher.LauncherActivity
import nl.talririx.models.data.lba.LBA
import nl.talririx.models.data.lba.content.LBATextContent
import nl.talririx.receivers.notification.ScheduledNotificationBroadcastReceiver
import nl.talririx.services.parking.model.common.Parking4411Session
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import java.util.Calendar
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * scheduledTimeMillis is a delay from now on the elapsed-realtime clock, not a wall-clock time. A
 * negative intervalMillis means a one-shot alarm.
 */
fun scheduleNotification(context: Context, notificationId: Int, title: String, description: String, notificationChannel: String, notificationPendingIntent: PendingIntent, scheduledTimeMillis: Long, showInBackground: Boolean, iconResId: Int, exact: Boolean = false, withAction: Boolean = false, intervalMillis: Long = -1, actionTitle: String? = null): PendingIntent? {
    LogHelper.LOG.info("Notification scheduled: $notificationId $title $scheduledTimeMillis $description")
    val intent = Intent(context, ScheduledNotificationBroadcastReceiver::class.java).apply {
        action = "action_schedule_notification"
        putExtra("extra_notification_title", title)
        putExtra("extra_notification_description", description)
        putExtra("extra_notification_id", notificationId)
        putExtra("extra_notification_pending_intent", notificationPendingIntent)
        putExtra("extra_only_show_in_background", showInBackground)
        putExtra("extra_action", withAction)
        putExtra("extra_notification_channel_id", notificationChannel)
        putExtra("extra_notification_icon_resource", iconResId)
        putExtra("extra_intent_action_title", actionTitle)
    }

    // Using notificationId as the request code with FLAG_UPDATE_CURRENT makes each id map to a
    // single PendingIntent whose extras are replaced on every call.
    val alarmIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // Cancelling first drops any alarm already armed for this id, so calling again reschedules
    // rather than adding a second alarm.
    alarmManager.cancel(alarmIntent)
    if (intervalMillis < 0) {
        if (exact) alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + scheduledTimeMillis, alarmIntent)
        else alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + scheduledTimeMillis, alarmIntent)
    } else {
        // Repeating alarms are always inexact, so the exact flag has no effect here.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + scheduledTimeMillis, intervalMillis, alarmIntent)
    }
    return alarmIntent
}

/**
 * Title comes from the app name for informative LBAs and from the advertisement label otherwise.
 */
fun showLbaNotification(context: Context, lba: LBA) {
    val channel = if (lba.informative) context.getString(R.string.app_name) else context.getString(R.string.common_advertisement)
    val bgNotificationText = lba.bgNotificationText
    // Both timestamps are written before the content check, so the cooldown starts even when no
    // notification is scheduled.
    PreferenceKeys.lastLbaNotificationShown.putLong(context, System.currentTimeMillis())
    PrefValue("pref_lba_cooldown_${lba.id}", -1L).putLong(context, System.currentTimeMillis())
    // An empty background text falls back to the LBA's notification title.
    val text = if (bgNotificationText.isEmpty()) lba.notificationTitle else bgNotificationText
    val content = lba.getLbaContent()
    // Only text content produces a notification that opens the content URI when tapped.
    if (content is LBATextContent) {
        val intentAction = Intent(Intent.ACTION_VIEW, content.uri)
        val intent = PendingIntent.getActivity(context, 12345, intentAction, PendingIntent.FLAG_CANCEL_CURRENT)
        // Fires exactly 5000 ms after scheduling under id 12345 and carries a "more info" action.
        scheduleNotification(context, 12345, channel, // title
                text, // description
                "FMCore-Alerts", intent, 5000, false, R.drawable.ic_fm_notified, true, false, -1, context.getString(R.string.action_more_info)) // Action title

        AppUtils.logFlurryEvent("LBA-Notified-User", mapOf(
            Pair("LBA-id", lba.id.toString()),
            Pair("LBA-item", lba.title),
            Pair("LBA-subtitle", lba.subtitle),
            Pair("BronVerschijning", "achtergrond-shutdown")
        ))
        AlertPlayer.instance.play(context, LbaShownCounter.instance)
    }
}

/**
 * timePrevShown serves as the reference "now". When it is null or 0, the reminder is set three
 * months ahead. Otherwise the stored target time decides the delay.
 */
fun scheduleMauNotification(context: Context, timePrevShown: Long?) {
    val message = context.getString(R.string.mau_string)
    val launchAppIntent = Intent(context, LauncherActivity::class.java).apply {
        putExtra("mOpenedThroughMauNotification", true)
        putExtra("mMauNotificationString", message)
    }
    val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 444, launchAppIntent, 0)
    val timeMillis: Long
    if (timePrevShown == null || timePrevShown == 0L) {
        // The delay and the stored target are each computed from a separate currentTimeMillis
        // call, so they can differ by a few milliseconds.
        timeMillis = abs(AppUtils.addMonths(System.currentTimeMillis(), 3) - System.currentTimeMillis())
        PreferenceKeys.mauTimeScheduled.putLong(context, AppUtils.addMonths(System.currentTimeMillis(), 3))
    } else {
        // if currentTime > scheduleOn -> Schedule on after 10 seconds
        val scheduledTime = PreferenceKeys.mauTimeScheduled.getLong(context)
        // Example: with a stored target of 1,000,000 and timePrevShown of 400,000, the delay is
        // 600,000 ms. A timePrevShown past the target gives 10,000 ms.
        timeMillis = if (timePrevShown > scheduledTime) 10000 else abs(scheduledTime - timePrevShown)
    }
    LogUtil.logInfo("scheduleMauNotification with currentTime: $timePrevShown and scheduleOnTime: $timeMillis")

    // Show messageString
    val titleString = context.getString(R.string.app_name)
    scheduleNotification(context, 23456, titleString, message, "FMCore-Alerts", pendingIntent, timeMillis, true, R.drawable.ic_fm_notified, false, false, -1, null)
}

/**
 * Removes notifications already posted under these ids. Alarms armed through scheduleNotification
 * stay scheduled.
 */
fun cancelNotifications(context: Context) {
    val nmc = NotificationManagerCompat.from(context)
    nmc.cancel(12345)
    nmc.cancel(23456)
    nmc.cancel(34567)
    nmc.cancel(45678)
    nmc.cancel(44567)
    nmc.cancel(44568)
    nmc.cancel(44569)
}

fun scheduleParkingExpiryNotification(context: Context, latestSession: Parking4411Session, is60MinutesLimit: Boolean) {
    // Separate ids let the 60-minute and 30-minute warnings exist side by side without replacing
    // each other.
    val notificationId: Int = if (is60MinutesLimit) 44567 else 44568

    val notificationTime: Int = if (is60MinutesLimit) 60 else 30
    val notificationTextFormat = LanguageManager.instance.wrapWithLocale(context).getString(R.string.parking_session_expiring_notification)
    val notificationText = String.format(notificationTextFormat, notificationTime)
    val launchAppIntent = Intent(context, LauncherActivity::class.java)
    launchAppIntent.action = "viewActiveParkingSession"
    // The truncated current time is used as the request code, so each call normally gets its own
    // PendingIntent.
    val pendingIntent: PendingIntent = PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), launchAppIntent, PendingIntent.FLAG_CANCEL_CURRENT)
    val time = DateTime(latestSession.details.timeAutoStop).minusMinutes(notificationTime)
    // Example: auto-stop at 14:00 with the 60-minute warning and now at 12:30 gives a trigger at
    // 13:00, a delay of 1,800,000 ms. A negative delay puts the trigger in the past, which
    // AlarmManager fires right away.
    val timeMillis = time.millis - System.currentTimeMillis()
    val titleString = context.getString(R.string.app_name)
    scheduleNotification(context, notificationId, titleString, notificationText, "Talririx-Parking", pendingIntent, timeMillis, true, R.drawable.ic_fm_notified, true, false, -1, null)
}

fun scheduleParkingReminder(context: Context, latestSession: Parking4411Session) {
    val launchAppIntent = Intent(context, LauncherActivity::class.java)
    launchAppIntent.action = "viewActiveParkingSession"
    val pendingIntent: PendingIntent = PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), launchAppIntent, PendingIntent.FLAG_CANCEL_CURRENT)
    // Reminder interval in minutes
    val timeInterval = AppPreferences.getLong(context, AppPreferences.parkingActiveSessionNotificationInterval)
    // Minutes until the next interval boundary since the session started
    val period = Period(DateTime(latestSession.timeStart), DateTime(), PeriodType.minutes())
    // With a minutes-only period type, Period.minutes holds the total minutes, so 1 h 40 m gives 100;
    // with a 45-minute interval that is 45 - 100 % 45 = 35 minutes. A zero interval throws ArithmeticException.
    var timeToNextNotification: Long = timeInterval - period.minutes % timeInterval
    if (timeToNextNotification == 0L) timeToNextNotification += timeInterval
    // The reminder text is localised through LanguageManager and shows the location code and the
    // formatted licence plate.
    val notificationText = LanguageManager.instance.wrapWithLocale(context).getString(R.string.parking_4411_reminder_notification_text, latestSession.details.locationCode, LicensePlateFormatter.formatLicensePlate(latestSession.details.licensePlate))
    val titleString = context.getString(R.string.app_name)
    // The first reminder comes after timeToNextNotification minutes, then repeats every interval
    // under id 34567, so a new session replaces the old schedule.
    scheduleNotification(context, 34567, titleString, notificationText, "Talririx-Parking", pendingIntent, TimeUnit.MINUTES.toMillis(timeToNextNotification), true, R.drawable.ic_fm_notified, false, false, TimeUnit.MINUTES.toMillis(timeInterval), null)
}

fun scheduleAccountNotification(context: Context, isProCustomer: Boolean) {
    val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 555, Intent(context, LauncherActivity::class.java), PendingIntent.FLAG_CANCEL_CURRENT)
    // Pro customers get one of these two texts at random. The chosen text becomes the notification
    // body, while the app name is the title.
    val accountTexts = arrayOf(context.getString(R.string.pro_account_text), context.getString(R.string.pro_account2_text))
    val titleString =
        if (isProCustomer) accountTexts[ThreadLocalRandom.current().nextInt(accountTexts.size)]
        else context.getString(R.string.account_message, context.getString(R.string.app_name))


    // The target is tomorrow at 11:50 local time, keeping the current seconds and milliseconds.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = System.currentTimeMillis()
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    calendar.set(Calendar.HOUR_OF_DAY, 11)
    calendar.set(Calendar.MINUTE, 50)

    // Example: at 15:20:30 the target is 11:50:30 the next day, a delay of 73,800,000 ms.
    val randomDelay: Long = abs(calendar.timeInMillis - System.currentTimeMillis())
    val messageTitle = context.getString(R.string.app_name)
    scheduleNotification(context, 45678, messageTitle, titleString, "FMCore-Alerts", pendingIntent, randomDelay, false, R.drawable.app_icon, false, false, -1, null)
}
