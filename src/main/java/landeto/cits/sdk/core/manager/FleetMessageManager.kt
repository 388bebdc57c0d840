package landeto.cits.sdk.core.manager

import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.interfaces.FleetDispatchMessageListener
import landeto.cits.sdk.core.interfaces.ReferenceCodeResponseListener
import landeto.cits.sdk.core.interfaces.TwoWayFleetDispatchMessageListener
import landeto.cits.sdk.core.model.enums.OBUProxyMessageType
import landeto.cits.sdk.core.model.request.fleet.ReferenceCodeRequests
import landeto.cits.sdk.core.model.request.fleet.UpdateLanguageRequest
import landeto.cits.sdk.core.model.request.fleet.dispatch.FleetDispatchMessageReceived
import landeto.cits.sdk.core.model.request.fleet.dispatch.FleetDispatchMessageReply
import landeto.cits.sdk.core.model.request.fleet.dispatch.FleetTwoWayDispatchMessageReceived
import landeto.cits.sdk.core.model.response.fleet.FleetDispatchMessage
import landeto.cits.sdk.core.model.response.fleet.ReferenceCodeResponse
import landeto.cits.sdk.core.model.response.fleet.TwoWayFleetDispatchMessage
import landeto.cits.sdk.core.utils.OBUProxyWrapperUtil

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException

import org.json.JSONObject

/**
 * FleetMessageManager class that handles all fleet message logic
 */
