/*
 * Runs the CITS SDK as an app service. onStart starts the SDK and schedules a repeating FCD check.
 * A country-change subscription then starts or stops the SDK as the country changes.
 * startCitsService sets up the SDK logger, location provider, base URL, registration and the event
 * and parking listeners, and only then marks the service as running. stopCitsService undoes this
 * and pushes empty or off values onto the alert buses. SDK events become active reports through
 * the state manager and are confirmed through CitsManager, while parking events go to UI-thread
 * handlers and the off-street parking bus. Subclasses decide through four abstract checks whether
 * CITS, priority requests and FCD collection are allowed.
 */
package app.collect

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log

import app.alert.PreferenceKeys as AlertPrefs
import app.alert.NavigationSession
import app.alerts.AppVariant
import app.alerts.CitsHelper
import app.alerts.PreferenceKeys as AlertsPrefs
import app.cits.CitsUtilKt.isCitsAmbulance
import app.cits.CitsUtilKt.isCitsIncident
import app.cits2.CitsBaseEventManager
import app.cits2.CitsManager
import app.cits2.ParkingResponseHandler
import app.cits2.TripAdviceHandler
import app.cits2.VmsPortalManager
import app.config.AppConfig
import app.enums.LogCategory
import app.eventbus.Subscriptions
import app.location.LocationBusHub
import app.log.LogUtil
import app.prefs.PrefKeys
import app.service.BaseService
import nl.talririx.R

import landeto.cits.sdk.core.interfaces.CITSLocationProvider
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.interfaces.CITSParkingEventListener
import landeto.cits.sdk.core.model.data.CITSConfiguration
import landeto.cits.sdk.core.model.data.CITSRegistration
import landeto.cits.sdk.core.model.enums.CITSBaseURL
import landeto.cits.sdk.core.model.request.ClientInfo
import landeto.cits.sdk.core.model.request.DeviceInfo
import landeto.cits.sdk.core.model.request.PriorityInfo
import landeto.cits.sdk.core.model.request.VehicleMetaData
import landeto.cits.sdk.core.model.response.ExpressLaneOpen
import landeto.cits.sdk.core.model.response.IncomingEmergencyVehicle
import landeto.cits.sdk.core.model.response.TrafficCongestion
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import landeto.cits.sdk.core.model.response.parking.BaseParkingEvent
import landeto.cits.sdk.core.model.response.parking.ParkingsNearEvent
import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdviceResponse
import landeto.cits.sdk.core.service.CITSService

import java.util.ArrayList
import java.util.Timer

import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.data.model.vehicle.VehicleType
import nl.talririx.fmcore.models.data.cits.CitsParking
import nl.talririx.fmcore.models.data.cits.CitsTrafficLight
import nl.talririx.fmcore.models.eventbuses.OffStreetParkingBus
import nl.talririx.fmcore.models.eventbuses.cits.CitsSpeedAdviceWrapper
import nl.talririx.fmcore.models.eventbuses.cits.ExpressLaneBus
import nl.talririx.fmcore.models.eventbuses.cits.VRIBus
import nl.talririx.fmcore.models.eventbuses.cits.busVRISpeedAdvice
import nl.talririx.models.enums.CitrusVariant

import org.jetbrains.anko.runOnUiThread
import app.utils.AppUtils.getCountryChangedCache
import rx.functions.Action1

