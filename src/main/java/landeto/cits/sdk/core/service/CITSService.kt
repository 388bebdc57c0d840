/*
 * Runs one CITS client session: it opens a websocket, either directly or through an OBU proxy,
 * registers the device, and starts the shared background tasks once the server confirms the
 * registration. Before registering, it can first fetch priority credentials. Incoming text goes
 * through messageCallback to handleMessageFromOBUProxy, which unwraps CITS payloads and forwards
 * them, or straight to handleMessageFromWebsocket, which hands each message to a manager or task.
 * The flags for started, registered and requesting priority, the priority generation and the retry
 * counter are shared by those callbacks and by the main-looper handlers. stop resets all of them,
 * and restart calls stop(true) and then start again with the last configuration and registration.
 * enableOBUProxy has to be called before start, because start reads usingOBUProxy to choose
 * between the two connection paths.
 */
package landeto.cits.sdk.core.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import landeto.cits.sdk.core.extensions.toJSONObject
import landeto.cits.sdk.core.extensions.isOBUHelloResponse
import landeto.cits.sdk.core.extensions.isOBUTypeEcho
import landeto.cits.sdk.core.extensions.isOBUTypeGPS
import landeto.cits.sdk.core.extensions.isOBUTypeCITS
import landeto.cits.sdk.core.extensions.isOBUTypeFleetMetadata
import landeto.cits.sdk.core.extensions.isOBUTypeFleetDispatchMessage
import landeto.cits.sdk.core.extensions.isOBUTypeTwoWayFleetDispatchMessage
import landeto.cits.sdk.core.extensions.isOBUTypeReferenceCode
import landeto.cits.sdk.core.extensions.isOBUTypeTruckParking
import landeto.cits.sdk.core.extensions.isOBUTypeCompany
import landeto.cits.sdk.core.extensions.isOBUTypeNavigation
import landeto.cits.sdk.core.extensions.isRegistrationDone
import landeto.cits.sdk.core.extensions.isTyrePressureMeasurement
import landeto.cits.sdk.core.extensions.isRouteResponse
import landeto.cits.sdk.core.extensions.isHealthCheckResponse
import landeto.cits.sdk.core.extensions.isCustomGPSInterval
import landeto.cits.sdk.core.extensions.shouldResetCustomGPSInterval
import landeto.cits.sdk.core.extensions.isPingRequest
import landeto.cits.sdk.core.extensions.isTLCPriorityResponse
import landeto.cits.sdk.core.extensions.isTimestamp
import landeto.cits.sdk.core.extensions.isSyncRequest
import landeto.cits.sdk.core.extensions.isCITSEvent
import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.http.CITSWebSocketMessageCallback
import landeto.cits.sdk.core.interfaces.CITSLocationProvider
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.manager.CITSEventManager
import landeto.cits.sdk.core.manager.CITSPriorityManager
import landeto.cits.sdk.core.manager.CITSRequestManager
import landeto.cits.sdk.core.manager.CITSTyrePressureManager
import landeto.cits.sdk.core.manager.CompanyModuleManager
import landeto.cits.sdk.core.manager.FleetMessageManager
import landeto.cits.sdk.core.manager.NavigationModuleManager
import landeto.cits.sdk.core.manager.TruckParkingModuleManager
import landeto.cits.sdk.core.model.data.CITSConfiguration
import landeto.cits.sdk.core.model.data.CITSRegistration
import landeto.cits.sdk.core.model.data.FleetMetadata
import landeto.cits.sdk.core.model.enums.CITSBaseURL
import landeto.cits.sdk.core.model.enums.OBUProxyMessageType
import landeto.cits.sdk.core.model.request.CITSSendRouteRequest
import landeto.cits.sdk.core.model.request.DeviceMetadataUpdate
import landeto.cits.sdk.core.model.request.Registration
import landeto.cits.sdk.core.model.response.special.ErrorType
import landeto.cits.sdk.core.service.task.BaseCITSTask
import landeto.cits.sdk.core.service.task.CITSConnectionValidationTask
import landeto.cits.sdk.core.service.task.CITSGPSTask
import landeto.cits.sdk.core.service.task.CITSHealthCheckTask
import landeto.cits.sdk.core.service.task.CITSSensorSamplingTask
import landeto.cits.sdk.core.utils.CITSRuntimeInfo
import landeto.cits.sdk.core.utils.OBUProxyWrapperUtil

