/*
 * Collects location fixes from either a custom provider or the default one and decides, under a
 * lock on the task, whether each fix is forwarded over the web socket. Each fix is handed to a
 * background thread and filtered: GPS provider only, then elapsed time, speed gain or heading
 * change against the last sent fix. It is then sent either as a GPS message or as a CITS message
 * with session and provider ids. A scheduled battery check adjusts the default send interval, and
 * a server-supplied position rate can replace it until its timeout counter runs out.
 */
package landeto.cits.sdk.core.service.task

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.util.Log

import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLocationProvider
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.manager.CITSLocationManager
import landeto.cits.sdk.core.model.enums.OBUProxyMessageType
import landeto.cits.sdk.core.model.request.GPSPoint
import landeto.cits.sdk.core.model.response.special.PositionRate
import landeto.cits.sdk.core.utils.BatteryUtil
import landeto.cits.sdk.core.utils.CITSRuntimeInfo

import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.math.min

import org.json.JSONObject

import org.jetbrains.anko.doAsync

class CITSGPSTask(context: Context, webSocketManager: CITSWebSocketManager) : BaseCITSTask(context, webSocketManager) {

	companion object {
		// Period in ms of the battery check schedule
		private const val INTERVAL = 1000L

		// Interval in seconds for battery checks
		private const val BATTERY_CHECK_INTERVAL_SECONDS = 10

		// Default interval in ms for sending locations
		private const val DEFAULT_SENDING_DELAY_MS = 3000
	}

	override val TAG: String = "LocationCollection"

	/**
	 * Used only while customLocationProvider is null.
	 */
	private val defaultLocationProvider: CITSLocationProvider = CITSLocationManager(context)
	private var customLocationProvider: CITSLocationProvider? = null

	/**
	 * Starts at 3000 ms and is replaced by a settings value on every tenth battery check.
	 */
	private var defaultSendingInterval = DEFAULT_SENDING_DELAY_MS
	private var useCustomLocationSendingInterval: Boolean = false
	private var customSendingIntervalMs: Long = 0L
	private var customSendingIntervalTimeoutMs: Long = 0L
	/**
	 * Grows by customSendingIntervalMs on each send triggered by the custom interval; for example,
	 * a rate of 1000 ms and a timeout of 5000 ms drop the custom interval after five such sends.
	 */
	private var customSendingIntervalTimeoutCounter: Long = 0L
	/**
	 * While null, the next GPS fix is always sent.
	 */
	private var lastSentLocation: Location? = null

	private var batteryCheckCounter: Int = 0

	/**
	 * When false, fixes are dropped without sending and the custom timeout is not checked.
	 */
	var isFcdAllowed: Boolean = true

	private val locationCallback = LocationCallback()

	/**
	 * Callback fired whenever a Location provider returns a location update.
	 */
	private inner class LocationCallback : (Location) -> Unit {

		override fun invoke(location: Location) {
			// Moves the filtering and sending off the provider's callback thread;
			// onLocationChanged's lock processes concurrent fixes one at a time.
			doAsync { onLocationChanged(location)
			}
		}
	}

	/**
	 * Check if the device's battery level is lower or equal to the "critical threshold".
	 * Checks every BATTERY_CHECK_INTERVAL_SECONDS seconds.
	 */
	private fun checkBatteryLevel() {

		// With a 1000 ms schedule and a threshold of 10, the battery is read about every ten
		// seconds.
		batteryCheckCounter++

		if (batteryCheckCounter >= BATTERY_CHECK_INTERVAL_SECONDS) {
			try {
				val batteryLevel: Int = BatteryUtil.getBatteryLevel(context)

				/*
				 * Modify default sending interval if battery level <= criticalBatteryLevel
				 */
				defaultSendingInterval =
					if (batteryLevel <= serviceConfiguration.serviceSettings.criticalBatteryLevel)
						// The comparison is <=, so a level exactly at the threshold already
						// selects the low-battery delay.
						serviceConfiguration.serviceSettings.lowBatterySendingDelayMs
					else
						serviceConfiguration.serviceSettings.defaultSendingDelayMs

			} catch (e: Exception) {
				e.printStackTrace()
				// Falls back to the normal delay so a failed read does not leave the low-battery
				// delay in place.
				defaultSendingInterval = serviceConfiguration.serviceSettings.defaultSendingDelayMs
			}
			// Reset on both the success and failure paths.
			batteryCheckCounter = 0
		}
	}

	private fun getProviderId(): Long {
		return serviceRegistration.clientInfo.providerId
	}

	/**
	 * Sending location to server if:
	 * 1) The sending interval has passed;
	 * 2) Our current speed is greater than the last sent speed + speedDiffKmH
	 * 3) Our heading is >= headingDiff degrees off of the last sent heading
	 */
	fun onLocationChanged(location: Location) {
		synchronized(this) {
			if (isFcdAllowed) {
				if (shouldLocationBeSentNow(location, lastSentLocation)) {

					// The proxy GPS format is used only when the proxy is active and CITS FCD is
					// not forced.
					if (webSocketManager.usingOBUProxy && !serviceRegistration.forceCITSFcd) {
						webSocketManager.sendMessage(
							GPSPoint.getGPSPositionString(location), OBUProxyMessageType.GPS
						)
					} else {
						webSocketManager.sendMessage(
							GPSPoint.generateCitsGPSPositionStr(location, serviceRegistration.sessionId, getProviderId()), OBUProxyMessageType.CITS
						)
					}

					// Updated only after a send, so later checks compare against the last sent
					// fix, not the last received one.
					lastSentLocation = location
					CITSRuntimeInfo.lastSentLocationTimestamp = System.currentTimeMillis()
				}

				// Checked after every fix, sent or not, although the counter only grows inside
				// shouldLocationBeSentNow.
				if (useCustomLocationSendingInterval && customSendingIntervalTimeoutCounter >= customSendingIntervalTimeoutMs) {
					resetCustomInterval()
				}
			}
		}
	}

