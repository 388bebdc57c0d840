package nl.talririx.services.parking

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.preference.PreferenceManager
import com.google.android.gms.maps.model.LatLng
import com.vtrafic.app.R
import maps.geometry.getDistanceFromPointToLine3D
import maps.geometry.insideAnyOf
import nl.talririx.TalririxApplication
import app.alerts.AlertNotifications
import app.alerts.AppPreferences
import app.alerts.AppVariant
import app.alerts.PreferenceKeys
import app.notification.scheduleNotification
import app.notification.scheduleParkingExpiryNotification
import app.notification.scheduleParkingReminder
import app.services.parking.ParkingService
import nl.talririx.controllers.activities.launcher.LauncherActivity
import ch.hsr.geohash.GeoHash
import nl.talririx.fmcore.extensions.common.tools.endFlurryTimedEvent
import nl.talririx.fmcore.extensions.common.tools.logFlurryEventNoParams
import nl.talririx.fmcore.extensions.common.tools.logFlurryEventTimed
import nl.talririx.fmcore.extensions.common.tools.toLatLng
import nl.talririx.fmcore.models.eventbuses.DriveStateBus
import nl.talririx.fmcore.models.eventbuses.InBackgroundBus
import app.service.BaseService as TalririxBackgroundService
import app.status.InternetStatus as InternetConnection
import nl.talririx.fmcore.service.connection.busInternetConnection
import app.location.LocationBusHub
import app.singleton.SingletonHolder
import app.log.LogExtensionsKt.logError
import app.log.LogUtil.logError
import app.net.ServiceHttpClient
import nl.talririx.models.data.preferences.AppPreference
import nl.talririx.models.data.response.CustomerParkingResponse
import nl.talririx.models.enums.ParkingSessionActionResponseState
import nl.talririx.models.enums.ResponseStatus
import app.alert2.AppNotificationServiceProvider
import app.trip.updates.AlertPlayer
import app.trip.updates.ParkingStartedCounter
import app.trip.updates.ParkingTimeUpdater
import nl.talririx.receivers.notification.ScheduledNotificationBroadcastReceiver
import nl.talririx.services.parking.model.common.Parking4411Customer
import nl.talririx.services.parking.model.common.Parking4411LicensePlate
import nl.talririx.services.parking.model.common.Parking4411Location
import nl.talririx.services.parking.model.common.Parking4411Session
import nl.talririx.services.parking.model.responses.ParkingResponseLocation
import nl.talririx.services.parking.model.responses.ParkingResponseZone
import nl.talririx.services.parking.model.responses.ParkingZone
import app.dialog.confirmation.ConfirmationDialog
import app.dialogs.information.InformationDialog
import app.dialog.parking.ParkingErrorDialog
import okhttp3.Response as OkHttpResponse
import org.jetbrains.anko.doAsync
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.schedulers.Schedulers
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.HashMap
import java.util.HashSet
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class Parking4411Service private constructor(val context: Context) : TalririxBackgroundService() {

    override fun getName(): String = "4411Service"

    private var isAppInBackground = false
    private var currentInternetConnectionState: InternetConnection? = null

    //region Geohash variables
    private var parkingZoneGeoHashes: Set<GeoHash> = HashSet()
    private var lastCheckGeoHash: GeoHash? = null
    private var lastKnownGeoHash: GeoHash? = null
    //endregion

    //region Parking zone/location variables
    var isUserInParkingZone: Boolean = false
    var inParkingZone: ParkingZone? = null
    //endregion

    //region Active parking session related variables
    var activeParkingSession: Parking4411Session? = null
    var activeParkingSessionLocation: Parking4411Location? = null
    private val activeParkingSessionUpdateTimer: Timer = Timer()
    private var activeParkingSessionUpdateTimerTask: TimerTask? = null

    private var retrievingCurrentSessionDialogShown = false

    /**
     * Performs the service company phone number call
     *
     * @param call4411Intent intent send to make a phoneCall
     */
    private fun call4411(call4411Intent: Intent) {
        val uri = Uri.parse(context.getString(R.string.parking_4411_phone_number))
        call4411Intent.data = uri
        context.startActivity(call4411Intent)
    }

    /**
     * Cancels (already scheduled) parking notifications like started parking notification.
     */
    private fun cancelScheduledParkingNotifications() {
        val intent = Intent(context, ScheduledNotificationBroadcastReceiver::class.java).apply {
            action = "action_schedule_notification"
        }
        val parkingNotificationRequestIds = listOf(44567, 44568, 34567, 44569)
        parkingNotificationRequestIds.forEach {
            // Cancelling only works if the request code, receiver class and action equal those
            // used when the alarm was scheduled. 44569 matches the code in
            // scheduleExpirationNotifications.
            val pendingIntent = PendingIntent.getBroadcast(context, it, intent, 0)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
            // Also cancels the PendingIntent itself, so a later getBroadcast with the same code
            // builds a new one.
            pendingIntent.cancel()
        }
    }

    /**
     * Checks (based on the app state and existence of a parking session) whether
     * the active parking session should be fetched periodically.
     */
    private fun checkIfActiveSessionShouldBePeriodicallyUpdated() {
        // No polling while the app is in the background or while no session exists.
        if (isAppInBackground || activeParkingSession == null) {
            stopUpdatingActiveParkingSession()
        } else if (activeParkingSessionUpdateTimerTask == null) {
            // A running task keeps its one-minute period; restarting it on every refresh fetched without pause.
            startUpdatingActiveParkingSession()
        }
    }

    /**
     * Checks if a user's location is within a parking zone region.
     *
     * This function first checks if the geohash precision from the location equals the last checked
     * geohash. If different, find the parking region geohashes and check if the location's geohash is
     * within any sector from those sets of geohashes.
     *
     * Based on the outcome it updates 'isUserInParkingZone' and sends a new [Parking4411Update]
     * object to the event bus with all relevant data.
     *
     * Afterwards update the [lastKnownGeoHash].
     *
     * @param userLocation user's location
     */
    private fun checkIfUserIsInParkingZone(userLocation: Location) {
        // Six geohash characters give a cell of about 1.2 km by 0.6 km, so the zone lookup runs
        // again only when the user crosses into another cell.
        val hash = GeoHash.withCharacterPrecision(
            userLocation.latitude,
            userLocation.longitude,
            6
        )
        if (hash != lastCheckGeoHash) {
            getParkingZoneGeoHashes { set ->
                isUserInParkingZone = set.contains(hash)
                //  Send it to our bus.
                bus4411Update.subject.onNext(
                    Parking4411Update(
                        isUserInParkingZone,
                        activeParkingSession,
                        inParkingZone
                    )
                )
                // Set inside the callback, so it names the cell whose result was actually
                // published.
                lastCheckGeoHash = hash
            }
        }
        // Updated on every call, whether or not the zone check ran.
        lastKnownGeoHash = hash
    }

    /**
     * Downloads the geozones for the parking area.
     */
    private fun downloadParkingZones() {
        var response: OkHttpResponse? = null
        try {
            val client = ServiceHttpClient.httpClient()
            response = client.newCall(
                ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(
                    context,
                    URL_PARKING_ZONES
                ).get().build()
            ).execute()
            if (!response.isSuccessful) return
            val inputStream = response.body?.byteStream()
            //  Save file locally for later use.
            val file = context.openFileOutput(
                PARKING_ZONES_FILE_NAME,
                Context.MODE_PRIVATE
            )
            file.use { out -> inputStream?.copyTo(out, 1024) }
            //  Save last update timestamp
            AppPreferences.setLong(
                context,
                PARKING_ZONES_PREF,
                System.currentTimeMillis()
            )
        } catch (e: Exception) {
            logError(this, "Exception getting new parking zones: $e")
        } finally {
            // Closing the body in finally releases the connection even when the copy or the
            // preference write throws.
            response?.body?.close()
        }
    }

    /**
     * Internal function that actually retrieves all the locally stored parking zone geohashes.
     *
     * Geohashes are retrieved from file:
     * /data/user/0/<package>/files/parking_zones.json
     *
     * The file is checked if we need to fetch a newer JSON list with geohashes. This is checked
     * by [shouldDownloadParkingZones], which checks both the preferences time & file existence.
     */
    private fun getParkingZoneGeoHashes(callback: (Set<GeoHash>) -> Unit) {
        // Once a non-empty set is cached, the callback runs at once on the caller's thread.
        // Otherwise it runs later on a background thread, so callers must not assume either
        // thread.
        if (parkingZoneGeoHashes.isEmpty().not()) {
            callback(parkingZoneGeoHashes)
        } else {
            doAsync {
                val geoHashes = hashSetOf<GeoHash>()
                //  Download a new list of geo hashes if necessary.
                if (shouldDownloadParkingZones()) {
                    downloadParkingZones()
                }
                //  Read the full list of geo hashes and store them locally.
                try {
                    val locationsFileStream = context.openFileInput(PARKING_ZONES_FILE_NAME)
                    var allParkingZonesJsonArray: JSONArray? = null
                    try {
                        val bufferedReader = BufferedReader(InputStreamReader(locationsFileStream, "UTF-8"))
                        val stringBuilder = StringBuilder()

                        while (true) {
                            val line = bufferedReader.readLine() ?: break
                            stringBuilder.append(line)
                        }

                        val value = stringBuilder.toString()
                        if (value.isNotEmpty()) {
                            allParkingZonesJsonArray = JSONArray(value)
                        }
                    } catch (e: Exception) {
                        logError("Exception while parsing JSONArray: " + e.message)
                    } finally {
                        locationsFileStream.close()
                    }
                    //  Create set with all the geo hashes
                    for (i in 0 until allParkingZonesJsonArray!!.length()) {
                        geoHashes.add(GeoHash.fromGeohashString(allParkingZonesJsonArray.getString(i)))
                    }
                } catch (e: Exception) {
                    logError(this, "Exception loading parking zones: $e")
                }
                // An empty set is stored as well, but because of the isEmpty check above it never
                // counts as loaded.
                parkingZoneGeoHashes = geoHashes
                callback(parkingZoneGeoHashes)
            }
        }
    }

    /**
     * Dialog button callback that calls 4411 directly.
     */
    private fun handleCall4411ButtonCallback(dialog: Dialog) {
        dialog.cancel()
        call4411(Intent(Intent.ACTION_DIAL))
    }

    private fun notifyDrivingDetected() {
        AppNotificationServiceProvider.getInstance(context).showNotification(
            AlertNotifications.parkingDrivingNotification(context),
            8888
        )
    }

    /**
     * Obtains the active 4411 session from the stored session id. The session is only fetched from
     * the server when a session id is stored and the user is logged in.
     */
    private fun obtainActiveSessionFromServer(callback: ((Parking4411Session?) -> Unit)? = null) {
        val sessionId = AppPreferences.getInt(context, PARKING_SESSION_PREF)
        val parkingService = getInstance(context)
        val existingActiveSession = parkingService.activeParkingSession
        // Both a stored id and a login are required; otherwise the callback gets null at once and
        // local state is left unchanged.
        if (sessionId >= 0 && Parking4411Api.isUserLoggedIn(context)) {
            Parking4411Api.getSessionById(context, sessionId) { result ->
                val session = result.content
                // A copy that has ended (stopped meanwhile) goes to the last branch and clears it.
                if (result.responseStatus.isSuccess && session != null && session.timeStop == null) {
                    // The server copy replaces the local session, so the location held by the old
                    // local session is copied over.
                    existingActiveSession?.let {
                        //  Preserve parking location object
                        session.details.location = it.details.location
                    }
                    startParkingSessionHandleSuccess(session)
                } else if (result.responseStatus.isInvalidAuthentication) {
                    logoutCurrentUser {}
                } else if (result.responseStatus.isSuccess || result.responseStatus == ResponseStatus.NOT_FOUND) {
                    // A successful answer without a running session, or an unknown session, clears
                    // the local session; other failures, such as a network error, keep it.
                    stopParkingSessionHandleSuccess()
                }
                // Reads the session after the handlers above ran, so this is null once the session
                // was cleared.
                callback?.invoke(parkingService.activeParkingSession)
            }
        } else {
            callback?.invoke(null)
        }
    }

    /**
     * Schedules parking expiry notifications (reminders) for a time configured in the active session.
     *
     * This is only applied for Talririx parking, not the embedded variant.
     */
    private fun scheduleExpirationNotifications() {
        activeParkingSession?.let { session ->
            if (AppVariant.isMainVariant() && session.details.timeAutoStop != null) {
                scheduleParkingExpiryNotification(context, session, true)
                scheduleParkingExpiryNotification(context, session, false)
                // FLAG_CANCEL_CURRENT replaces any PendingIntent left from an earlier session
                // under request code 44569.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    44569,
                    Intent(context, LauncherActivity::class.java),
                    PendingIntent.FLAG_CANCEL_CURRENT
                )
                val notificationTimestamp = session.durationLeft.millis
                val title = context.getString(R.string.parking_session_expired)
                val text = context.getString(R.string.app_name)
                scheduleNotification(
                    context,
                    44569,
                    text,
                    title,
                    "Talririx-Parking",
                    pendingIntent,
                    notificationTimestamp,
                    true,
                    R.drawable.ic_fm_notified,
                    false,
                    false
                )
            }
        }
    }

    /**
     * Schedules reminder notifications for when the active session is ending soon.
     *
     * Outside the Talririx variant this always happens; in the Talririx variant only
     * when the user enabled the notification preference.
     */
    private fun scheduleReminderNotifications() {
        activeParkingSession?.let { session ->
            if (AppVariant.isMainVariant().not() ||
                AppPreferences.getBoolean(context, AppPreferences.parkingActiveSessionNotificationEnabled)
            ) {
                scheduleParkingReminder(context, session)
            }
        }
    }

    /**
     * Checks if the local parking zones JSON array needs to be downloaded.
     */
    private fun shouldDownloadParkingZones(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val prefTimestamp = AppPreferences.getLong(context, PARKING_ZONES_PREF)
        return when {
            // abs() also triggers a download when the clock has been set back by a day or more,
            // not only when a day has passed.
            Math.abs(currentTimeMillis - prefTimestamp) >= TimeUnit.DAYS.toMillis(1) ->
                //  The last download is at least a day old.
                true
            //  Make sure that the file exists.
            context.fileList().contains(PARKING_ZONES_FILE_NAME).not() ->
                true
            else -> false
        }
    }

    /**
     * Starts a parking session at the specified [parkingLocationCode] and with the current values
     * for [parkingCustomer] and [parkingLicensePlate].
     */
    fun startParkingSession(
        parkingLocationCode: String,
        parkingCustomer: Parking4411Customer?,
        parkingLicensePlate: Parking4411LicensePlate,
        parkingLocation: Parking4411Location? = null,
        callback: (Boolean) -> Unit
    ) {
        // At most one active session; a second start is refused without contacting the server.
        if (activeParkingSession != null) {
            //  The user already has an active parking session!
            callback(false)
            return
        }
        Parking4411Api.startParkingSession(context, parkingLocationCode, parkingCustomer, parkingLicensePlate) {
            // A response without content fails, even if its status is success.
            it.content?.let { session ->
                if (it.responseStatus.isSuccess) {
                    startParkingSessionHandleSuccess(session, parkingLocation)
                    AlertPlayer.instance.play(context, ParkingStartedCounter.instance)
                    callback(true)
                } else {
                    callback(false)
                }
            } ?: callback(false)
        }
    }

    fun startParkingSessionFM(
        context: Context,
        firstTry: Boolean,
        parkingLocationCode: String,
        parkingCustomer: Parking4411Customer?,
        parkingLicensePlate: Parking4411LicensePlate,
        parkingLocation: Parking4411Location? = null,
        callback: (ParkingSessionActionResponseState) -> Unit
    ) {
        if (activeParkingSession != null) {
            //  The user already has an active parking session!
            callback(ParkingSessionActionResponseState.ACTION_FAILED)
        } else {
            when {
                // The state is null until the connection bus first emits, so starting right after
                // launch reports NO_INTERNET.
                currentInternetConnectionState !== InternetConnection.INTERNET -> {
                    callback(ParkingSessionActionResponseState.NO_INTERNET)
                    ParkingErrorDialog(
                        context,
                        R.string.parking_4411_no_internet_title,
                        R.string.parking_4411_no_internet_text,
                        false
                    ).show()
                }
                // A customer not allowed to start sessions gets the customer service dial dialog,
                // and the callback gets ACTION_FAILED.
                !PreferenceKeys.customerAllowedToStartSession.get(context) -> {
                    ConfirmationDialog(
                        context,
                        context.getString(R.string.common_oops),
                        context.getString(R.string.parking_error_blacklisted),
                        false,
                        context.getString(R.string.parking_call_customer_service),
                        context.getString(R.string.cancel),
                        { dialog: Dialog ->
                            dialog.cancel()
                            val dialIntent = Intent(Intent.ACTION_DIAL)
                            dialIntent.data = Uri.parse(context.getString(R.string.parking_4411_phone_number))
                            context.startActivity(dialIntent)
                        },
                        null
                    ).show()
                    callback(ParkingSessionActionResponseState.ACTION_FAILED)
                }
                else -> Parking4411Api.startParkingSession(
                    context,
                    parkingLocationCode,
                    parkingCustomer,
                    parkingLicensePlate
                ) { result ->
                    val session = result.content
                    if (result.responseStatus.isSuccess && session != null) {
                        startParkingSessionHandleSuccess(session, parkingLocation)
                        AlertPlayer.instance.play(context, ParkingStartedCounter.instance)
                        // Only this variant schedules expiry notifications when a session starts.
                        scheduleExpirationNotifications()
                        callback(ParkingSessionActionResponseState.ACTION_SUCCESS)
                    } else {
                        callback(ParkingSessionActionResponseState.ACTION_FAILED)
                    }
                }
            }
        }
    }

    /**
     * Stops the current parking session, if one is active.
     */
    fun stopCurrentParkingSession(callback: (Boolean, parkingSession: Parking4411Session?) -> Unit) {
        activeParkingSession?.let {
            Parking4411Api.stopParkingSession(context, it) {
                val session = it.content
                if (it.responseStatus.isSuccess) {
                    // The callback runs before the local session is cleared, so it can still read
                    // activeParkingSession.
                    callback(true, session)
                    stopParkingSessionHandleSuccess()
                } else {
                    callback(false, null)
                }
            }
        } ?: callback(true, null)
    }

    fun stopCurrentParkingSessionFM(
        context: Context,
        firstTry: Boolean,
        callback: (ParkingSessionActionResponseState, parkingSession: Parking4411Session?) -> Unit
    ) {
        activeParkingSession?.let { session ->
            when {
                currentInternetConnectionState !== InternetConnection.INTERNET -> {
                    ParkingErrorDialog(
                        context,
                        R.string.parking_4411_no_internet_title,
                        R.string.parking_4411_no_internet_text,
                        false
                    ).show()
                    callback(ParkingSessionActionResponseState.NO_INTERNET, null)
                }
                else -> Parking4411Api.stopParkingSession(
                    context,
                    session
                ) { result ->
                    if (result.responseStatus.isSuccess) {
                        // Falls back to the local session when the stop response carries no
                        // content.
                        callback(ParkingSessionActionResponseState.ACTION_SUCCESS, result.content ?: session)
                        stopParkingSessionHandleSuccess()
                    } else {
                        callback(ParkingSessionActionResponseState.ACTION_FAILED, null)
                    }
                }
            }
        } ?: callback(ParkingSessionActionResponseState.ACTION_SUCCESS, null)
    }

    /**
     * Handles the start parking session response.
     *
     * This handler is explicitly not public. It will call [checkIfActiveSessionShouldBePeriodicallyUpdated] to schedule
     * or cancel a fetching task on the active parking session.
     */
    private fun startParkingSessionHandleSuccess(session: Parking4411Session, parkingLocation: Parking4411Location? = null) {
        activeParkingSession = session
        // Refreshes from obtainActiveSessionFromServer pass no location, so the current one is
        // kept on refresh.
        activeParkingSessionLocation = parkingLocation ?: activeParkingSessionLocation

        bus4411Update.subject.onNext(
            Parking4411Update(
                isUserInParkingZone,
                activeParkingSession,
                inParkingZone
            )
        )
        // The stored id is what lets obtainActiveSessionFromServer restore the session after a
        // restart.
        AppPreferences.setInt(context, PARKING_SESSION_PREF, session.id)

        //  Start timed analytics event
        logFlurryEventTimed("parking4411 - start parking session")
        // Runs last, so polling starts only after the session and its id are in place.
        checkIfActiveSessionShouldBePeriodicallyUpdated()
    }

    /**
     * Schedules a periodic task for actively obtaining the active parking session from the server,
     * which runs every minute.
     */
    private fun startUpdatingActiveParkingSession() {
        // Cancel first so repeated calls, such as every reconnect, never leave two tasks polling
        // side by side.
        stopUpdatingActiveParkingSession()
        // A new TimerTask each time: java.util.Timer accepts a task only once, and a cancelled
        // task cannot be scheduled again.
        val timerTask = object : TimerTask() {
            override fun run() {
                obtainActiveSessionFromServer()
            }
        }
        // A delay of 0 fetches at once, then once per minute on the Timer's single thread.
        activeParkingSessionUpdateTimer.scheduleAtFixedRate(
            timerTask,
            0,
            TimeUnit.MINUTES.toMillis(1)
        )
        activeParkingSessionUpdateTimerTask = timerTask
    }

    /**
     * Handles the stop parking session response.
     *
     * This handler is explicitly not public. It will call [checkIfActiveSessionShouldBePeriodicallyUpdated] to schedule
     * or cancel a fetching task on the active parking session.
     */
    private fun stopParkingSessionHandleSuccess() {
        // the ended session's time, from its start until now, goes into the session's trip data
        activeParkingSession?.timeStart?.let { AlertPlayer.instance.play(context, ParkingTimeUpdater(it, java.util.Date())) }
        activeParkingSession = null
        activeParkingSessionLocation = null

        bus4411Update.subject.onNext(
            Parking4411Update(
                isUserInParkingZone,
                null,
                inParkingZone
            )
        )
        //  Finally remove the current session from preferences.
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(PARKING_SESSION_PREF.getKey()).commit()

        //  End timed analytics event
        endFlurryTimedEvent("parking4411 - start parking session")

        // With the session now null, this stops polling.
        checkIfActiveSessionShouldBePeriodicallyUpdated()
    }

    /**
     * Internal function that cancels a timer task that might be active for periodicaly fetching
     * the active parking session from the server.
     */
    private fun stopUpdatingActiveParkingSession() {
        activeParkingSessionUpdateTimerTask?.cancel()
        activeParkingSessionUpdateTimerTask = null
    }

    /**
     * Retrieves the login customer data from the server and stores it in the preferences object.
     */
    private fun updateLoggedInCustomer() {
        // Runs only with a non-empty OAuth token; failed calls leave the stored customer
        // unchanged.
        Parking4411Api.getOAuthToken(context)?.takeIf { it.isNotEmpty() }?.let {
            ParkingService.getParkingService(context)
                .getCustomers(ParkingService.getAccessToken(context))
                .enqueue(object : Callback<CustomerParkingResponse> {
                    override fun onResponse(
                        call: Call<CustomerParkingResponse>,
                        response: Response<CustomerParkingResponse>
                    ) {
                        if (response.isSuccessful) {
                            // Takes the first customer of type "easy"; if none matches, null is
                            // saved.
                            val customer = response.body()?.content?.find { it.type == "easy" }
                            Parking4411Api.saveCustomerInfo(context, customer)
                        }
                    }
                    //  Failures are ignored
                    override fun onFailure(call: Call<CustomerParkingResponse>, t: Throwable) {}
                })
        }
    }

    fun checkIfPaymentMethodIsAvailable(callback: (hasPaymentMethod: Boolean) -> Unit) {
        // selectCustomer may show an error dialog before this answers false.
        selectCustomer { callback(it != null) }
    }

    /**
     * Checks if a given location lies within [meters] of a parking zone.
     */
    fun isUserWithinMetersOfParkingZone(meters: Double, userLocation: Location): Boolean {
        // Precision 5 gives a cell of about 4.9 km by 4.9 km. Only zones listed under the user's
        // own cell are measured.
        val geoHash5 = GeoHash.withCharacterPrecision(userLocation.latitude, userLocation.longitude, 5)
        geoHashesWithZones[geoHash5]?.forEach { parkingZone ->
            val geometryOuter = parkingZone.geometry_outer
            for (index in geometryOuter.indices) {
                // Each segment joins two neighbouring vertices; the edge from last back to first
                // is checked only if the ring repeats its first point at the end.
                val next = geometryOuter.getOrNull(index + 1) ?: break
                if (getDistanceFromPointToLine3D(userLocation.toLatLng(), geometryOuter[index], next) <= meters) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Performs a login action by logging in with a given authorization [code] and the
     * previous obtained [codeVerifier].
     */
    fun loginWithAuthorizationCode(code: String, codeVerifier: String, callback: (Boolean) -> Unit) {
        Parking4411Api.getOauthTokenByCode(context, code, codeVerifier) { result ->
            val success = result.responseStatus.isSuccess
            if (success) {
                updateLoggedInCustomer()
            }
            callback(success)
        }
    }

    /**
     * Logs out the current logged in user and removes any state associated with the previous session.
     */
    fun logoutCurrentUser(callback: (Boolean) -> Unit) {
        Parking4411Api.logout(context) {
            // The callback runs before local state is cleared and gets the logout result as is.
            callback(it.content)

            activeParkingSession = null
            activeParkingSessionLocation = null

            AppPreferences.setString(context, AppPreferences.recentLicensePlate, null)

            bus4411Update.subject.onNext(
                Parking4411Update(
                    isUserInParkingZone,
                    activeParkingSession,
                    inParkingZone
                )
            )
        }
        // Logged when logout is requested, before the server answers.
        logFlurryEventNoParams("parking4411 - logout")
    }

    override fun onStart() {
        if (AppVariant.isMainVariant()) {
            // Indexes parkingZones as set at this moment; zones must be set with setParkingZones
            // before the service starts.
            parseParkingZoneGeoHashes()
        }
        addSubscription(
            LocationBusHub.getBus25M().subscribe({
                if (AppVariant.isMainVariant()) {
                    updateIsUserInParkingZone(it)
                } else {
                    checkIfUserIsInParkingZone(it)
                }
            }, Schedulers.computation())
        )

        addSubscription(
            InBackgroundBus.busInBackgroundChanged()
                .subscribe { appIsInBackground ->
                    isAppInBackground = appIsInBackground
                    checkIfActiveSessionShouldBePeriodicallyUpdated()
                }
        )

        // On startup, cancels leftover parking notifications when no session could be restored.
        obtainActiveSessionFromServer {
            checkIfActiveSessionShouldBePeriodicallyUpdated()
            if (it == null) {
                cancelScheduledParkingNotifications()
            }
        }

        updateLoggedInCustomer()

        //  Subscribe to new internet connection changes.
        addSubscription(
            busInternetConnection.subscribe { newInternetState ->
                if (newInternetState === InternetConnection.INTERNET &&
                    (currentInternetConnectionState === InternetConnection.NO_INTERNET ||
                            currentInternetConnectionState === InternetConnection.NO_INTERNET_LONG)
                ) {
                    /*
                    Resume updating the parking session when the user returns from
                    the no internet state.
                     */
                    if (!isAppInBackground && activeParkingSession != null) startUpdatingActiveParkingSession()
                }
                // Updated after the check above, so the check compares against the previous state.
                currentInternetConnectionState = newInternetState
            }
        )

        addSubscription(
            DriveStateBus.getBusDriveStateChanged()
                .subscribe {
                    // The notification is sent only while the app is active, a session exists, and
                    // the new state is driving.
                    if (TalririxApplication.isAppActive && activeParkingSession != null && it.isDriving) {
                        notifyDrivingDetected()
                    }
                }
        )
    }

    override fun onStop() {
        // Reminders are scheduled when the service stops, from the session active at that moment.
        scheduleReminderNotifications()
        // The Timer is kept; only the polling task is cancelled.
        stopUpdatingActiveParkingSession()
        unsubscribeToAll()
    }

    /**
     * Selects the needed customer profile for later API requests.
     *
     * Callback receives customer information. It will either return a single object or null.
     */
    fun selectCustomer(callback: (Parking4411Customer?) -> Unit) {
        ParkingService.getParkingService(context)
            .getCustomers(ParkingService.getAccessToken(context))
            .enqueue(object : Callback<CustomerParkingResponse> {
                override fun onResponse(call: Call<CustomerParkingResponse>, response: Response<CustomerParkingResponse>) {
                    if (response.isSuccessful) {
                        response.body()?.let { customerParkingResponse ->
                            customerParkingResponse.content.let { customers ->
                                when {
                                    // A single customer is chosen whatever its type; with several,
                                    // the first of type "easy".
                                    customers.size == 1 -> {
                                        callback(customers.single())
                                        // The let is inline, so return leaves onResponse and skips
                                        // the error dialog below.
                                        return
                                    }
                                    customers.find { it.type == "easy" } != null -> {
                                        callback(customers.find { it.type == "easy" }!!)
                                        return
                                    }
                                    else -> Unit
                                }
                            }
                        }
                        // The dialog appears only when an activity is in front; the callback gets
                        // null either way.
                        if (TalririxApplication.getCurrentActivity() != null) {
                            InformationDialog(
                                context,
                                R.string.oops,
                                R.string.parking_4411_error_customers
                            ).show()
                        }
                        callback(null)
                    } else {
                        if (TalririxApplication.getCurrentActivity() != null) {
                            InformationDialog(
                                context,
                                R.string.oops,
                                R.string.parking_4411_error_customers
                            ).show()
                        }
                        callback(null)
                    }
                }
                override fun onFailure(call: Call<CustomerParkingResponse>, t: Throwable) {
                    val activity = TalririxApplication.getCurrentActivity()
                    if (activity != null) {
                        InformationDialog(
                            activity,
                            R.string.oops,
                            R.string.parking_4411_error_customers
                        ).show()
                    }
                    callback(null)
                }
            })
    }

    /**
     * Updates the user's parking zone state with a given [userLocation]. This function assumes that the
     * [geoHashesWithZones] map has been pre-loaded. During this call, the [isUserInParkingZone]
     * variable is also updated.
     */
    fun updateIsUserInParkingZone(userLocation: Location) {
        val geoHash = GeoHash.withCharacterPrecision(userLocation.latitude, userLocation.longitude, 5)
        // Reset first, so a location outside every zone publishes false with a null zone.
        isUserInParkingZone = false
        inParkingZone = null
        var isInsideParkingZone = false
        geoHashesWithZones[geoHash]?.let {
            for (parkingZone: ParkingZone in it) {
                // Outside the outer ring, the inner rings cannot matter.
                if (userLocation.toLatLng().insideAnyOf(parkingZone.geometry_outer, false).not()) {
                    //  Cannot be inside the zone do not even bother with the inner geometry checks
                    continue
                }
                var isInsideParkingDeck = false
                for (parkingDecks: List<LatLng> in parkingZone.geometry_inner) {
                    if (userLocation.toLatLng().insideAnyOf(parkingDecks, false)) {
                        isInsideParkingDeck = true
                        break
                    }
                }
                // Inside the outer ring but not inside any inner ring (parking deck) counts as in
                // the zone; the first such zone wins.
                if (!isInsideParkingDeck) {
                    isInsideParkingZone = true
                    inParkingZone = parkingZone
                    break
                }
            }
        }
        if (isInsideParkingZone) {
            isUserInParkingZone = true
        }
        // Published on every call, even when nothing changed.
        bus4411Update.subject.onNext(Parking4411Update(isUserInParkingZone, activeParkingSession, inParkingZone))
        lastCheckGeoHash = geoHash
    }

    //  Ensures this class is a singleton.
    companion object : SingletonHolder<Parking4411Service>(::Parking4411Service) {

        /**
         * Fetched at most once a day by downloadParkingZones and copied to
         * PARKING_ZONES_FILE_NAME, which getParkingZoneGeoHashes reads as a JSON array of geohash
         * strings.
         */
        private const val URL_PARKING_ZONES = "https://config.example-app.example/android/5.3/parking_zones.json"
        private const val PARKING_ZONES_FILE_NAME = "parking_zones.json"
        /**
         * The default of -1 means no session is stored; obtainActiveSessionFromServer only queries
         * the server for ids of 0 or more.
         */
        private val PARKING_SESSION_PREF = AppPreference("session_id_4411", -1)
        /**
         * The default of -1 makes the first check download: now minus -1 is far more than a day.
         */
        private val PARKING_ZONES_PREF = AppPreference("pref_parking_zones_last_download", -1L)

        //  Keeps track of whether the user tapped the notification.
        var userTappedNotification: Boolean = false

        var parkingZones: ArrayList<ParkingZone> = arrayListOf()
        var parkingLocations: ArrayList<Parking4411Location> = arrayListOf()
        private var geoHashesWithZones: HashMap<GeoHash, ArrayList<ParkingZone>> = HashMap()

        fun getParkingZonesForUserGeoHash(geoHash: GeoHash): ArrayList<ParkingZone>? {
            // A cell without zones gives an empty list, never null.
            return if (geoHashesWithZones.containsKey(geoHash)) {
                geoHashesWithZones[geoHash]
            } else {
                arrayListOf()
            }
        }

        /**
         * Async function that parses all the parking zone geoHash regions.
         *
         * Results are saved in static variable [geoHashesWithZones].
         */
        fun parseParkingZoneGeoHashes() {
            // The map is built locally and assigned in one step, so readers see either the
            // previous complete map or the new one. Until then, lookups find no zones.
            doAsync {
                val zonesPerGeoHash = HashMap<GeoHash, ArrayList<ParkingZone>>()
                for (parkingZone in parkingZones) {
                    for (zoneGeoHash in parkingZone.geohashes) {
                        // A zone appears under every geohash it lists, so it can be found from
                        // each of those cells.
                        zonesPerGeoHash.getOrPut(zoneGeoHash) { arrayListOf() }.add(parkingZone)
                    }
                }
                geoHashesWithZones = zonesPerGeoHash
            }
        }

        fun setParkingLocations(locations: List<ParkingResponseLocation>) {
            // Appends; earlier locations are kept, so calling twice duplicates them.
            locations.forEach { parkingLocationResponse ->
                parkingLocations.add(
                    Parking4411Location(
                        null,
                        parkingLocationResponse.id.toInt(),
                        parkingLocationResponse.b2c_code,
                        parkingLocationResponse.b2c_code,
                        null,
                        null,
                        parkingLocationResponse.description,
                        parkingLocationResponse.coordinates[1].toDouble(),
                        parkingLocationResponse.coordinates[0].toDouble(),
                        null,
                        null,
                        parkingLocationResponse.b2c_code
                    )
                )
            }
        }

        /**
         * Converts the zone responses into [ParkingZone] objects.
         */
        fun setParkingZones(zones: List<ParkingResponseZone>?) {
            // A null list adds nothing. Zones are appended to parkingZones;
            // parseParkingZoneGeoHashes must run afterwards to index them.
            zones?.forEach { zone ->
                val locationsInZone: ArrayList<Parking4411Location> = arrayListOf()
                val outerRingCoordinates: ArrayList<LatLng> = arrayListOf()
                val innerRingsCoordinates: ArrayList<ArrayList<LatLng>> = arrayListOf()
                val geoHashes: ArrayList<GeoHash> = arrayListOf()

                // Ring 0 is the outer boundary; every later ring is an inner ring (a parking
                // deck), excluded by updateIsUserInParkingZone.
                zone.geometry.forEachIndexed { index, rings ->
                    if (index == 0) { //Outer ring
                        rings.forEach { latLngArray ->
                            outerRingCoordinates.add(LatLng(latLngArray[1].toDouble(), latLngArray[0].toDouble()))
                        }
                    } else {
                        // The list is added before filling, so inner ring i is stored at index i -
                        // 1.
                        innerRingsCoordinates.add(arrayListOf())
                        rings.forEach { latLngArray ->
                            innerRingsCoordinates[index - 1].add(LatLng(latLngArray[1].toDouble(), latLngArray[0].toDouble()))
                        }
                    }
                }

                zone.geohashes.forEach { geoHashString ->
                    geoHashes.add(GeoHash.fromGeohashString(geoHashString))
                }

                // Locations inside a zone carry the zone's partner_zone_code as the last field,
                // where setParkingLocations uses b2c_code.
                zone.ticket_machines.forEach { parkingLocationResponse ->
                    locationsInZone.add(
                        Parking4411Location(
                            null,
                            parkingLocationResponse.id.toInt(),
                            parkingLocationResponse.b2c_code,
                            parkingLocationResponse.b2c_code,
                            null,
                            null,
                            parkingLocationResponse.description,
                            parkingLocationResponse.coordinates[1].toDouble(),
                            parkingLocationResponse.coordinates[0].toDouble(),
                            null,
                            null,
                            zone.partner_zone_code
                        )
                    )
                }

                parkingZones.add(
                    ParkingZone(
                        zone.id,
                        zone.partner_id,
                        zone.partner_zone_code,
                        geoHashes,
                        outerRingCoordinates,
                        innerRingsCoordinates,
                        locationsInZone
                    )
                )
            }
        }
    }

}