import org.json.JSONObject

/**
 * restart, registerDevice and startService all read the lateinit configuration and registration,
 * so a successful start must come before any of them.
 */
class CITSService(appContext: Context) {

    companion object {
        private const val TAG = "CITSService"
        /**
         * Only the first registration wait on the proxy path uses this; every retry, and every
         * wait on the direct path, uses DEFAULT_TIMEOUT.
         */
        private const val REGISTRATION_TIMEOUT_OBU = 2000L
        private const val DEFAULT_TIMEOUT = 10000L
        /**
         * Counts retries after the first send: with 5, the device sends at most six registrations,
         * and it restarts when the sixth one times out.
         */
        private const val MAX_REGISTRATION_ATTEMPTS = 5
        /**
         * This is the wait between the proxy's HELLO response and startService.
         */
        private const val OBU_PROXY_DELAY = 500L
    }

    private val context = appContext.applicationContext
    private lateinit var registration: CITSRegistration
    private lateinit var configuration: CITSConfiguration
    /**
     * Decides both the connection path in start and the parser that onMessage uses, so changing it
     * while a session runs makes the two disagree.
     */
    private var usingOBUProxy = false
    /**
     * Holds the client id, secret and optional providerID from the priority request, and they go
     * into registration and metadata messages. stop clears it, and startService clears it when no
     * priority is wanted.
     */
    private var priority: CITSPriorityManager.Priority? = null
    /**
     * Holds the latest metadata that arrived before registration succeeded. Only the newest one is
     * kept, and it is flushed when the registration-done message arrives.
     */
    private var queuedMetaDataUpdate: CITSRegistration? = null
    private var isStarted = false
    private var isRegistered = false
    private var isRequestingPriority = false
    /**
     * stop increments this, so a priority result for an older request is dropped. For example, a
     * request made at generation 0 whose answer comes after a stop (generation 1) returns before
     * it touches any state.
     */
    private var priorityRequestGeneration = 0
    /**
     * Reset to 0 both on a successful registration and in stop.
     */
    private var registrationRetryAttempts = 0
    /**
     * Carries the registration timeout and the delayed startService. Clearing its callbacks
     * removes both, since they share this handler.
     */
    private val handlerCitsRegistration = Handler(Looper.getMainLooper())
    /**
     * The shown code only clears this handler, in stop, and posts nothing to it.
     */
    private val handlerFleetmetadataUpdate = Handler(Looper.getMainLooper())

    private val webSocketManager = CITSWebSocketManager()
    private val gpsTask = CITSGPSTask(context, webSocketManager)
    /**
     * When the connection validation task fires its callback, the events held by eventManager are
     * cleared.
     */
    private val connectionValidationTask = CITSConnectionValidationTask(context, webSocketManager) { eventManager.clearEvents() }
    private val sensorSamplingTask = CITSSensorSamplingTask(context, webSocketManager)
    /**
     * The health check task's callback does a full restart of the service.
     */
    private val healthCheckTask = CITSHealthCheckTask(context, webSocketManager) { this.restart() }
    /**
     * These four tasks are always started, stopped and reconfigured as one group.
     */
    private val baseTasks = setOf(healthCheckTask, connectionValidationTask, gpsTask, sensorSamplingTask)

    /**
     * Handles server errors. Only an unregistered-client error triggers recovery; any other error
     * is just logged.
     */
    val eventManager = CITSEventManager {
        when (it.typeOfError) {
            ErrorType.TypeOfError.ErrorClientUnregistered -> {
                // On the proxy path the proxy socket stays open, so sending a new registration is
                // enough. The direct path instead restarts, which disconnects and then reconnects.
                if (usingOBUProxy) {
                    CITSLogger.logError(TAG, "Client is unregistered from server, but session was still active. Sending new registration now..")
                    // Clearing the flag first lets the timeout in registerDevice retry if this
                    // registration is not confirmed.
                    isRegistered = false
                    register()
                } else {
                    CITSLogger.logError(TAG, "Client is unregistered from server, but session was still active. Restarting service now..")
                    restart()
                }
            }
            else -> {
                CITSLogger.logError(TAG, "Error obtained from server: ${it.typeOfError}. Message: ${it.errorMessage}")
            }
        }
    }
    val requestManager = CITSRequestManager(webSocketManager)
    val fleetMessageManager = FleetMessageManager(webSocketManager)
    val companyModuleManager = CompanyModuleManager(webSocketManager)
    val truckParkingModuleManager = TruckParkingModuleManager(webSocketManager)
    val navigationModuleManager = NavigationModuleManager(webSocketManager)
    val tyrePressureManager = CITSTyrePressureManager()

