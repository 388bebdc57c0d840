package landeto.cits.sdk.core.model.response.fleet

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Date

// Fleet messages from the OBU proxy, read with Gson.

/** A one-way dispatch message (301); twoWay ones carry reply options. */
class FleetDispatchMessage(
    val id: String = "",
    val timestamp: Date? = null,
    val clientID: String? = null,
    val title: String? = null,
    val message: String? = null,
    val replyOptions: List<String> = emptyList()
)

/** A dispatch message that asks for a reply (304). */
class TwoWayFleetDispatchMessage(val pushMessage: FleetDispatchMessage = FleetDispatchMessage())

/** The answer to setting (type 1) or clearing (type 2) the reference code (302). */
class ReferenceCodeResponse(val type: Int = 0, val success: Boolean = false, val message: String? = null) {
    companion object {
        @JvmStatic
        fun fromMessage(message: String): ReferenceCodeResponse? = try {
            Gson().fromJson(message, ReferenceCodeResponse::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}
