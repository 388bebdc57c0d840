/*
 * Runs as a sticky foreground service that watches for signs of driving and then launches the app
 * or its background service. It has three triggers, each switched on by a preference: Bluetooth
 * (handed to BluetoothDevicesManager), motion (activity results passed to
 * checkIfAppShouldBeStartedByMovement, then GPS speed), and an FM One device (event-bus
 * subscriptions for adapter, connection and motion status). The FM One triggers move
 * currentFMOneDetectionState, and every change redraws the one permanent notification under id
 * 1337. A companion-level isPaused flag is shared by all paths and is toggled by the
 * notification's action button; autoStartApp checks it before starting anything.
 */
package nl.talririx.services.autostart

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.DetectedActivity
import com.vtrafic.app.R
import app.alerts.AppPreferences
import app.autostart.AutoStartCheckTask
import app.alerts.AlertNotifications as Notifications
import app.alerts.OverlayController
import app.alerts.PreferenceKeys
import app.alerts.TokenUtils
import app.util.logging.LogHelper
import nl.talririx.controllers.activities.launcher.LauncherActivity
import app.bluetooth2.TalririxDeviceManager
import app.bluetooth.device.DeviceService
import app.device.one.EvnoTro
import app.utils.AppUtils
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.service.event.SubscriptionManager
import app.state.DriveSession
import app.state.LocationHistory
import app.trip.updates.AlertPlayer
import app.trip.updates.AutoStartedCounter
import app.log.LogUtil
import nl.talririx.managers.bluetooth.BluetoothDevicesManager
import nl.talririx.models.enums.BluetoothAdapterStatus
import nl.talririx.models.enums.EvnoTroConnectionStatus
import nl.talririx.models.enums.EvnoTroMotionStatus
import nl.talririx.models.eventbuses.busBluetoothAdapterStatus
import nl.talririx.models.eventbuses.busDeviceConnectionStatus
import nl.talririx.models.eventbuses.busDeviceMotionStatus
import nl.talririx.receivers.bluetooth.BluetoothAdapterStateReceiver
import nl.talririx.services.base.TalririxBaseService
import nl.talririx.services.parking.Parking4411Service

/**
 * Only one instance is expected to do work at a time: isRunning lives in the companion object, so
 * a second onStartCommand only refreshes the flags and the notification.
 */
class AutoStartDetectionService : Service() {

    /**
     * Drives only the icon, text and colour of the permanent notification; it never gates
     * detection logic.
     */
    enum class FMOneDetectionState {
        AUTOCONNECT_ACTIVE,
        CONNECTING,
        CONNECTED,
        CONNECTED_WAITING,
        CONNECTION_FAILED,
        UNKNOWN
    }

    /**
     * Reloaded from preferences on every onStartCommand, even when the service is already running.
     */
    @JvmField var isBluetoothAutoStartEnabled = false
    @JvmField var isMovementAutoStartEnabled = false
    @JvmField var isFMOneAutoStartEnabled = false

    private var isListeningToLocationUpdates = false
    /**
     * Set when a qualifying activity arrives and cleared when none does; only
     * checkIfAppShouldBeStartedByMovement writes it.
     */
    @JvmField var isInHighConfidenceMode: Boolean = false
    private val bluetoothAdapterStateReceiver = BluetoothAdapterStateReceiver()

