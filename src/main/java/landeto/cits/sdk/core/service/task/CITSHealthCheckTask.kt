/*
 * Periodically sends a health check request over the web socket and arms a one-minute timeout on
 * the main looper. The restart callback runs if that timeout fires before
 * handleHealthCheckResponse clears it, or if the response status is "NOK". Each new request, start
 * and stop also clears any pending timeout.
 */
package landeto.cits.sdk.core.service.task

import android.content.Context
import android.os.Handler
import android.os.Looper

import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.model.enums.OBUProxyMessageType
import landeto.cits.sdk.core.utils.DateHelper

import org.json.JSONObject

class CITSHealthCheckTask(context: Context, webSocketManager: CITSWebSocketManager, val restartServiceCallback: () -> Unit) : BaseCITSTask(context, webSocketManager) {

	companion object {
		/**
		 * 600000 ms between requests; TIME_OUT is 60000 ms.
		 */
		private const val INTERVAL = 10 * 60 * 1000L
		private const val TIME_OUT = 1 * 60 * 1000L
	}

	/**
	 * Bound to the main looper, so the timeout callback runs on the main thread.
	 */
	private val healthCheckResponseHandler = Handler(Looper.getMainLooper())
	override val TAG: String = "HealthCheck"

	private fun restartServiceAndConnections() {
		restartServiceCallback()
	}

	private fun sendHealthCheckRequest() {
		val healthCheckRequest = JSONObject().apply {
			put("type", "HealthCheck")
			put("sessionID", serviceRegistration.sessionId)
			put("userID", serviceRegistration.userId)
			put("lastPositionTransmissionTimestamp", DateHelper.getTimestampUTC())
		}

		webSocketManager.sendMessage(healthCheckRequest, OBUProxyMessageType.CITS)

		// Drops any earlier pending timeout so that only one is armed at a time.
		healthCheckResponseHandler.removeCallbacksAndMessages(null)
		healthCheckResponseHandler.postDelayed({ restartServiceAndConnections() }, TIME_OUT)
	}

	fun handleHealthCheckResponse(response: JSONObject) {
		healthCheckResponseHandler.removeCallbacksAndMessages(null)

		// The timer is already cleared here, so a response without "status" throws a JSONException
		// without triggering a restart.
		val responseStatus: String = response.getString("status")
		var responseMsg = "[HEALTH CHECK] Response status: $responseStatus"

		if (response.has("errors")) {
			responseMsg += " (errors: ${response.getJSONArray("errors")})"
		}

		CITSLogger.logInfo(TAG, responseMsg)

		if (responseStatus == "NOK") {
			CITSLogger.logError(TAG, "[HEALTH CHECK] \"NOK\" response, stop service")
			restartServiceAndConnections()
		}
	}

	override fun onStart() {
		healthCheckResponseHandler.removeCallbacksAndMessages(null)
		scheduleAtFixedRate(this::sendHealthCheckRequest, INTERVAL, INTERVAL)
	}

	override fun onStop() {
		// Cancels any pending timeout so a stopped task does not trigger a restart.
		healthCheckResponseHandler.removeCallbacksAndMessages(null)
	}
}