	/**
	 * Uses the same monitor as the synchronized block in onLocationChanged, which is reentrant, so
	 * the nested call does not block.
	 */
	@Synchronized
	private fun shouldLocationBeSentNow(currentLocation: Location, previouslySentLocation: Location?): Boolean {

		// Non-GPS fixes are rejected even when nothing has been sent yet.
		if (currentLocation.provider != LocationManager.GPS_PROVIDER) {
			CITSLogger.logError(TAG, "Not sending location because provider wasn't gps but ${currentLocation.provider}")
			return false
		}

		// If no location was sent before, return true
		if (previouslySentLocation == null) {
			CITSLogger.logDebug(TAG, "Sending location because no previous location was sent")
			return true
		}

		// Compares the fixes' own timestamps, not wall-clock time, and abs keeps out-of-order
		// fixes from producing a negative gap.
		val locationTimestampDiff: Long = abs(currentLocation.time - previouslySentLocation.time)

		// Send new location if send interval has passed
		if (useCustomLocationSendingInterval) {
			// While the custom interval is active, the default interval is ignored, and if the gap
			// is too short the speed and bearing checks still run.
			if (locationTimestampDiff >= customSendingIntervalMs) {
				customSendingIntervalTimeoutCounter += customSendingIntervalMs
				CITSLogger.logDebug(TAG, "Sending location because custom send interval of $customSendingIntervalMs ms passed")
				return true
			}
		} else if (locationTimestampDiff >= defaultSendingInterval) {
			CITSLogger.logDebug(TAG, "Sending location because send interval of $defaultSendingInterval ms passed")
			return true
		}

		// Send new location if speed threshold was passed
		if (currentLocation.hasSpeed() && previouslySentLocation.hasSpeed() && currentLocation.speed * 3.6 >= previouslySentLocation.speed * 3.6 + serviceConfiguration.serviceSettings.speedDiffKmH) {
			CITSLogger.logDebug(TAG, "Sending location because speed threshold of ${serviceConfiguration.serviceSettings.speedDiffKmH} kmh passed")
			return true
		}

		// Send new location if threshold was passed
		if (currentLocation.hasBearing() && previouslySentLocation.hasBearing()) {

			// Use the smaller of the two angular differences so that wrap-around at 360 degrees is handled
			var bearingDiff = (currentLocation.bearing - previouslySentLocation.bearing + 360) % 360
			// Example: for a current bearing of 350 and a previous one of 10, the two results are
			// 340 and 20, so 20 degrees is compared with headingDiff.
			var bearingDiffToOther = (previouslySentLocation.bearing - currentLocation.bearing + 360) % 360

			if (min(bearingDiff, bearingDiffToOther) >= serviceConfiguration.serviceSettings.headingDiff) {
				CITSLogger.logDebug(TAG, "Sending location because bearing threshold of ${serviceConfiguration.serviceSettings.headingDiff} degrees passed")
				return true
			}
		}

		// Conditions not satisfied - no need to send location
		return false
	}

	/**
	 * Both providers are stopped before exactly one is started, so only one of them feeds
	 * locationCallback.
	 */
	private fun startCorrectLocationProvider() {
		defaultLocationProvider.stop()
		customLocationProvider?.stop()

		if (customLocationProvider != null) {
			customLocationProvider!!.start(locationCallback)
		} else {
			defaultLocationProvider.start(locationCallback)
		}
	}

	override fun onStart() {
		startCorrectLocationProvider()
		scheduleAtFixedRate(this::checkBatteryLevel, INTERVAL)
	}

	override fun onStop() {
		defaultLocationProvider.stop()
		customLocationProvider?.stop()
		// Clears the custom interval so a later start uses the battery-based default.
		resetCustomInterval()
	}

	@Synchronized
	fun resetCustomInterval() {
		useCustomLocationSendingInterval = false
		customSendingIntervalTimeoutCounter = 0L
	}

	/**
	 * Passing null reverts to the default provider; if the task is not running, the choice takes
	 * effect in onStart.
	 */
	fun setCustomLocationProvider(locationProvider: CITSLocationProvider?) {
		customLocationProvider = locationProvider

		if (isRunning) {
			startCorrectLocationProvider()
		}
	}

	fun handleCustomSendIntervalResponse(jsonObject: JSONObject) {
		try {
			val positionRate =
				PositionRate(jsonObject)
			// Rates below 1 are rejected before any state changes; the rate and timeout arrive in
			// nanoseconds, so 2000000000 becomes 2000 ms.
			if (positionRate.rate < 1L) {
				Log.e(TAG, "Invalid position rate received: " + positionRate.rate)
				return
			}
			// Takes the same lock as onLocationChanged so the filter never sees a half-updated
			// interval.
			synchronized(this) {
				useCustomLocationSendingInterval = true
				customSendingIntervalMs = TimeUnit.NANOSECONDS.toMillis(positionRate.rate)
				customSendingIntervalTimeoutMs = TimeUnit.NANOSECONDS.toMillis(positionRate.timeout)
				customSendingIntervalTimeoutCounter = 0L
			}
		} catch (e: Exception) {
			// Parse failures are logged and leave the current interval settings unchanged.
			Log.e(TAG, "Error", e)
		}
	}
}