    /**
     * Starts as UNKNOWN and changes only through setCurrentFMOneDetectionState, so the
     * notification always matches it.
     */
    private var currentFMOneDetectionState: FMOneDetectionState = FMOneDetectionState.UNKNOWN
    val bluetoothDevicesManager: BluetoothDevicesManager by lazy {
        BluetoothDevicesManager()
    }
    /**
     * Read from preferences once, on first access; later pairing changes are not seen until a new
     * service instance is created.
     */
    val linkedBluetoothDevices: Set<String> by lazy {
        TokenUtils.parseJsonMap(PreferenceKeys.bluetoothPairs.get(this)).keys
    }
    private val locationManager: LocationManager by lazy {
        getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, the main thread for
     * a service, so the delayed tasks run there.
     */
    @JvmField val delayHandler: Handler = Handler()
    private val subscriptionManager = SubscriptionManager()

    /**
     * Holds -1 until FM One autostart is set up in onStartCommand, after which it is an
     * elapsedRealtime timestamp in milliseconds.
     */
    @JvmField var lastFMOneConnectionCheck: Long = -1

    /**
     * Reposts the notification under 1337, the same id as startForeground, so it replaces the
     * foreground notification instead of adding a new one.
     */
    fun setCurrentFMOneDetectionState(state: FMOneDetectionState) {
        currentFMOneDetectionState = state
        NotificationManagerCompat.from(this).notify(1337, getPermanentNotification(this))
    }

    /**
     * Synchronized with stopListeningToLocationUpdates so the isListeningToLocationUpdates flag
     * and the LocationManager registration stay in step.
     */
    @Synchronized
    fun startListeningToLocationUpdates() {

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            logError("Location permission is not granted!")
            return
        }

        // A missing background permission is only logged; updates are still requested, because the
        // fine-location check above already passed.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            logError("Location background permission is not granted!")
        }

