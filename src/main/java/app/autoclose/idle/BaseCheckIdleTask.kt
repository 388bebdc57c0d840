/*
 * Closes the app after the device has stayed idle for five minutes while Bluetooth is connected.
 * Each timer run resets the idle clock when Bluetooth is off, when the latest location is more
 * than 50 m from a reference point, or when canCloseApp refuses. Otherwise, once five minutes have
 * passed, it posts an IdleCheckRunnable to the main thread, may post a notification and broadcasts
 * the close-app intent. start() sets the clock and subscribes to the location and alerted-report
 * buses that feed the location and traffic-jam fields; stop() drops those subscriptions.
 */
package app.autoclose.idle

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import app.alerts.AlertNotifications
import app.config.AppConfig
import app.utils.AppUtils
import app.location.LocationBusHub
import app.tasks.BaseTask
import app.state.DriveSession
import app.client.core.utils.log.logInfo
import h.a.d.tasks.IdleCheckRunnable
import h.a.d.tasks.IdleCheckTask
import app.client.ui.notification.NotificationHelpers
import com.vtrafic.app.R
import java.util.TimerTask
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.models.eventbuses.AlertedReport
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.models.enums.AutoCloseSource

abstract class BaseCheckIdleTask(@JvmField val context: Context): BaseTask() {
    /**
     * Start of the current idle period in epoch milliseconds; stays 0 until start() runs.
     */
    private var checkTimeMs: Long = 0
    /**
     * Reference point for movement: the first location received, then replaced by the current one
     * each time the device moves more than 50 m from it.
     */
    private var checkLocation: Location? = null
    private var currentLocation: Location? = null
    private var isInTrafficJam: Boolean = false

    override fun createTimerTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                // The clock is held at now, so idle time only builds up while Bluetooth is
                // connected.
                if (!DriveSession.bluetoothConnected) {
                    checkTimeMs = System.currentTimeMillis()
                    return
                }
                // Example: with the reference at A, a latest fix 60 m away is over 50, so the
                // clock restarts and the reference moves to that fix; a fix 30 m away leaves both
                // unchanged.
                if (checkLocation != null) {
                    currentLocation?.let { currentLocation ->
                        if ((checkLocation?.distanceTo(currentLocation) ?: 0F) > 50) {
                            checkTimeMs = System.currentTimeMillis()
                            checkLocation = this@BaseCheckIdleTask.currentLocation
                        }
                    }
                }
                val time = System.currentTimeMillis() - checkTimeMs
                // 5 * 60 * 1000 = 300 000 ms since the last reset.
                if (time >= 5 * 60 * 1000) {
                    if (canCloseApp()) {
                        AppUtils.logFlurryEventWithParams(
                            "app - closed",
                            StringParam("Closed_by", "Idle time")
                        )
                        logInfo(message = "App automatically closed because user is idle")
                        // Throws ClassCastException unless the concrete subclass is also an
                        // IdleCheckTask.
                        val idleCheckTask = this@BaseCheckIdleTask as IdleCheckTask
                        Handler(Looper.getMainLooper()).post(IdleCheckRunnable(idleCheckTask))
                        if (DriveSession.notificationsAllowed && AppConfig.getInstance().isAutoCloseNotificationEnabled(context)) {
                            val notificationHelper = NotificationHelpers.getHelper(context)
                            val notification = AlertNotifications.autoCloseNotification(context, AutoCloseSource.IDLE, "")
                            // The fixed id makes a later auto-close notification replace this one
                            // rather than add another.
                            notificationHelper.notificationManager.notify(29090, notification)
                        }
                        context.sendBroadcast(Intent(context.getString(R.string.intent_close_app)))
                    } else {
                        // Restarting the clock after a refusal means the checks run again only
                        // after another five idle minutes, not on every run.
                        checkTimeMs = System.currentTimeMillis()
                    }
                }
            }
        }
    }

    override fun start() {
        checkTimeMs = System.currentTimeMillis()
        subscribe(LocationBusHub.getBus25M().subscribe{ location: Location -> locationUpdate(location) })
        subscribe(AppNotificationBus.getBusAlertedReports().subscribe{ alertedReports: Collection<AlertedReport> ->
            var inTrafficJam = false
            // Any traffic-jam report in the latest collection sets the flag; an empty collection
            // clears it.
            for (alertedReport in alertedReports) {
                if (alertedReport.report.isTrafficJam) inTrafficJam = true
            }
            isInTrafficJam = inTrafficJam
        })
    }

    override fun stop() {
        subscriptions.unsubscribeAll()
    }

    override fun getIntervalMs(): Long = 10000

    /**
     * Checks run in order, and the first one that fails logs its reason and returns false.
     */
    protected open fun canCloseApp(): Boolean {
        val config = AppConfig.getInstance()
        if (!config.isAutoCloseEnabled(context)) {
            logInfo(message = "App not closed automatically because settings say so")
            return false
        }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            logInfo(message = "App not closed automatically because GPS provider is not enabled")
            return false
        }
        if (isInTrafficJam) {
            logInfo(message = "App not closed automatically because user is in traffic jam")
            return false
        }
        if (DriveSession.nightModeActive) {
            logInfo(
                message = "App not closed automatically because phone is connected to a bluetooth device in the car")
            return false
        }
        return true
    }

    @Synchronized
    private fun locationUpdate(location: Location) {
        currentLocation = location
        if (checkLocation == null) checkLocation = location
    }
}