class FleetMessageManager constructor(
    private val webSocketManager: CITSWebSocketManager
) {

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ"
        private const val TAG = "FleetMessageManager"
    }

    /**
     * OBU client session Id
     */
    lateinit var sessionId: String

    /**
     * - True: Fleet dispatch messages (301) are handled
     * - False: Fleet dispatch messages (301) are not supported for this app
     */
    var is301ModuleSupported: Boolean = true

    /**
     * One way fleet dispatch message listener
     */
    var fleetDispatchMessageListener: FleetDispatchMessageListener? = null
    /**
     * Two way fleet dispatch message listener
     */
    var twoWayFleetDispatchMessageListener: TwoWayFleetDispatchMessageListener? = null
    /**
     * The callback to use when metadata update response received
     */
    var fleetMetadataUpdateCallback: ((success: Boolean) -> Unit)? = null
    /**
     * Reference code response listener
     */
    var referenceCodeResponseListener: ReferenceCodeResponseListener? = null

    /**
     * The google gson instance with date format [DATE_FORMAT]
     */
    private val gson = GsonBuilder()
        .setDateFormat(DATE_FORMAT)
        .create()

    /**
     * Request the OBU to clear the reference code
     */
    fun clearReferenceCode() {
        // Every call sends the same request; the result comes back later through
        // unwrapReferenceCodeMessage as type 2.
        val clearReferenceCodeMessage = ReferenceCodeRequests.clearReferenceCodeRequest

        webSocketManager.sendMessage(clearReferenceCodeMessage, OBUProxyMessageType.REFERENCE_CODE)
    }

    /**
     * After this, one-way dispatch messages are still acknowledged to the OBU but reach no
     * listener, and a pending metadata result is dropped.
     */
    fun destroy() {
        fleetDispatchMessageListener = null
        twoWayFleetDispatchMessageListener = null
        fleetMetadataUpdateCallback = null
        referenceCodeResponseListener = null
    }

    /**
     * Handle received Fleet dispatch message
     */
    private fun handleFleetDispatchMessage(unwrappedMessage: String) {

        // When 301 is unsupported the message is only logged, so the OBU gets no receipt for it.
        if (is301ModuleSupported) {

            // Only JSON syntax errors are caught here; anything else thrown while logging,
            // acknowledging or in the listener goes to the caller.
            try {
                val fleetDispatchMessage = gson.fromJson(
                    unwrappedMessage,
                    FleetDispatchMessage::class.java
                )

                CITSLogger.logInfo(
                    TAG,
                    "Fleet dispatch message received: ${fleetDispatchMessage.id}" +
                            ", ts: ${fleetDispatchMessage.timestamp}" +
                            ", clientId: ${fleetDispatchMessage.clientID}"
                )

                // send message received
                sendMessageReceivedResponse(
                    FleetDispatchMessageReceived.getJSONObject(fleetDispatchMessage.id),
                    OBUProxyMessageType.FLEET_MESSAGE
                )

                // The receipt is sent before the listener runs, so a listener that throws cannot
                // stop the OBU from being acknowledged.
                this.fleetDispatchMessageListener?.onMessageReceived(fleetDispatchMessage)
            } catch (e: JsonSyntaxException) {
                CITSLogger.logError(TAG, "Error parsing dispatch message from json ${e.message}]")
            }

        } else {
            CITSLogger.logError(TAG, "Fleet message (301) received, but not supported for this app")
        }
    }

    /**
     * Handle received Fleet metadata message
     */
    private fun handleFleetMetadataResponse(response: JSONObject) {

        if (response.has("success")) {
            // org.json's getBoolean accepts a boolean or the strings "true"/"false" and throws on
            // anything else, leaving the callback set.
            val success = response.getBoolean("success")

            CITSLogger.logInfo(TAG, "Fleet metadata response received, update success status: $success")

            // The callback runs before it is cleared below, so a new callback assigned from inside
            // it is cleared as well.
            fleetMetadataUpdateCallback?.invoke(success)
        } else {
            CITSLogger.logError(TAG, "Error, could not get `success` status from metadata response")
            // A response without `success` counts as a failed update rather than being ignored.
            fleetMetadataUpdateCallback?.invoke(false)
        }

        // Only use the callback once!
        fleetMetadataUpdateCallback = null
    }

    /**
     * Handle received Reference code message
     */
    private fun handleReferenceCodeResponse(unwrappedMessage: String) {
        // A message that cannot be parsed is dropped without a log entry or listener call.
        val responseMessage = ReferenceCodeResponse.fromMessage(unwrappedMessage)
        if (responseMessage != null) {
            if (responseMessage.success) {
                // Type 1 answers setReferenceCode and type 2 answers clearReferenceCode; any other
                // type is only logged on success.
                when (responseMessage.type) {
                    1 -> {
                        CITSLogger.logInfo(TAG, "Reference code successfully set")
                        referenceCodeResponseListener?.onSetReferenceCodeResponseReceived()
                    }
                    2 -> {
                        CITSLogger.logInfo(TAG, "Reference code successfully cleared")
                        referenceCodeResponseListener?.onClearReferenceCodeResponseReceived()
                    }
                    else -> {
                        CITSLogger.logInfo(TAG, "Reference code response had unknown type}")
                    }
                }
            } else {
                CITSLogger.logInfo(TAG, "Reference code error: ${responseMessage.message}")
                // On failure the type is passed on unchecked, so the listener may receive a type
                // other than 1 or 2.
                referenceCodeResponseListener?.onErrorResponse(responseMessage.type, responseMessage.message)
            }
        }
    }

    /**
     * Handle received two way Fleet dispatch message
     */
    private fun handleTwoWayFleetDispatchMessage(unwrappedMessage: String) {

        try {
            // This plain Gson instance does not use DATE_FORMAT, so dates in two-way messages are
            // read with Gson's default date handling, unlike one-way ones.
            val fleetDispatchMessage = Gson().fromJson(
                unwrappedMessage,
                TwoWayFleetDispatchMessage::class.java
            )

            CITSLogger.logInfo(
                TAG,
                "Fleet dispatch message received: ${fleetDispatchMessage.pushMessage.id}" +
                        ", ts: ${fleetDispatchMessage.pushMessage.timestamp}" +
                        ", clientId: ${fleetDispatchMessage.pushMessage.clientID}"
            )

            // send message received
            sendMessageReceivedResponse(
                FleetTwoWayDispatchMessageReceived.getJSONObject(fleetDispatchMessage.pushMessage.id),
                OBUProxyMessageType.TWO_WAY_FLEET_MESSAGE
            )

            // As in the one-way path, the receipt goes out first and the listener runs afterwards.
            this.twoWayFleetDispatchMessageListener?.onFleetDispatchMessageReceived(fleetDispatchMessage)
        } catch (e: JsonSyntaxException) {
            CITSLogger.logError(TAG, "Error parsing dispatch message from json ${e.message}]")
        }
    }

    /**
     * Send message received response to OBU
     */
    private fun sendMessageReceivedResponse(messageReceivedJson: JSONObject, type: OBUProxyMessageType) =
        webSocketManager.sendMessage(messageReceivedJson, type)

    /**
     * Send the selected reply option to the OBU
     *
     * @param messageId The message id
     * @param replyOption The reply option
     */
    fun sendMessageReply(messageId: String, replyOption: String) {
        CITSLogger.logInfo(TAG, "Send the reply: $replyOption of message: $messageId")
        // Replies use the same message type as the receipts sent for two-way messages.
        webSocketManager.sendMessage(
            FleetDispatchMessageReply.getJSONObject(messageId, replyOption),
            OBUProxyMessageType.TWO_WAY_FLEET_MESSAGE
        )
    }

    /**
     * Send a reference code to the OBU
     *
     * @param code The reference code
     */
    fun setReferenceCode(code: String) {
        // The result comes back later through unwrapReferenceCodeMessage as type 1.
        val setReferenceCodeMessage = ReferenceCodeRequests.setReferenceCodeRequest(code)

        webSocketManager.sendMessage(setReferenceCodeMessage, OBUProxyMessageType.REFERENCE_CODE)
    }

    /**
     * Unwrap an incoming fleet message.
     *
     * @param message The fleet dispatch message to unwrap
     */
    fun unwrapFleetDispatchMessage(message: String) {
        // If unwrapping fails, the message is only logged and nothing is sent back to the OBU.
        val unwrappedMessage = OBUProxyWrapperUtil.unwrapAsString(message)

        // A null result means unwrapping failed. In that case only an error is logged, and nothing
        // is acknowledged or passed to a listener.
        if (unwrappedMessage != null) {
            handleFleetDispatchMessage(unwrappedMessage)
        } else {
            CITSLogger.logError(TAG, "Error unwrapping Dispatch (301) message")
        }
    }

    /**
     * Unwrap an incoming fleet metadata message.
     *
     * @param message The fleet metadata message to unwrap
     */
    fun unwrapFleetMetadataMessage(message: String) {
        // Metadata is unwrapped straight into a JSONObject, unlike the other messages, which are
        // unwrapped to a string and parsed later.
        val unwrappedMessage = OBUProxyWrapperUtil.unwrapAsJSONObject(message)

        if (unwrappedMessage != null) {
            handleFleetMetadataResponse(unwrappedMessage)
        } else {
            CITSLogger.logError(TAG, "Error unwrapping Metadata (300) message")
        }
    }

    /**
     * Unwrap an incoming reference code message.
     *
     * @param message The reference code message to unwrap
     */
    fun unwrapReferenceCodeMessage(message: String) {
        val unwrappedMessage = OBUProxyWrapperUtil.unwrapAsString(message)

        if (unwrappedMessage != null) {
            handleReferenceCodeResponse(unwrappedMessage)
        } else {
            CITSLogger.logError(TAG, "Error unwrapping reference code (302) message")
        }
    }

    /**
     * Unwrap an incoming fleet dispatch with reply message.
     *
     * @param message The fleet dispatch with reply message to unwrap
     */
    fun unwrapTwoWayFleetDispatchMessage(message: String) {
        val unwrappedMessage = OBUProxyWrapperUtil.unwrapAsString(message)

        if (unwrappedMessage != null) {
            handleTwoWayFleetDispatchMessage(unwrappedMessage)
        } else {
            CITSLogger.logError(TAG, "Error unwrapping TwoWay Dispatch (304) message")
        }
    }

    /**
     * Changes the language for the OBU to generate messages in
     *
     * @param languageCode The language code for the messages sent to the OBU
     */
    fun updateLanguageCode(languageCode: String) {
        CITSLogger.logInfo(TAG, "Update the language code: $languageCode")
        webSocketManager.sendMessage(
            UpdateLanguageRequest.getJSONObject(languageCode),
            OBUProxyMessageType.UPDATE_LANGUAGE
        )
    }
}