        // Guards against double registration: GPS updates at most every 1000 ms and only after
        // moving 5 metres.
        if (!isListeningToLocationUpdates) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    1000L, 5.0f, autoStartLocationListener)
            isListeningToLocationUpdates = true
        }
    }

    /**
     * Safe to call when not listening; it just clears the flag.
     */
    @Synchronized
    fun stopListeningToLocationUpdates() {
        locationManager.removeUpdates(autoStartLocationListener)
        isListeningToLocationUpdates = false
    }

    /**
     * Teardown runs in an order that undoes onStartCommand: receivers and broadcast registration,
     * then the FM One device link, bus subscriptions, Bluetooth, GPS and pending handler tasks.
     */
    override fun onDestroy() {
        logInfo("Stopping AutoStartDetectionService")

        // Receivers are unregistered only if onStartCommand registered them, which it does only
        // while isRunning was false.
        if (isRunning) {
            isRunning = false

            try {
                unregisterReceiver(autoStartEventBroadcastReceiver)
            } catch (e: Exception) {
                logError("Failed to unregister autoStartEventBroadcastReceiver: $e")
            }

            BluetoothAdapterStateReceiver.unregister(bluetoothAdapterStateReceiver, this)

            AppUtils.logFlurryEventNoParams("autostart detection - stopped")
        }

        // An FM One device that is still connected is left paired, so a drive in progress keeps
        // its device link.
        if (!TalririxDeviceManager.getInstance(this).isDeviceConnected()) {
            TalririxDeviceManager.getInstance(this).unpairRemoteDeviceFFO()
        }

        subscriptionManager.unsubscribeAll()
        bluetoothDevicesManager.closeBluetoothConnection(this)
        stopListeningToLocationUpdates()
        // Cancels both pending 120000 ms tasks, the delayed auto-connect and AutoStartCheckTask,
        // so neither fires against a destroyed service.
        delayHandler.removeCallbacksAndMessages(null)
        stopSelf()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Each call rereads the three enable flags; registration work happens only on the first start
     * while isRunning is false.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        isBluetoothAutoStartEnabled = AppPreferences.getBoolean(this@AutoStartDetectionService, AppPreferences.bluetoothAutostartActiveService)
        isMovementAutoStartEnabled = PreferenceKeys.motionAutoStart.getBoolean(this)
        // FM One autostart needs both the preference and a stored device address; without the
        // address it stays off.
        isFMOneAutoStartEnabled = PreferenceKeys.fmOneAutoStart.getBoolean(this) && PreferenceKeys.fmOneBluetoothAddress.contains(this)

        // For example, a second startService call takes the else branch, logs an error and only
        // refreshes the foreground notification.
        if(!isRunning) {
            logInfo("Starting AutoStartDetectionService")
            isRunning = true

            if (isBluetoothAutoStartEnabled) {
                bluetoothDevicesManager.registerBluetoothReceiver(this)
            }

            if (isFMOneAutoStartEnabled) {
                // Auto-connect waits two minutes (120000 ms) and is skipped if the user paused
                // autostart during that wait.
                delayHandler.postDelayed({
                    if (!isPaused) { // This nonsense is here (also below), because isPaused can be true AND FMOneAutostart be enabled
                        setCurrentFMOneDetectionState(FMOneDetectionState.AUTOCONNECT_ACTIVE)
                        TalririxDeviceManager.getInstance(this).startAutoConnect()
                    }
                }, 120000L)

                // Each subscription is stored in subscriptionManager so onDestroy can drop all
                // three with unsubscribeAll.
                subscriptionManager += busBluetoothAdapterStatus.subscribe { onBluetoothAdapterStatusChanged(it) }
                subscriptionManager += busDeviceConnectionStatus.subscribe { onFMOneConnectionStatusChanged(it) }
                subscriptionManager += busDeviceMotionStatus.subscribe { onFMOneMotionStatusChanged(it) }

                lastFMOneConnectionCheck = SystemClock.elapsedRealtime()
            }

            // Registration failures are caught and logged so the rest of startup still runs.
            try {
                registerReceiver(autoStartEventBroadcastReceiver, IntentFilter().apply {
                    addAction(getString(R.string.intent_disable_autostart))
                    addAction(getString(R.string.intent_enable_autostart))
                })
            } catch (e: Exception) {
                logError("Failed to register autoStartEventBroadcastReceiver: $e")
            }

            BluetoothAdapterStateReceiver.register(bluetoothAdapterStateReceiver, this)

            logInfo("Starting timer for autostart detection")
            // AutoStartCheckTask is given this service twice, as context and as owner, and runs
            // after the same two-minute delay.
            delayHandler.postDelayed(AutoStartCheckTask(this, this), 120000L)

            AppUtils.logFlurryEventNoParams("autostart detection - started")

        } else {
            logError("Tried starting AutoStartDetectionService, but was already running")
        }

        // Called on every start, not just the first, so the service is promoted to the foreground
        // each time it is started.
        startForeground(1337, getPermanentNotification(this))

        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    /**
     * Builds the notification from isFMOneAutoStartEnabled, currentFMOneDetectionState and
     * isPaused; callers repost it after any of these change.
     */
    fun getPermanentNotification(context: Context): Notification {
        val notificationBuilder =
                NotificationCompat.Builder(context, "Talririx-Autostart")
                        .apply {
                            // Without FM One, a fixed icon is used; with it, connected states get
                            // the success icon, a failure gets the failed icon, and all others get
                            // the default FM One icon.
                            setSmallIcon(
                                    when (isFMOneAutoStartEnabled) {
                                        false -> R.drawable.permanent_notification_icon
                                        true -> when (currentFMOneDetectionState) {
                                            FMOneDetectionState.AUTOCONNECT_ACTIVE -> R.drawable.ic_fm_one_systembar
                                            FMOneDetectionState.CONNECTING -> R.drawable.ic_fm_one_systembar
                                            FMOneDetectionState.CONNECTED -> R.drawable.ic_fm_one_success_system_bar
                                            FMOneDetectionState.CONNECTED_WAITING -> R.drawable.ic_fm_one_success_system_bar
                                            FMOneDetectionState.CONNECTION_FAILED -> R.drawable.ic_fm_one_failed_system_bar
                                            FMOneDetectionState.UNKNOWN -> R.drawable.ic_fm_one_systembar
                                        }
                                    }
                            )
                            setLargeIcon(BitmapFactory.decodeResource(context.resources,
                                    R.drawable.app_icon))

                            if (isFMOneAutoStartEnabled) {
                                setContentTitle(getString(R.string.fm_one_autostart_title))
                            }

                            // CONNECTED and UNKNOWN show the standby text like AUTOCONNECT_ACTIVE;
                            // only CONNECTED_WAITING shows the connected text.
                            setContentText(
                                    if (isFMOneAutoStartEnabled) {
                                        when (currentFMOneDetectionState) {
                                            FMOneDetectionState.AUTOCONNECT_ACTIVE -> getString(R.string.fm_one_autostart_standby)
                                            FMOneDetectionState.CONNECTING -> getString(R.string.fm_one_autostart_connecting)
                                            FMOneDetectionState.CONNECTED -> getString(R.string.fm_one_autostart_standby)
                                            FMOneDetectionState.CONNECTED_WAITING -> getString(R.string.fm_one_autostart_connected)
                                            FMOneDetectionState.CONNECTION_FAILED -> getString(R.string.fm_one_autostart_connection_failed)

                                            FMOneDetectionState.UNKNOWN -> getString(R.string.fm_one_autostart_standby)
                                        }
                                    } else {
                                        context.getString(R.string.autostart_notification)
                                    }
                            )
                            // Colour follows the same grouping as the icon, with CONNECTION_FAILED
                            // shown in red.
                            color = ContextCompat.getColor(context, when (isFMOneAutoStartEnabled) {
                                false -> R.color.permanent_notification_color
                                true -> when (currentFMOneDetectionState) {
                                    FMOneDetectionState.AUTOCONNECT_ACTIVE -> R.color.primaryColorInverse
                                    FMOneDetectionState.CONNECTING -> R.color.primaryColorInverse
                                    FMOneDetectionState.CONNECTED -> R.color.permanent_notification_color
                                    FMOneDetectionState.CONNECTED_WAITING -> R.color.permanent_notification_color
                                    FMOneDetectionState.CONNECTION_FAILED -> R.color.red
                                    FMOneDetectionState.UNKNOWN -> R.color.primaryColorInverse
                                }
                            })

                            priority = Notification.PRIORITY_LOW

                            // When paused, the button sends the intent_disable_autostart
                            // broadcast, which the receiver below treats as resume; otherwise it
                            // sends intent_enable_autostart, which pauses.
                            if (isPaused) {
                                addAction(R.drawable.ic_play_arrow, context.getString(R.string.action_resume), PendingIntent.getBroadcast(
                                        context,
                                        1002,
                                        Intent(context.getString(R.string.intent_disable_autostart)),
                                        PendingIntent.FLAG_CANCEL_CURRENT))
                            } else {
                                addAction(R.drawable.ic_pause, context.getString(R.string.action_pause), PendingIntent.getBroadcast(
                                        context,
                                        1003,
                                        Intent(context.getString(R.string.intent_enable_autostart)),
                                        PendingIntent.FLAG_CANCEL_CURRENT))
                            }

                            // Tapping the notification opens LauncherActivity in a new task, with
                            // the START_AUTOSTART extra set to true.
                            val notificationIntent = Intent(context, LauncherActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                putExtra("START_AUTOSTART", true)
                            }

                            setContentIntent(PendingIntent.getActivity(context,
                                    1337,
                                    notificationIntent,
                                    PendingIntent.FLAG_CANCEL_CURRENT))
                        }
        val notification = notificationBuilder.build()
        // FLAG_ONGOING_EVENT is OR-ed in after build so the notification stays in place as
        // ongoing.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL or Notification.FLAG_ONGOING_EVENT

        return notification
    }

    /**
     * Handles the two pause and resume broadcasts sent by the notification button; the
     * intent_disable_autostart action clears isPaused and intent_enable_autostart sets it.
     */
    private val autoStartEventBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == getString(R.string.intent_disable_autostart)) {
                AppUtils.logFlurryEventWithParams("autostart - notification - clicked", StringParam("value", "paused"))

                // The notification is rebuilt right after the flag change so the button swaps to
                // its opposite action.
                isPaused = false

                NotificationManagerCompat.from(context)
                        .notify(1337, getPermanentNotification(context))

                // Resuming restarts the FM One auto-connect only when no device is already
                // connected.
                if (!TalririxDeviceManager.getInstance(context).isDeviceConnected()) {
                    setCurrentFMOneDetectionState(FMOneDetectionState.AUTOCONNECT_ACTIVE)
                    TalririxDeviceManager.getInstance(context).startAutoConnect()
                }

                logInfo("AutoStartDetectionService is no longer paused")
            }

            // Both if blocks are checked in turn, but an intent has a single action, so at most
            // one of them runs.
            if (intent.action == getString(R.string.intent_enable_autostart)) {
                AppUtils.logFlurryEventWithParams("autostart - notification - clicked", StringParam("value", "resumed"))

                // Pausing resets the FM One state to UNKNOWN only when no device is connected, so
                // a live connection keeps its connected icon.
                isPaused = true

                if (!TalririxDeviceManager.getInstance(context).isDeviceConnected()) {
                    setCurrentFMOneDetectionState(FMOneDetectionState.UNKNOWN)
                }

                NotificationManagerCompat.from(context)
                        .notify(1337, getPermanentNotification(context))

                // Unpairing runs on every pause, whether or not a device was connected.
                TalririxDeviceManager.getInstance(context).unpairRemoteDeviceFFO()

                logInfo("AutoStartDetectionService is now paused")
            }
        }
    }

    /**
     * Only TURNED_ON acts: it restarts FM One auto-connect unless paused; every other adapter
     * status is ignored.
     */
    private fun onBluetoothAdapterStatusChanged(status: BluetoothAdapterStatus) {
        when (status) {
            BluetoothAdapterStatus.TURNED_ON -> {
                if (!isPaused) {
                    TalririxDeviceManager.getInstance(this).startAutoConnect()
                }
            }
            else -> {}
        }
    }

    /**
     * Moves the FM One detection state as the device connection changes; starting the app happens
     * here only when the device is already DRIVING at connect time.
     */
    private fun onFMOneConnectionStatusChanged(status: EvnoTroConnectionStatus) {
        when(status) {
            EvnoTroConnectionStatus.INITIALIZE -> {
                LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] [AUTOSTART] Connection status changed during autostart: $status")
            }
            EvnoTroConnectionStatus.DISCONNECTED -> {
                LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] [AUTOSTART] Device disconnected during autostart, restarting background scan")
                setCurrentFMOneDetectionState(FMOneDetectionState.AUTOCONNECT_ACTIVE)
                TalririxDeviceManager.getInstance(this).startAutoConnect()
            }
            // If the device is not yet DRIVING, the state becomes CONNECTED_WAITING, and
            // onFMOneMotionStatusChanged starts the app once DRIVING arrives.
            EvnoTroConnectionStatus.CONNECTED -> {
                if (EvnoTro.currentMotionStatus == EvnoTroMotionStatus.DRIVING) {
                    setCurrentFMOneDetectionState(FMOneDetectionState.CONNECTED)
                    AlertPlayer.instance.play(this, AutoStartedCounter.instance)
                    autoStartApp(this)
                    TalririxDeviceManager.getInstance(this).connectNewDevice()
                    LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] [AUTOSTART] App started with FM One")
                } else {
                    setCurrentFMOneDetectionState(FMOneDetectionState.CONNECTED_WAITING)
                    LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] [AUTOSTART] Waiting for FM ONE driving state to change to DRIVING")
                }
            }
            // A failure only updates the state; no retry is started here, so a later DISCONNECTED
            // or adapter TURNED_ON event restarts the scan.
            EvnoTroConnectionStatus.CONNECTION_FAILED -> {
                LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] [AUTOSTART] Connection FAILED during background scan")
                setCurrentFMOneDetectionState(FMOneDetectionState.CONNECTION_FAILED)
            }
            EvnoTroConnectionStatus.CONNECTING -> {
            }
            // Finding the device in the background leads to a scan and connect only when not
            // paused. DeviceService.autoStart is set before the connect is requested.
            EvnoTroConnectionStatus.RECONNECTING -> {
                LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] [AUTOSTART] Device found from background during autostart")
                if (!isPaused) {
                    setCurrentFMOneDetectionState(FMOneDetectionState.CONNECTING)
                    DeviceService.autoStart = true
                    TalririxDeviceManager.getInstance(this).scanAndConnectDevice()
                }
            }
            else -> {
                LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] [AUTOSTART] Connection status changed during autostart: $status")
            }
        }
    }

    /**
     * Any DRIVING motion event triggers the same start sequence as a DRIVING connect, whatever the
     * current detection state.
     */
    private fun onFMOneMotionStatusChanged(status: EvnoTroMotionStatus) {
        if (status == EvnoTroMotionStatus.DRIVING) {
            setCurrentFMOneDetectionState(FMOneDetectionState.CONNECTED)
            AlertPlayer.instance.play(this, AutoStartedCounter.instance)
            autoStartApp(this)
            TalririxDeviceManager.getInstance(this).connectNewDevice()
            LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] [AUTOSTART] App started with FM One after driving state changed to driving")
        }
    }

    /**
     * Checks if the app should be started depending on the activities received.
     *
     * @param activities a list of activities with confidence values.
     */
    fun checkIfAppShouldBeStartedByMovement(activities: List<DetectedActivity>) {

        // Sensitivity sets the threshold: with sensitivityAutoStart 30, an IN_VEHICLE result (or
        // one of three other numeric types) must have confidence above 70, so 71 passes and 70
        // does not.
        logInfo("Activities detected: $activities")

        // Start listening to location updates for high confidence values of specific activities,
        // like being in a vehicle.
        // If the location indicates a moving speed, the app should be started.
        val activity = activities.firstOrNull {
            (it.type == DetectedActivity.IN_VEHICLE
                    || it.type == 16
                    || it.type == 18
                    || it.type == 19)
                    && it.confidence > 100 - PreferenceKeys.sensitivityAutoStart.getInt(this) }

        // Only the first matching activity in list order counts; a qualifying match arms GPS
        // listening, and the actual start waits for speed.
        if (activity != null) {
            logInfo("AutoStart activity detected: $activity with confidence: ${activity.confidence}")
            isInHighConfidenceMode = true
            startListeningToLocationUpdates()

            // The historyLimit of LocationHistory is set to 0 each time a qualifying activity is
            // seen.
            LocationHistory.historyLimit = 0

        } else {
            // Any batch with no qualifying activity stops GPS listening, even one that arrives
            // while a speed check is pending.
            stopListeningToLocationUpdates()
            isInHighConfidenceMode = false
        }
    }

    /**
     * Used only for the motion trigger; registered and removed through the two synchronized
     * methods above.
     */
    private val autoStartLocationListener = object : LocationListener {

        override fun onLocationChanged(location: Location?) {

            if (location != null) {
                logInfo("AutoStart location obtained. [hasSpeed ${location.hasSpeed()}] [speed ${location.speed}] [speed km/h ${AppUtils.speedKmH(location)}] [accuracy ${location.accuracy}]")


                // The threshold is 10 on the value from AppUtils.speedKmH; a slower fix is logged
                // and listening continues for the next one.
                if (AppUtils.speedKmH(location) >= 10) {

                    logInfo("AutoStart location was valid.")
                    // Listening stops on the first fast enough fix, so one trip triggers a single
                    // start attempt until activity recognition arms GPS again.
                    stopListeningToLocationUpdates()

                    // Start the app regardless bluetooth state

                    if (PreferenceKeys.motionAutoStart.getBoolean(applicationContext)) {
                        // The start is also skipped when the motion preference has been turned off
                        // meanwhile or when DriveSession.appInBackground is true.
                        if (!DriveSession.appInBackground) {
                            autoStartApp(applicationContext)
                        }
                    }

                } else {
                    logInfo("AutoStart location was invalid.")
                }
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

        override fun onProviderEnabled(provider: String?) {
        }

        override fun onProviderDisabled(provider: String?) {
        }
    }

    /**
     * Shared by the motion and FM One paths; isPaused is checked here, so every caller is blocked
     * while autostart is paused.
     */
    fun autoStartApp(context: Context) {
        AppUtils.logFlurryEventWithParams("autostart detection - detected", StringParam("pause", isPaused.toString()))

        if (!isPaused) {
            AppUtils.logFlurryEventWithParams("setting - autostart motion - app started", StringParam("value", "true"))
            logInfo("AutoStartService autoStartApp")

            // With the background option, the app runs as TalririxBaseService, using
            // startForegroundService on Android O and later, plus the overlay if enabled.
            if (PreferenceKeys.motionAutoStartBg.getBoolean(context)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(Intent(context, TalririxBaseService::class.java))
                } else {
                    context.startService(Intent(context, TalririxBaseService::class.java))
                }

                OverlayController.startOverlayIfEnabled(context)

                // Check if there is an active parking session and if so, start parking notification
                Parking4411Service.getInstance(context).activeParkingSession?.let {
                    // An active parking session is shown again under notification id 4411.
                    NotificationManagerCompat.from(this).notify(
                            4411,
                            Notifications.parkingSessionNotification(context, it))
                }

            } else {

                // Start activity directly
                val intent = Intent(context, LauncherActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                // Without the background option, LauncherActivity is started directly; on Android
                // 10 and later this is only logged as a possible problem.
                startActivity(intent)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    logInfo("[Autostart] Cannot start activities from background since Android 10 (Q)")
                }
            }

        } else {
            logInfo("AutoStartService autoStartApp but is paused")
        }
    }

    /**
     * State here is per process, not per service instance, so it survives a service restart inside
     * the same process.
     */
    companion object {
        const val TAG = "AutoStartDetectionService"

        /**
         * The tag argument is ignored; every message goes out with the fixed
         * "[AutoStartDetectionService]" prefix.
         */
        fun logInfo(tag: String, string: String) = logInfo(string)

        fun logError(tag: String, string: String) = logError(string)

        private fun logInfo(string: String) {
            LogHelper.autostartLog.info("[AutoStartDetectionService] $string")
        }

        /**
         * Errors go to two sinks: the autostart log and LogUtil's labeled error log.
         */
        private fun logError(string: String) {
            LogHelper.autostartLog.error("[AutoStartDetectionService] $string")
            LogUtil.logLabeledError("AutoStartDetectionService", string)
        }

        /**
         * Set in onStartCommand and cleared in onDestroy; startIfEnabled reads it to skip
         * redundant starts.
         */
        private var isRunning = false
        /**
         * Shared by the notification receiver, the FM One handlers, the delayed auto-connect and
         * autoStartApp.
         */
        @JvmField var isPaused = false

        /**
         * Starts the service only when it is not already running and at least one trigger is
         * enabled; FM One counts only with a stored device address, matching onStartCommand.
         */
        fun startIfEnabled(context: Context) {
            if (!isRunning &&
                (PreferenceKeys.motionAutoStart.getBoolean(context)
                        || AppPreferences.getBoolean(context, AppPreferences.bluetoothAutostartActiveService)
                        || PreferenceKeys.fmOneAutoStart.getBoolean(context) && PreferenceKeys.fmOneBluetoothAddress.contains(context))
            ) {
                // On Android O and later, startForegroundService is used, and onStartCommand then
                // calls startForeground as that API requires.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(Intent(context, AutoStartDetectionService::class.java))
                } else {
                    context.startService(Intent(context, AutoStartDetectionService::class.java))
                }
            }
        }
    }
}