    private val messageCallback: CITSWebSocketMessageCallback = object : CITSWebSocketMessageCallback {
        override fun onConnected() {
            // The validation task reads this flag to see whether the socket is currently down.
            connectionValidationTask.isDisconnected = false
        }

        override fun onDisconnected() {
            connectionValidationTask.isDisconnected = true
        }

        // Catches any Throwable, so a bad message is logged and goes no further.
        override fun onMessage(message: String) {
            try {
                if (usingOBUProxy) {
                    handleMessageFromOBUProxy(message)
                } else {
                    handleMessageFromWebsocket(message)
                }
            } catch (e: Throwable) {
                CITSLogger.logError(TAG, "Exception occured while processing message from proxy (${e.message}) \nstacktrace: ${Log.getStackTraceString(e)}")
            }
        }
    }

    /**
     * Once connected, it sends HELLO with the userId and reuses that id as the fleet session id.
     * If userId is null, no HELLO is sent, so the HELLO response never arrives and startService is
     * never scheduled.
     */
    private fun connectOBUProxyWebsocket() {
        webSocketManager.connectWebSocket(configuration.baseURL, usingOBUProxy, messageCallback) {
            registration.userId?.let {
                webSocketManager.sendOBUHello(it)
                fleetMessageManager.sessionId = it
            }
        }
    }

    /**
     * The direct path registers as soon as the socket connects.
     */
    private fun connectWebsocketAndRegisterDevice() {
        webSocketManager.connectWebSocket(configuration.baseURL, usingOBUProxy, messageCallback) {
            CITSLogger.logInfo(TAG, "WebSocket connected")
            registerDevice(registration)
        }
    }

    /**
     * First applies any providerID override from the current priority. It then queues the update
     * if the device is not registered yet, or otherwise sends it as a metadata update.
     */
    private fun handleCitsMetadataUpdate(queuedMetaDataUpdate: CITSRegistration) {
        priority?.run { updateRegistrationWithPriorityResult(queuedMetaDataUpdate, this) }
        when {
            !isRegistered -> {
                CITSLogger.logInfo(TAG, "Queueing metadata update because device wasn't registered yet.")
                this.queuedMetaDataUpdate = queuedMetaDataUpdate
            }
            else -> {
                CITSLogger.logInfo(TAG, "Updating device metadata. ${queuedMetaDataUpdate.debugDescription()}")
                webSocketManager.sendMessage(
                    DeviceMetadataUpdate.generateDeviceMetadataUpdateStr(queuedMetaDataUpdate.vehicleInfo,
                        queuedMetaDataUpdate.vehicleMetaData, queuedMetaDataUpdate.deviceInfo,
                        queuedMetaDataUpdate.clientInfo, queuedMetaDataUpdate.userId,
                        queuedMetaDataUpdate.sessionId, queuedMetaDataUpdate.priorityInfo.isAllowedToRequestPriority,
                        priority?.clientId, priority?.clientSecret),
                    OBUProxyMessageType.CITS
                )
            }
        }
        //update to current registration for registration requests
        registration = queuedMetaDataUpdate
        // Before startService has run there is no task configuration to refresh; startService
        // applies the newest registration itself.
        if (isStarted) {
            updateCITSTasksConfiguration()
        }
    }

