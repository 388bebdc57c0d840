package landeto.cits.sdk.core.model.response.special

import org.json.JSONObject

/** The server's position rate: send a position every rate ns, for timeout ns. */
class PositionRate(json: JSONObject) {
    val rate: Long = json.getLong("rate")
    val timeout: Long = json.getLong("timeout")
}
