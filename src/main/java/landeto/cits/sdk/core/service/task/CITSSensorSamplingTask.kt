/*
 * Samples motion sensors on a fixed schedule and pushes the latest readings over the WebSocket as
 * CITS messages. onStart starts the sensor manager and schedules collectAndSendSensorData at the
 * SENSOR_SAMPLING_FREQUENCY rate. Each tick starts or stops the sensors to match
 * sensorSamplingEnabled, then sends the readings with the session id and the first timestamp seen.
 * Changing the flag restarts the task.
 */
package landeto.cits.sdk.core.service.task

import android.content.Context
import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.manager.CITSSensorManager
import landeto.cits.sdk.core.model.enums.OBUProxyMessageType
import landeto.cits.sdk.core.model.request.SensorData

class CITSSensorSamplingTask(context: Context, webSocketManager: CITSWebSocketManager) :
    BaseCITSTask(context, webSocketManager) {

    companion object {
        private const val SENSOR_SAMPLING_FREQUENCY = 1000L
    }

    /**
     * Holds the timestamp of the first reading from the first non-empty batch; 0 means none has
     * been seen yet, so it is set once and then reused as the base for every message.
     */
    private var initialSensorDateTime: Long = 0
    private val sensorManager = CITSSensorManager(context)
    override val TAG = "MotionSensor"

    var sensorSamplingEnabled: Boolean = false
        set(value) {
            // Only a real change calls restart(), so assigning the current value again does
            // nothing.
            val changed = field != value
            field = value
            if (changed) {
                restart()
            }
        }

    private fun collectAndSendSensorData() {
        // While the flag is off, each tick only shuts the sensors down; the schedule keeps
        // running, so a later tick can start them again.
        if (!sensorSamplingEnabled) {
            if (sensorManager.isStarted) {
                sensorManager.stop()
            }
            return
        }
        if (!sensorManager.isStarted) {
            sensorManager.start()
        }

        try {
            val sensorData = sensorManager.getLastKnownSensorData()
            // An empty batch sends no message and leaves initialSensorDateTime unset.
            if (sensorData.isNotEmpty()) {
                if (initialSensorDateTime == 0L) initialSensorDateTime = sensorData[0].timestamp
                val message = SensorData.generateSensorString(
                    sensorData,
                    serviceRegistration.sessionId,
                    initialSensorDateTime
                )
                webSocketManager.sendMessage(message, OBUProxyMessageType.CITS)
            }
        } catch (e: Exception) {
            CITSLogger.logError(TAG, "Error sending motion data: $e")
        }
    }

    override fun onStart() {
        sensorManager.start()
        scheduleAtFixedRate({
            collectAndSendSensorData()
        }, SENSOR_SAMPLING_FREQUENCY)
    }

    override fun onStop() {
        sensorManager.stop()
    }
}
