package landeto.cits.sdk.core.model.response.special

import org.json.JSONObject

/** The answer to a Ping: its send time and the time of answering. */
class Pong(val timestampCP: String, val timestamp: String) {
    fun toJSON(): JSONObject = JSONObject().apply {
        put("type", "Pong")
        put("timestampCP", timestampCP)
        put("timestamp", timestamp)
    }
}
