package landeto.cits.sdk.core.model.request.fleet.navigation

import landeto.cits.sdk.core.extensions.Location_ExtensionsKt
import landeto.cits.sdk.core.model.data.LatLng
import org.json.JSONObject

/** Navigation module requests (401): type 1 sets the destination, type 2 cancels it. */
object NavigationModuleRequests {
    fun cancelNavigationDestination(): JSONObject = JSONObject().apply { put("type", 2) }

    fun setNavigationDestination(currentLatLng: LatLng, destinationLatLng: LatLng, poiId: String): JSONObject =
        JSONObject().apply {
            put("type", 1)
            put("origin", Location_ExtensionsKt.toJsonLocation(currentLatLng))
            put("destination", Location_ExtensionsKt.toJsonLocation(destinationLatLng))
            put("poiId", poiId)
        }
}