abstract class BaseCitsService(val context: Context) : BaseService(), SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        @JvmField val logTag = BaseCitsService::class.java.simpleName ?: ""
    }

    /**
     * Cancelled and replaced on each onStart, and cancelled again in onStop, so at most one timer
     * from this field keeps firing.
     */
    private var fcdCheckTimer: Timer? = null
    /**
     * Guards startCitsService against a second start and makes updateRegistration do nothing
     * before a start. It is set true only as the last step of a start and false as the last step
     * of a stop.
     */
    var isServiceRunning = false
        private set

    private val citsManager = VmsPortalManager.getInstance(context)
    @JvmField protected val citsService = CITSService(context)
    private val vmsManager = CitsManager.getInstance(context)
    private val customLocationProvider = CustomLocationProvider()
    /**
     * Receives SDK events once startCitsService passes it to the SDK event manager.
     * stopCitsService cancels its subscriptions and pending handler messages.
     */
    private val eventListener = object : CitsBaseEventManager(context) {

        // An event is accepted only when no currently alerted report has the same id, so an event
        // already shown as an alert is not added a second time.
        override fun isAllowedToAddEvent(eventId: String) = AppConfig.getEarlyWarningNotifier().getActiveAlertedReports(context).none { it.report.id == eventId }

        override fun isVMSEnabled() = shouldForceRequestPriority()

        override fun onAddedReport(report: BaseReport) {
            AppConfig.getStateManager().setReportActive(context, report, true)
        }

        // Removing the id from confirmedEventsMap lets the same event be confirmed again if it
        // comes back. When CITS is disabled, both steps are skipped.
        override fun onDeletedReport(report: BaseReport) {
            if (isCitsEnabled()) {
                AppConfig.getStateManager().setReportActive(context, report, false)
                report.id?.let { this@BaseCitsService.vmsManager.confirmedEventsMap.remove(it) }
            }
        }

        // Ambulance events and open express lanes are confirmed directly. Incidents and congestion
        // are confirmed only when an alerted report of a matching kind exists. For example, a
        // TrafficCongestion event arriving while a TrafficJam is alerted is confirmed, but if only
        // an accident Incident is alerted, nothing happens.
        override fun onConfirmEvent(event: BaseEvent) {
            when {
                isCitsAmbulance(event) -> this@BaseCitsService.vmsManager.confirmAmbulanceIfNeeded(event as IncomingEmergencyVehicle)
                event is ExpressLaneOpen -> this@BaseCitsService.vmsManager.confirmBaseEventIfNeeded(event)
                else -> {
                    val alertedReports = AppConfig.getEarlyWarningNotifier().getActiveAlertedReports(context)
                    val knownReports = alertedReports.map { it.report }.toList()
                    if (isCitsIncident(event) || event is TrafficCongestion) {
                        // Any alerted Incident of type ACCIDENT or ROADWORKS counts as a match,
                        // whatever its id.
                        val match = if (isCitsIncident(event))
                            knownReports.firstOrNull {
                                it is Incident && (it.incidentType == IncidentType.ACCIDENT || it.incidentType == IncidentType.ROADWORKS)
                            }
                        else knownReports.firstOrNull { it is TrafficJam }
                        match?.let { this@BaseCitsService.vmsManager.confirmBaseEventIfNeeded(event) }
                    }
                }
            }
        }

        override fun isSpeedAdviceEnabled() =
            AppVariant.getCitrusVariant() != CitrusVariant.INTERCOR_BASELINE_MEASUREMENT && (AppVariant.isCitsInternal() || AppVariant.isTruckmeisterVariant())

        // Branches are checked in order, so the Truckmeister variant always gets false. The main
        // variant gets true when a base URL is stored or extra traffic lights are enabled. Any
        // other case needs both the priority check and the VRI pref.
        override fun isSpeedAdviceVRIEnabled() = when {
            AppVariant.isTruckmeisterVariant() -> false
            AppVariant.isMainVariant() &&
                (!AlertPrefs.citsBaseUrl.get(context).isNullOrEmpty() || AlertsPrefs.extraSpeedAdviceTrafficLights.isEnabled(context)) -> true
            else -> shouldRequestPriority() && AlertsPrefs.vriSpeedAdviceEnabled.isEnabled(context)
        }

        // The baseline measurement variant turns attenuators off regardless of the other three
        // conditions.
        override fun isImpactAttenuatorEnabled() =
            AppVariant.getCitrusVariant() != CitrusVariant.INTERCOR_BASELINE_MEASUREMENT &&
                (!AlertPrefs.citsBaseUrl.get(context).isNullOrEmpty() ||
                    CitrusVariant.NONE.isImpactAttenuatorEnabled ||
                    AlertsPrefs.extraImpactAttenuators.isEnabled(context))

        override fun isBridgeClosedEnabled() = AppVariant.getCitrusVariant().isCitsBridgeClosedEnabled

        override fun isVRIEnabled() = shouldRequestPriority()
    }

    private val parkingEventListener = object : CITSParkingEventListener {

        override fun onDeleteAllParkingEvents() {
            // no op
        }

        // Near-parking events keep only off-street parkings, and a missing list becomes an empty
        // one that is still posted. The handler runs later on the UI thread, while the bus
        // receives the same list at once on the calling thread.
        override fun onParkingEventAdded(event: BaseParkingEvent) {
            if (event is ParkingsNearEvent) {
                val parkings = event.parkings?.map { CitsParking(context, it) }?.toList()?.filter { it.isOffStreetParking } ?: ArrayList()
                context.runOnUiThread(ParkingResponseHandler(vmsManager, event, parkings))
                OffStreetParkingBus.busOffStreetParking().subject.onNext(parkings)
            }
            // A separate check rather than an else branch, so each event type is tested on its
            // own.
            if (event is ParkingsTripAdviceResponse) context.runOnUiThread(TripAdviceHandler(vmsManager, event))
        }
    }

    // Routes the SDK's log output to the CITS log category.
    private val citsLogger = object : CITSLogger {
        override fun log(level: Int, tag: String, message: String) {
            // Messages containing "VehiclePosition" are dropped unless vehicle-position logging is
            // on. Levels other than INFO and ERROR are dropped silently. ERROR messages go both to
            // LogUtil and to the CITS logger.
            if (message.contains("VehiclePosition") && !AppConfig.isVehiclePositionLoggingEnabled(context)) return
            when (level) {
                Log.INFO -> AppConfig.loggerProvider.getLogger(LogCategory.CITS)?.info("[CITS] [INFO] [$tag] $message")
                Log.ERROR -> {
                    LogUtil.logLabeledError(tag, message)
                    AppConfig.loggerProvider.getLogger(LogCategory.CITS)?.error("[CITS] [ERROR] [$tag] $message")
                }
            }
        }
    }

    /**
     * Country codes 0 and 1 are always accepted. Any other country needs either the abroad pref or
     * the voucher pref. Subclasses may override this rule.
     */
    open fun isSupportedCountry(context: Context, country: Int): Boolean =
        country in arrayOf(0, 1) || AlertPrefs.enableCitsAbroad.isEnabled(context) || AlertPrefs.extraLfkVouchers.isEnabled(context)

    /**
     * Does nothing when CITS is disabled or the service is already running. The preference
     * listener is registered first so that later FCD pref changes reach citsService.
     */
    fun startCitsService() {
        if (isCitsEnabled() && !isServiceRunning) {
            PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this)
            AppConfig.loggerProvider.getLogger(LogCategory.CITS)?.info("[CITS SERVICE] Starting from app")
            CITSLogger.setLoggerInstance(citsLogger)
            citsService.enableOBUProxy(CitrusVariant.NONE.isDispatchingEnabled)
            citsService.enableFCDCollecting(isFCDCollectingAllowed())
            // The SDK gets its locations from LocationBusHub's real-time bus through
            // CustomLocationProvider rather than from its own source.
            citsService.setCustomLocationProvider(customLocationProvider)

            val citsBaseUrl = AlertPrefs.citsBaseUrl.get(context)
            var baseURL: CITSBaseURL? = CitrusVariant.NONE.overrideCITSBaseURL
            // The first matching branch wins; the variant override in baseURL survives only when
            // no branch runs. valueOf throws IllegalArgumentException if the stored pref or the
            // resource string is not the name of a CITSBaseURL constant.
            when {
                CitrusVariant.NONE == CitrusVariant.COLRUYT_BASELINE_MEASUREMENT ->
                    baseURL = CITSBaseURL.PRODUCTION_GZ
                !citsBaseUrl.isNullOrEmpty() -> {
                    baseURL = CITSBaseURL.valueOf(citsBaseUrl)
                    if (CitrusVariant.NONE.isDispatchingEnabled) {
                        // Route the chosen URL through the matching OBU proxy.
                        when (baseURL.ordinal) {
                            1 -> baseURL = CITSBaseURL.OBU_PROXY_PRODUCTION
                            2, 3, 4 -> baseURL = CITSBaseURL.OBU_PROXY_STAGING
                        }
                    }
                }
                // Reached only when there is no stored URL and no variant override.
                // The string resource cits_base_url (a CITSBaseURL name) comes first.
                baseURL == null && context.getString(R.string.cits_base_url).isNotEmpty() -> baseURL = CITSBaseURL.valueOf(context.getString(R.string.cits_base_url))
                // Last fallback: with dispatching enabled the OBU proxy production URL is used,
                // otherwise PRODUCTION_GZ. After this branch baseURL is set, which the !! on the
                // start call depends on.
                baseURL == null -> baseURL = if (CitrusVariant.NONE.isDispatchingEnabled) CITSBaseURL.OBU_PROXY_PRODUCTION else CITSBaseURL.PRODUCTION_GZ
            }
            // citsRegistration is a getter, so the registration is built fresh from the current
            // prefs and vehicle profile.
            citsService.start(CITSConfiguration(baseURL!!), citsRegistration)

            val enableDataLogging = AlertsPrefs.bumpmeisterEnabled.isEnabled(context)
            citsService.enableSensorDataCollecting(enableDataLogging)
            // Lane-closed alerts turn reports on or off in the state manager until stopCitsService
            // clears this listener.
            citsManager.laneClosedAlertListener = { report, addToAlerts -> AppConfig.getStateManager().setReportActive(context, report, addToAlerts) }

            // Gives the CitsManager singleton the running SDK for its confirmations;
            // stopCitsService sets it back to null.
            vmsManager.citsService = citsService

            // This local shadows the field: the local is the SDK's event manager, and
            // this.eventListener is the object declared above.
            val eventListener = citsService.eventManager
            this.eventListener.registerSubscriptions()
            eventListener.setEventListener(this.eventListener)
            citsService.eventManager.setParkingEventListener(parkingEventListener)
            this.eventListener.registerSubscriptions()

            // Reached only after all setup calls return, so an exception earlier leaves the flag
            // false and a later call can try again.
            isServiceRunning = true
        }
    }

    /**
     * Not guarded by isServiceRunning, so the country subscription may call it while already
     * stopped. Unregistering a listener that is not registered has no effect on SharedPreferences.
     */
    fun stopCitsService() {
        PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(this)
        AppConfig.loggerProvider.getLogger(LogCategory.CITS)?.info("[CITS SERVICE] Stopping from app")
        citsService.stop()
        vmsManager.citsService = null
        // Pushes off or empty values so that listeners of the express-lane, traffic-light and
        // speed-advice buses clear what they show.
        ExpressLaneBus.busExpressLaneOpen().subject.onNext(false)
        VRIBus.busVRIPortal.subject.onNext(arrayOf<CitsTrafficLight>())
        busVRISpeedAdvice.subject.onNext(CitsSpeedAdviceWrapper(null, false))
        // The closed-lane report is deactivated before its listener is cleared, so that report
        // does not stay active.
        citsManager.currentLaneClosed?.let { AppConfig.getStateManager().setReportActive(context, it, false) }
        citsManager.laneClosedAlertListener = null

        eventListener.expressLaneHandler.removeCallbacksAndMessages(null)
        eventListener.vmsManager.currentLaneClosed = null
        eventListener.subscriptionManager.unsubscribeAll()

        isServiceRunning = false
    }

    override fun getName() = "BaseCitsService"

    /**
     * Only a running service pushes a new registration; otherwise the next start builds it from
     * the current prefs.
     */
    fun updateRegistration() {
        if (isServiceRunning) {
            citsService.updateRegistration(citsRegistration)
        }
    }

    /**
     * Only the FCD key is handled, and this listener is registered only between a start and a
     * stop.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            AlertPrefs.fcdEnabled.key -> citsService.enableFCDCollecting(isFCDCollectingAllowed())
        }
    }

    /**
     * FcdCollectTask runs every 5000 ms, the first run 5000 ms after onStart. Cancelling the old
     * timer first prevents two timers after repeated onStart calls.
     */
    override fun onStart() {
        startCitsService()
        fcdCheckTimer?.cancel()
        fcdCheckTimer = Timer()
        fcdCheckTimer?.scheduleAtFixedRate(FcdCollectTask(this), 5000, 5000)

        // Touring, promo-period and truck apps get no country subscription. For the others, each
        // emitted country starts or stops the service, and repeated starts are absorbed by
        // isServiceRunning.
        if (!AppConfig.appInfo.isTouring && !AppConfig.appInfo.isPromoPeriod && !AppConfig.appInfo.isTruckApp) {
            addSubscription(getCountryChangedCache().subscribe {
                if (isSupportedCountry(context, it))
                    startCitsService()
                else
                    stopCitsService()
            })
        }
    }

    /**
     * The timer is cancelled before the SDK stops, so the FCD task is not scheduled again.
     */
    override fun onStop() {
        fcdCheckTimer?.cancel()
        stopCitsService()
    }

    val citsRegistration: CITSRegistration
        get() {
            val allowPriorityRequest = AlertPrefs.priorityRequest.isEnabled(context)
            val vehicleInfo = CitsHelper.buildVehicleInfo(context)
            // Only road inspectors and ambulances get metadata, with both priority flags taken
            // from the force-priority pref; every other vehicle type sends null.
            val vehicleInfoMetaData =
                when (AppConfig.getInstance().currentVehicleProfile.vehicleType) {
                    VehicleType.ROAD_INSPECTOR, VehicleType.AMBULANCE -> {
                        val prioritize = AlertsPrefs.forcePriority.isEnabled(context)
                        VehicleMetaData("", "", 0, 0, prioritize, prioritize)
                    }
                    else -> null
                }

            // The model alone is used when it already starts with the manufacturer, ignoring case.
            // For example, manufacturer "Acme" with model "acme X1" gives "Acme X1", while model
            // "X1" gives "Acme X1". capitalize changes only the first character.
            val deviceInfo = DeviceInfo(
                "Android " + Build.VERSION.SDK_INT + " " + Build.VERSION.RELEASE,
                if (Build.MODEL.toLowerCase().startsWith(Build.MANUFACTURER.toLowerCase()))
                    Build.MODEL.capitalize()
                else
                    Build.MANUFACTURER.capitalize() + " " + Build.MODEL)

            // The version name gets a "-glosa" suffix when extra traffic lights are enabled. The
            // third value is chosen by the first matching case: 180 for Truckmeister with a
            // non-empty firstKey, 150 when bumpmeister is enabled, otherwise 0.
            val clientInfo = ClientInfo(
                AppConfig.appInfo.clientId,
                if (AlertsPrefs.extraSpeedAdviceTrafficLights.isEnabled(context)) "${AppVariant.getVersionName()}-glosa" else AppVariant.getVersionName(),
                when {
                    AppVariant.isTruckmeisterVariant() && !PrefKeys.firstKey.isNullOrEmpty() -> 180
                    AlertsPrefs.bumpmeisterEnabled.isEnabled(context) -> 150
                    else -> 0
                })

            // When priority requests are off, the id is empty and both flags are false. When they
            // are on, the cached user id is used, falling back to the navigation session id.
            val priorityInfo = PriorityInfo(
                allowPriorityRequest,
                if (allowPriorityRequest) CitsHelper.cachedUserId ?: NavigationSession.INSTANCE.sessionId else "",
                allowPriorityRequest
            )

            // The final flag is false in the promo period or in the truck app.
            return CITSRegistration(
                vehicleInfo,
                vehicleInfoMetaData,
                deviceInfo,
                clientInfo,
                priorityInfo,
                CitsHelper.cachedUserId ?: NavigationSession.INSTANCE.sessionId,
                CitsHelper.getUserId(context),
                !AppConfig.appInfo.isPromoPeriod && !AppConfig.appInfo.isTruckApp)
        }

    abstract fun isCitsEnabled(): Boolean

    abstract fun shouldRequestPriority(): Boolean

    abstract fun shouldForceRequestPriority(): Boolean

    abstract fun isFCDCollectingAllowed(): Boolean

    /**
     * The SDK calls start and stop. Each start adds one more subscription to the real-time
     * location bus, and stop cancels all of them together.
     */
    private class CustomLocationProvider : CITSLocationProvider {

        private val subscriptionManager = Subscriptions()

        override fun start(locationCallback: (location: Location) -> Unit) {
            subscriptionManager.subscriptions.add(LocationBusHub.getBusRealTime().subscribe(LocationCallbackAdapter(locationCallback)))
        }

        override fun stop() = subscriptionManager.unsubscribeAll()

        /**
         * Wraps the SDK's Kotlin callback as an RxJava Action1 so it can subscribe to the location
         * bus.
         */
        private class LocationCallbackAdapter(private val locationCallback: (location: Location) -> Unit) : Action1<Location> {

            override fun call(location: Location) {
                locationCallback(location)
            }
        }
    }
}