    /**
     * The type checks run top to bottom and the first match wins. Messages that do not parse to
     * JSON are ignored.
     */
    private fun handleMessageFromOBUProxy(message: String) {
        val jsonMsg = message.toJSONObject()
        jsonMsg?.run {
            when {
                this.isOBUHelloResponse() -> {
                    CITSLogger.logInfo(TAG, "Message received of type: HELLO")
                    // Sending is enabled here, before the delayed startService sends the
                    // registration through the proxy.
                    webSocketManager.readyToSend = true
                    handlerCitsRegistration.postDelayed({ startService() }, OBU_PROXY_DELAY)
                }
                this.isOBUTypeEcho() -> {
                    CITSLogger.logInfo(TAG, "Message received of type: ECHO")
                }
                this.isOBUTypeGPS() -> {
                    CITSLogger.logInfo(TAG, "Message received of type: GPS")
                }
                this.isOBUTypeCITS() -> {
                    // CITS payloads are unwrapped from the proxy envelope and then handled exactly
                    // like direct websocket messages.
                    val unwrappedMessage = OBUProxyWrapperUtil.unwrapAsString(message)
                    unwrappedMessage?.let {
                        handleMessageFromWebsocket(it)
                    } ?: CITSLogger.logError(TAG, "Error unwrapping CITS message")
                }
                this.isOBUTypeFleetMetadata() -> {
                    fleetMessageManager.unwrapFleetMetadataMessage(message)
                }
                this.isOBUTypeFleetDispatchMessage() -> {
                    fleetMessageManager.unwrapFleetDispatchMessage(message)
                }
                this.isOBUTypeTwoWayFleetDispatchMessage() -> {
                    fleetMessageManager.unwrapTwoWayFleetDispatchMessage(message)
                }
                this.isOBUTypeReferenceCode() -> {
                    fleetMessageManager.unwrapReferenceCodeMessage(message)
                }
                this.isOBUTypeTruckParking() -> {
                    truckParkingModuleManager.unwrapTruckParkingResponse(message)
                }
                this.isOBUTypeCompany() -> {
                    companyModuleManager.unwrapCompanyModuleMessage(message)
                }
                this.isOBUTypeNavigation() -> {
                    navigationModuleManager.unwrapNavigationModuleMessage(message)
                }
                else -> {
                    CITSLogger.logInfo(TAG, "Message received of type: UNKNOWN")
                }
            }
        }
    }

    /**
     * Messages that are not JSON, or that match none of these types, are dropped without logging.
     */
    private fun handleMessageFromWebsocket(message: String) {
        val jsonMsg = message.toJSONObject()
        jsonMsg?.run {
            when {
                this.isRegistrationDone() -> {
                    // Cancels the pending registration timeout and also any startService not yet
                    // run, because both use this handler.
                    handlerCitsRegistration.removeCallbacksAndMessages(null)
                    isRegistered = true
                    registrationRetryAttempts = 0
                    // The field is cleared before the call, so updateRegistration sees a
                    // registered device and sends the update instead of queueing it again.
                    queuedMetaDataUpdate?.run {
                        queuedMetaDataUpdate = null
                        updateRegistration(this)
                    }
                    // Only tasks that are not running are started, so a repeated registration-done
                    // message does not start any task twice.
                    startCITSTasksIfNeeded()
                }
                this.isTyrePressureMeasurement() -> {
                    tyrePressureManager.handleTyrePressureMessage(this)
                }
                this.isRouteResponse() -> {
                    onSendRouteResponse(this)
                }
                this.isHealthCheckResponse() -> {
                    healthCheckTask.handleHealthCheckResponse(this)
                }
                this.isCustomGPSInterval() -> {
                    gpsTask.handleCustomSendIntervalResponse(this)
                }
                this.shouldResetCustomGPSInterval() -> {
                    gpsTask.resetCustomInterval()
                }
                this.isPingRequest() -> {
                    connectionValidationTask.sendPong(this)
                }
                this.isTLCPriorityResponse() -> {
                    eventManager.analyzeMessage(this)
                }
                this.isTimestamp() -> {
                    eventManager.analyzeMessage(this)
                }
                this.isSyncRequest() -> {
                    eventManager.analyzeMessage(this)
                }
                this.isCITSEvent() -> {
                    eventManager.analyzeMessage(this)
                }
            }
        }
    }

    /**
     * Only logs the route response; it has no other effect.
     */
    private fun onSendRouteResponse(msg: JSONObject) {
        CITSLogger.logInfo(TAG, "Set route response, $msg")
    }

    /**
     * On the proxy path the socket is already open, so only the registration is sent; the direct
     * path connects first.
     */
    private fun register() {
        if (usingOBUProxy) {
            registerDevice(registration)
        } else {
            connectWebsocketAndRegisterDevice()
        }
    }

