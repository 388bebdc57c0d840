/*
 * Buffers accelerometer and gyroscope readings, sampled at a requested 100 Hz, as SensorData
 * entries until a caller drains them. start registers this object as the listener for whichever of
 * the two sensors exist, doing so on the UI thread. onSensorChanged sends each event to a
 * synchronized handler that either fills the missing half of the newest entry or appends a new
 * entry. getLastKnownSensorData returns and clears the buffer under the same lock, and stop
 * unregisters the listener.
 */
package landeto.cits.sdk.core.manager

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import landeto.cits.sdk.core.model.request.SensorData
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.runOnUiThread

class CITSSensorManager(val context: Context) : SensorEventListener {

    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private val gyroscopeSensor: Sensor? =
        sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)

    private val accelerometerSensor: Sensor? =
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    private val lastKnownSensorData: ArrayList<SensorData> = arrayListOf()

    var isStarted = false
        private set

    companion object {
        // sampling period in microseconds (100 Hz)
        val POLLING_FREQUENCY = (TimeUnit.SECONDS.toMicros(1).toInt() / 100)

        /**
         * Shifts the current wall-clock time by the gap between the event's nanosecond timestamp
         * and elapsedRealtimeNanos. For example, an event 5,000,000 ns older than now gives
         * currentTimeMillis minus 5.
         */
        private fun getTimestampUnixMS(event: SensorEvent): Long {
            val systemTime = System.currentTimeMillis()
            val sensorDiff = TimeUnit.NANOSECONDS.toMillis(event.timestamp - SystemClock.elapsedRealtimeNanos())

            return systemTime + sensorDiff
        }
    }

    @Synchronized
    fun getLastKnownSensorData(): List<SensorData> {
        // The copy is taken before the clear, so the caller gets this batch and later events start
        // a new list. The lock keeps the handlers from adding between these two steps.
        val sensorData = lastKnownSensorData.toMutableList()
        lastKnownSensorData.clear()

        return sensorData
    }

    @Synchronized
    private fun handleAccelerometerEvent(event: SensorEvent) {
        val lastItem = lastKnownSensorData.lastOrNull()
        // Only an entry still missing accelerometer values is completed, and it keeps the
        // timestamp from its first reading. For example, the sequence gyro, accel, accel yields
        // one full entry and then one accelerometer-only entry.
        if (lastItem != null && lastItem.accelerometerData.isEmpty()) {
            // The values are cloned so the stored reading does not share the event's array.
            lastItem.accelerometerData = event.values.clone()
        } else {
            lastKnownSensorData.add(SensorData(
                accelerometerData = event.values.clone(),
                timestamp = getTimestampUnixMS(event)
            ))
        }
    }

    @Synchronized
    private fun handleGyroscopeEvent(event: SensorEvent) {
        val lastItem = lastKnownSensorData.lastOrNull()
        if (lastItem != null && lastItem.gyroscopeData.isEmpty()) {
            lastItem.gyroscopeData = event.values.clone()
        } else {
            lastKnownSensorData.add(SensorData(
                gyroscopeData = event.values.clone(),
                timestamp = getTimestampUnixMS(event)
            ))
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.run {
            when(this.sensor.type) {
                Sensor.TYPE_ACCELEROMETER -> {
                    handleAccelerometerEvent(this)
                }
                Sensor.TYPE_GYROSCOPE -> {
                    handleGyroscopeEvent(this)
                }
            }
        }
    }

    /**
     * isStarted becomes true before registration happens, because registration runs later on the
     * UI thread. Sensors that are absent are skipped.
     */
    fun start() {
        isStarted = true
        context.runOnUiThread {
            gyroscopeSensor?.run {
                sensorManager.registerListener(this@CITSSensorManager, this, POLLING_FREQUENCY)
            }
            accelerometerSensor?.run {
                sensorManager.registerListener(this@CITSSensorManager, this, POLLING_FREQUENCY)
            }
        }
    }

    fun stop() {
        isStarted = false
        context.runOnUiThread {
            sensorManager.unregisterListener(this@CITSSensorManager)
        }
    }
}
