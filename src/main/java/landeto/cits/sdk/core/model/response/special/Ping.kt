package landeto.cits.sdk.core.model.response.special

import org.json.JSONObject

/** The server's ping; timestampCP is the time it was sent, which the pong returns. */
class Ping(json: JSONObject) {
    val timestampCP: String = json.getString("timestampCP")
}
