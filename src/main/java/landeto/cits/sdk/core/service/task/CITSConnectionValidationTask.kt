package landeto.cits.sdk.core.service.task

import android.content.Context
import android.util.Log
import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.model.enums.OBUProxyMessageType
import landeto.cits.sdk.core.model.response.special.Ping
import landeto.cits.sdk.core.model.response.special.Pong
import landeto.cits.sdk.core.utils.DateHelper
import org.json.JSONObject

/**
 * A task for validating the WebSocket connection by monitoring disconnection times and sending pongs.
 *
 * This task periodically checks the WebSocket connection status and takes actions such as clearing events
 * if the disconnection time exceeds certain thresholds. Additionally, it responds to ping messages by sending pongs.
 *
 * @param context The application [Context] for managing WebSocket operations.
 * @param onEventClearCallback A callback invoked when the disconnection time exceeds the threshold.
 */
class CITSConnectionValidationTask(
    context: Context,
    manager: CITSWebSocketManager,
    val onEventClearCallback: () -> Unit
) : BaseCITSTask(context, manager) {

    companion object {
        /**
         * The interval (in milliseconds) at which the connection status is validated.
         */
        private const val EXECUTE_INTERVAL = 1000L
    }

    /**
     * The amount of time (in milliseconds) that the connection has been disconnected.
     */
    private var disconnectTime: Long = 0

    /**
     * The tag used to identify this class in log messages.
     */
    override val TAG = "ConnectionValidation"

    /**
     * A flag indicating whether the WebSocket connection is currently disconnected.
     */
    var isDisconnected = false

    /**
     * Checks the WebSocket connection status and updates the disconnection timer.
     *
     * If the connection remains disconnected for more than 60 seconds, it triggers a callback to clear events.
     */
    private fun checkConnection() {
        // The timer counts ticks, not wall-clock time. Each tick while disconnected adds 1000 ms,
        // so a late or skipped run does not add its real delay.
        if (isDisconnected) {
            disconnectTime += EXECUTE_INTERVAL

            // This is a strict comparison. The callback fires on the 61st disconnected tick (61000
            // ms), and the reset repeats that every 61 ticks while still disconnected.
            if (disconnectTime > 60 * 1000) {
                onEventClearCallback.invoke()
                disconnectTime = 0
            }
        } else {
            disconnectTime = 0
        }
    }

    /**
     * Called when the service starts running.
     *
     * Schedules periodic tasks to validate the WebSocket connection status.
     */
    override fun onStart() {
        // With no initial delay given, the first check runs at once and then every 1000 ms.
        scheduleAtFixedRate(::checkConnection, EXECUTE_INTERVAL)
    }

    /**
     * Called when the service stops running.
     *
     * Resets the disconnection timer.
     */
    override fun onStop() {
        disconnectTime = 0
    }

    /**
     * The pong echoes the ping's timestampCP together with the current UTC time. Parse or send
     * errors are only logged, so a bad ping never reaches the caller.
     */
    fun sendPong(ping: JSONObject) {
        try {
            val ping = Ping(ping)
            val pong = Pong(ping.timestampCP, DateHelper.getTimestampUTC())

            webSocketManager.sendMessage(pong.toJSON(), OBUProxyMessageType.CITS)
        } catch (e: Exception) {
            Log.e(TAG, "Error sending Pong", e)
        }
    }
}
