package landeto.cits.sdk.core.manager

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Works out the compass bearing (whole degrees, 0-359) from the accelerometer and magnetometer, for
 * positions that come without one, and hands each new value to onBearing.
 */
class CITSSensorBearingEventListener(private val onBearing: (bearing: Int) -> Unit) : SensorEventListener {
    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null

    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> gravity = event.values.clone()
            Sensor.TYPE_MAGNETIC_FIELD -> geomagnetic = event.values.clone()
        }
        val g = gravity ?: return
        val m = geomagnetic ?: return
        val rotation = FloatArray(9)
        if (SensorManager.getRotationMatrix(rotation, null, g, m)) {
            val orientation = FloatArray(3)
            SensorManager.getOrientation(rotation, orientation)
            val degrees = Math.toDegrees(orientation[0].toDouble()).toInt()
            onBearing((degrees + 360) % 360)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