    private fun registerDevice(registrationData: CITSRegistration) {
        CITSLogger.logInfo(TAG, "Registering device")
        webSocketManager.sendMessage(
            Registration.generateRegistrationStr(registrationData.vehicleInfo, registrationData.vehicleMetaData,
                registrationData.deviceInfo, registrationData.clientInfo, registrationData.userId,
                registrationData.sessionId, registrationData.priorityInfo.isAllowedToRequestPriority,
                priority?.clientId, priority?.clientSecret),
            OBUProxyMessageType.CITS)

        // Example: on the proxy path the first wait is 2000 ms and each retry waits 10000 ms. On
        // the direct path every wait is 10000 ms.
        val timeout = if (usingOBUProxy && registrationRetryAttempts == 0) REGISTRATION_TIMEOUT_OBU else DEFAULT_TIMEOUT
        // check if registration was successful after timeout
        handlerCitsRegistration.postDelayed({
            // Every retry sends the same registrationData captured by the first call, even if
            // registration has been replaced since then.
            if (!isRegistered) {
                registrationRetryAttempts++
                if (registrationRetryAttempts <= MAX_REGISTRATION_ATTEMPTS) {
                    CITSLogger.logError(TAG, "Registration timed out, retrying again")
                    registerDevice(registrationData)
                } else {
                    CITSLogger.logError(TAG, "Registration timed out, restarting service")
                    restart()
                }
            }
        }, timeout)
    }

    /**
     * If a request is already in flight, onFinished runs at once with the current priority, which
     * may be null. It does not wait for the pending result.
     */
    private fun requestPriority(baseURL: CITSBaseURL, priorityId: String, onFinished: (() -> Unit)? = null) {
        if (isRequestingPriority) {
            onFinished?.invoke()
            return
        }
        CITSLogger.logInfo(TAG, "Requesting priority")
        isRequestingPriority = true
        val generation = priorityRequestGeneration
        CITSPriorityManager.requestPriority(baseURL, priorityId) result@{ priorityResult ->
            if (generation != priorityRequestGeneration) return@result
            CITSLogger.logInfo(TAG, "Priority result obtained: $priorityResult")
            priority = priorityResult
            // The providerID override is applied to the current registration before onFinished
            // registers or sends metadata.
            priority?.run { updateRegistrationWithPriorityResult(registration, this) }
            isRequestingPriority = false
            onFinished?.invoke()
        }
    }

    private fun startCITSTasksIfNeeded() {
        // The running check is read here, before any task is started.
        ArrayList<BaseCITSTask>().apply {
            addAll(baseTasks.filter { !it.isRunning })
        }.onEach {
            it.start()
        }
    }

    /**
     * Marks the service started and pushes the configuration to the tasks. It then registers,
     * after a priority request if one is wanted.
     */
    private fun startService() {
        CITSLogger.logInfo(TAG, "Starting CITS service. ${registration.debugDescription()}")
        updateCITSTasksConfiguration()
        isStarted = true
        if (registration.priorityInfo.shouldRequestPriority && !registration.priorityInfo.priorityId.isNullOrEmpty()) {
            // The non-null assertion relies on the isNullOrEmpty check just above it.
            requestPriority(configuration.baseURL, registration.priorityInfo.priorityId!!) {
                register()
            }
        } else {
            // A service that runs without priority sends null client credentials.
            priority = null
            register()
        }
    }

    private fun stopCITSTasks() {
        baseTasks.forEach { it.stop() }
    }

    private fun updateCITSTasksConfiguration() {
        baseTasks.forEach {
            it.updateConfiguration(registration, configuration)
        }
    }

    /**
     * Changes clientInfo of the registration passed in, in place. The log shows the old and new
     * provider id.
     */
    private fun updateRegistrationWithPriorityResult(registration: CITSRegistration, priority: CITSPriorityManager.Priority) {
        val providerID = priority.providerID?.toLong()
        if (providerID != null) {
            CITSLogger.logInfo(TAG, "ProviderID overridden by priority response. Before: ${registration.clientInfo.providerId}, after: $providerID")
            registration.clientInfo.providerId = providerID
        }
    }

    fun enableFCDCollecting(enabled: Boolean) {
        gpsTask.isFcdAllowed = enabled
        CITSLogger.logDebug(TAG, "FCD collection enabled: $enabled")
    }

