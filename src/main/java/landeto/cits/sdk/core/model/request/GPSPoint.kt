/*
 * Turns an Android Location into JSON in two shapes. The first is a compact object with ts, lat,
 * lon, spd, b, hdop and an optional metadata entry, which is returned as a string. The second is a
 * "VehiclePosition" message that wraps a nested gpsPoint object and is returned either as a
 * JSONObject or as its string form. The string variant only delegates to the object builder, so
 * both return null when a JSONException is caught. The companion functions never read the mutable
 * instance properties declared on the class.
 */
package landeto.cits.sdk.core.model.request

import android.location.Location
import android.util.Log

import landeto.cits.sdk.core.utils.DateHelper

import shared.util.ListUtils

import org.json.JSONException
import org.json.JSONObject

class GPSPoint {
    var latitude: Float = 0f
    var longitude: Float = 0f
    var dateTimeUnixMS: Long = 0
    var vehicleID: String? = null
    var receivedDateTimeUnixMS: Long = 0
    var providerID: Float = 0f
    var version: Float = 0f
    var vehicleType: Int = 0
    var qbenchEnabled: Boolean = false
    var engineState: Int = 0
    var speed: Int = 0
    var hdop: Int = 0
    var heading: Float = 0f
    var type: String? = null

    companion object {

        private fun getGPSPosition(location: Location, meta: JSONObject? = null): JSONObject =
            JSONObject().apply {
                put("ts", DateHelper.getTimestampUTC())
                put("lat", location.latitude)
                put("lon", location.longitude)
                // Speed is converted to km/h and capped by getSpeed.
                put("spd", getSpeed(location))
                put("b", ListUtils.normalizeBearing(location.bearing))
                put("hdop", getHDOP(location))
                // The metadata key is left out entirely when meta is null, rather than written as
                // null.
                if (meta != null) put("metadata", meta)
            }

        /**
         * The accuracy in metres is divided by 5 and truncated. For example, 12.5 m gives 2 and 4
         * m gives 0. When no accuracy is available, the value falls back to 1.
         */
        private fun getHDOP(location: Location): Int = if (location.hasAccuracy()) {
            (location.accuracy / 5).toInt()
        } else {
            1
        }

        // Speed in km/h, capped at 255
        private fun getSpeed(location: Location): Int {
            // The m/s value is converted to km/h and truncated. For example, 20 m/s gives 72, and
            // 80 m/s gives 288, which the check below lowers to 255.
            val speedKMH = (location.speed * 3.6).toInt()
            return if (speedKMH > 255) {
                255
            } else {
                speedKMH
            }
        }

        const val TYPE = "GPSPoint"

        fun getGPSPositionString(location: Location, meta: JSONObject? = null): String =
            getGPSPosition(location, meta).toString()

        @JvmOverloads
        fun generateCitsGPSPosition(
            location: Location,
            uuid: String,
            providerId: Long,
            deltaDate: Long = 0, // added to the current system time
            deltaReceivedData: Long = 0 // added to the location time
        ): JSONObject? {
            val objectCITSPosMessage = JSONObject()
            val objectGPSPoint = JSONObject()
            return try {
                objectCITSPosMessage.put("type", "VehiclePosition")
                objectGPSPoint.put("latitude", location.latitude)
                objectGPSPoint.put("longitude", location.longitude)
                // This speed is converted the same way but not capped, so 80 m/s is written as 288
                // here.
                objectGPSPoint.put("speed", (location.speed * 3.6).toInt())
                objectGPSPoint.put(
                    "dateTimeUnixMs",
                    System.currentTimeMillis() + deltaDate
                )
                objectGPSPoint.put("vehicleId", uuid)
                objectGPSPoint.put(
                    "receivedDateTimeUnixMs",
                    location.time + deltaReceivedData
                )
                objectGPSPoint.put("providerId", providerId)
                objectGPSPoint.put("version", 1)
                objectGPSPoint.put("vehicleType", 0)
                objectGPSPoint.put("gbenchEnabled", 0)
                objectGPSPoint.put("engineState", 0)
                if (location.hasAccuracy()) {
                    objectGPSPoint.put("hdop", (location.accuracy / 5).toInt())
                } else {
                    objectGPSPoint.put("hdop", 1)
                }
                objectGPSPoint.put(
                    "heading",
                    ListUtils.normalizeBearing(location.bearing)
                )
                objectCITSPosMessage.put("gpsPoint", objectGPSPoint)
                // The message id reuses the same uuid that was stored as vehicleId.
                objectCITSPosMessage.put("id", uuid)
                objectCITSPosMessage
            } catch (e: JSONException) {
                Log.e(TYPE, "Error", e)
                null
            }
        }

        /*
    * This function creates the CITS GPS position message from a location, an UUID and a provider id
    * and returns it as a string.
    * */
        @JvmOverloads
        fun generateCitsGPSPositionStr(
            location: Location,
            uuid: String,
            providerId: Long,
            deltaDate: Long = 0, // added to the current system time
            deltaReceivedData: Long = 0 // added to the location time
        ): String? = generateCitsGPSPosition(location, uuid, providerId, deltaDate, deltaReceivedData)?.toString()
    }
}
