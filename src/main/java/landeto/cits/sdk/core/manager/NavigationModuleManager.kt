/*
 * Sends navigation requests to set or cancel a destination through the shared WebSocket manager,
 * tagged with the NAVIGATION message type, and logs the replies. Incoming text is unwrapped into a
 * JSON object. Only replies that carry a success flag are read, and each is logged as info or
 * error by that flag. No state is kept beyond the injected socket manager.
 */
package landeto.cits.sdk.core.manager

import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.model.data.LatLng
import landeto.cits.sdk.core.model.enums.OBUProxyMessageType
import landeto.cits.sdk.core.model.request.fleet.navigation.NavigationModuleRequests
import landeto.cits.sdk.core.utils.OBUProxyWrapperUtil
import org.json.JSONObject

class NavigationModuleManager(private val webSocketManager: CITSWebSocketManager) {
    companion object {
        const val TAG = "NavigationModuleManager"

        const val TYPE = "type"
        const val SUCCESS = "success"
        const val MESSAGE = "message"
    }

    // -------------------
    // MESSAGE HANDLING
    // -------------------
    private fun handleNavigationMessage(json: JSONObject) {
        // Replies without a success key are dropped silently.
        if (json.has(SUCCESS)) {
            val success = json.getBoolean(SUCCESS)
            // If type or message is missing or of another JSON type, org.json throws
            // JSONException, which reaches the caller of unwrapNavigationModuleMessage.
            val type = json.getInt(TYPE)
            val message = json.getString(MESSAGE)

            if (success) {
                CITSLogger.logInfo(TAG, "type: $type, message: $message, $SUCCESS: true")
            } else {
                CITSLogger.logError(TAG, "type: $type, message: $message, $SUCCESS: false")
            }
        }
    }

    // -------------------
    // HANDLE REQUESTS
    // -------------------

    fun cancelNavigationDestination() {
        val message = NavigationModuleRequests.cancelNavigationDestination()
        webSocketManager.sendMessage(message, OBUProxyMessageType.NAVIGATION)
    }

    /**
     * poiId is passed unchanged to the request builder.
     */
    fun setNavigationDestination(currentLatLng: LatLng, destinationLatLng: LatLng, poiId: String = "") {
        val message = NavigationModuleRequests.setNavigationDestination(currentLatLng, destinationLatLng, poiId)
        webSocketManager.sendMessage(message, OBUProxyMessageType.NAVIGATION)
    }

    // -------------------
    // HANDLE RESPONSES
    // -------------------

    fun unwrapNavigationModuleMessage(message: String) {
        // A null result means unwrapping failed, so the message is logged and not handled.
        val json = OBUProxyWrapperUtil.unwrapAsJSONObject(message)
        if (json != null) {
            handleNavigationMessage(json)
        } else {
            CITSLogger.logError(TAG, "Error unwrapping Navigation Module (401) message")
        }
    }
}
