package landeto.cits.sdk.core.model.request

import org.json.JSONObject

/** The app that registers: its client id, version and provider id (a priority answer may replace the last). */
data class ClientInfo(val clientId: String, val version: String, var providerId: Long) {
    fun toJSONObject(): JSONObject = JSONObject().apply {
        put("clientID", clientId)
        put("version", version)
        put("providerID", providerId)
    }
}
