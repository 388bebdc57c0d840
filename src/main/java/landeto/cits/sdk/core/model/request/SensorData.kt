package landeto.cits.sdk.core.model.request

import org.json.JSONArray
import org.json.JSONObject

/** One motion sample: accelerometer and gyroscope values (empty until measured) at a time in ms. */
class SensorData(
    var accelerometerData: FloatArray = FloatArray(0),
    var gyroscopeData: FloatArray = FloatArray(0),
    val timestamp: Long
) {
    companion object {
        /** The samples as one MotionData message; each sample's time is given in ms after initialDateTime. */
        fun generateSensorString(sensorData: List<SensorData>, sessionId: String, initialDateTime: Long): String =
            JSONObject().apply {
                put("type", "MotionData")
                put("sessionID", sessionId)
                put("initialDateTimeUnixMs", initialDateTime)
                put("samples", JSONArray().apply {
                    sensorData.forEach { sample ->
                        put(JSONObject().apply {
                            put("t", sample.timestamp - initialDateTime)
                            put("acc", JSONArray(sample.accelerometerData.map { it.toDouble() }))
                            put("gyro", JSONArray(sample.gyroscopeData.map { it.toDouble() }))
                        })
                    }
                })
            }.toString()
    }
}
