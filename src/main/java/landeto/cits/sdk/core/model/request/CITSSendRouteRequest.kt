package landeto.cits.sdk.core.model.request

import android.location.Location
import landeto.cits.sdk.core.extensions.Location_ExtensionsKt
import org.json.JSONObject

/** The route the vehicle drives, sent to the C-ITS server as a GeoJSON line. */
class CITSSendRouteRequest(val sessionId: String, val route: List<Location>) {
    companion object {
        @JvmStatic
        fun createRouteStr(request: CITSSendRouteRequest): String = JSONObject().apply {
            put("type", "SetRoute")
            put("sessionID", request.sessionId)
            put("route", Location_ExtensionsKt.toFeatureCollection(request.route))
        }.toString()
    }
}