    fun enableOBUProxy(enabled: Boolean) {
        usingOBUProxy = enabled
        CITSLogger.logDebug(TAG, "Use of OBU proxy enabled: $enabled")
    }

    fun enableSensorDataCollecting(enabled: Boolean) {
        sensorSamplingTask.sensorSamplingEnabled = enabled
        CITSLogger.logDebug(TAG, "Motion sensor data collection enabled: $enabled")
    }

    /**
     * Uses the configuration and registration from the last start, which may have been replaced
     * through updateRegistration.
     */
    fun restart() {
        CITSLogger.logInfo(TAG, "Restarting CITS service")
        stop(true)
        start(configuration, registration)
    }

    fun sendRouteRequest(sendRouteRequest: CITSSendRouteRequest) {
        val sendRouteRequestStr = CITSSendRouteRequest.createRouteStr(sendRouteRequest)
        CITSLogger.logInfo(TAG, "Send Route + $sendRouteRequestStr")
        webSocketManager.sendMessage(sendRouteRequestStr, OBUProxyMessageType.CITS)
    }

    fun setCustomLocationProvider(locationProvider: CITSLocationProvider?) {
        gpsTask.setCustomLocationProvider(locationProvider)
        CITSLogger.logDebug(TAG, "Custom location provider set: ${locationProvider != null}")
    }

    /**
     * On the proxy path, priority is requested before the socket opens. startService then runs
     * after HELLO and may try the priority request again.
     */
    fun start(configuration: CITSConfiguration, registration: CITSRegistration) {
        this.configuration = configuration
        this.registration = registration
        if (usingOBUProxy) {
            if (registration.priorityInfo.shouldRequestPriority && !registration.priorityInfo.priorityId.isNullOrEmpty()) {
                requestPriority(configuration.baseURL, registration.priorityInfo.priorityId) {
                    connectOBUProxyWebsocket()
                }
            } else {
                connectOBUProxyWebsocket()
            }
        } else {
            startService()
        }
    }

    /**
     * A restart keeps the logger, the managers and the last location timestamp. A final stop tears
     * them down, and eventManager is not rebuilt here.
     */
    fun stop(isRestart: Boolean = false) {
        CITSLogger.logInfo(TAG, "Stopping CITS service")
        stopCITSTasks()
        isStarted = false
        isRegistered = false
        priority = null
        isRequestingPriority = false
        // Causes any priority result still pending to be dropped.
        priorityRequestGeneration++
        registrationRetryAttempts = 0
        handlerCitsRegistration.removeCallbacksAndMessages(null)
        handlerFleetmetadataUpdate.removeCallbacksAndMessages(null)
        // Any messages that arrive after this still go through the same callback.
        webSocketManager.disconnectWebSocket("Service stop")
        if (!isRestart) {
            CITSLogger.setLoggerInstance(null)
            eventManager.destroy()
            fleetMessageManager.destroy()
            companyModuleManager.destroy()
            truckParkingModuleManager.destroy()
            CITSRuntimeInfo.lastSentLocationTimestamp = -1
        }
    }

    /**
     * Each call replaces the callback stored on fleetMessageManager, so only the most recent
     * caller is notified. A null jsonString sends nothing and only logs an error.
     */
    fun updateFleetMetadata(metadata: FleetMetadata, callback: ((Boolean) -> Unit)? = null) {
        fleetMessageManager.fleetMetadataUpdateCallback = callback
        metadata.jsonString?.let {
            webSocketManager.sendMessage(it, OBUProxyMessageType.FLEET_META)
        } ?: CITSLogger.logError(TAG,"Error: Fleet metadata was null")

    }

    /**
     * Priority is requested only when none is held yet. Otherwise the update goes straight to
     * handleCitsMetadataUpdate.
     */
    fun updateRegistration(registration: CITSRegistration) {
        when {
            priority == null && registration.priorityInfo.shouldRequestPriority && registration.priorityInfo.priorityId != null -> {
                requestPriority(configuration.baseURL, registration.priorityInfo.priorityId) {
                    handleCitsMetadataUpdate(registration)
                }
            }
            else -> {
                handleCitsMetadataUpdate(registration)
            }
        }
    }
}
