package landeto.cits.sdk.core.model.request.fleet.dispatch

import org.json.JSONObject

// The receipts and replies the app sends for fleet dispatch messages.

/** Receipt of a one-way dispatch message (301). */
object FleetDispatchMessageReceived {
    fun getJSONObject(messageId: String): JSONObject = JSONObject().apply {
        put("id", messageId)
        put("received", true)
    }
}

/** Receipt of a dispatch message that asks for a reply (304). */
object FleetTwoWayDispatchMessageReceived {
    fun getJSONObject(messageId: String): JSONObject = JSONObject().apply {
        put("id", messageId)
        put("received", true)
    }
}

/** The reply option the driver chose for a two-way message. */
object FleetDispatchMessageReply {
    fun getJSONObject(messageId: String, replyOption: String): JSONObject = JSONObject().apply {
        put("id", messageId)
        put("reply", replyOption)
    }
}
