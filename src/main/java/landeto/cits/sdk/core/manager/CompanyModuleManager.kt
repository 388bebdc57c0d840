/*
 * Sends company requests over the shared websocket and routes the replies back to one listener.
 * Each request method builds a payload with CompanyModuleRequests and sends it tagged
 * OBUProxyMessageType.COMPANY. Incoming text enters through unwrapCompanyModuleMessage, which
 * unwraps it to a JSONObject. handleCompanyMessage then splits on the "success" flag, and
 * handleSuccessfulMessage picks a typed handler from the integer "type" field. Each handler parses
 * into one CompanyModuleMessage subclass and calls the matching listener callback, or
 * onErrorResponse with MESSAGE_PARSE_ERROR. The listener is the only mutable state; destroy clears
 * it, after which replies are still parsed but reach nobody.
 */
package landeto.cits.sdk.core.manager

import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.interfaces.CompanyMessageListener
import landeto.cits.sdk.core.model.enums.CompanyModuleMessageType
import landeto.cits.sdk.core.model.enums.OBUProxyMessageType
import landeto.cits.sdk.core.model.request.fleet.company.CompanyModuleRequests
import landeto.cits.sdk.core.model.response.fleet.company.CompaniesInfoMessage
import landeto.cits.sdk.core.model.response.fleet.company.CompanyConnectionMessage
import landeto.cits.sdk.core.model.response.fleet.company.CompanyErrorMessage
import landeto.cits.sdk.core.model.response.fleet.company.CompanyInfoMessage
import landeto.cits.sdk.core.model.response.fleet.company.CompanyListMessage
import landeto.cits.sdk.core.model.response.fleet.company.CompanyModuleMessage
import landeto.cits.sdk.core.model.response.fleet.company.ForceDisconnectCompanyMessage
import landeto.cits.sdk.core.model.response.fleet.company.SuggestedCompanyMessage
import landeto.cits.sdk.core.utils.OBUProxyWrapperUtil
import org.json.JSONObject

class CompanyModuleManager(
    private val webSocketManager: CITSWebSocketManager
) {
    /**
     * Every callback goes through a safe call, so while this is null the parsed responses and
     * errors are dropped without notice.
     */
    var companyMessageListener: CompanyMessageListener? = null

    // region REQUESTS
    /**
     * Get a list of companies info for each of the provided invite codes
     */
    fun requestCompaniesInfo(inviteCodes: List<String>) {
        val request = CompanyModuleRequests.companiesInfoRequest(inviteCodes)

        // All five requests share the COMPANY proxy type; replies are told apart only by the
        // "type" field inside the reply, not by which request was sent.
        webSocketManager.sendMessage(request, OBUProxyMessageType.COMPANY)
    }

    /**
     * Get company info for the provided invite code
     */
    fun requestCompanyInfo(inviteCode: String) {
        val request = CompanyModuleRequests.companyInfoRequest(inviteCode)

        webSocketManager.sendMessage(request, OBUProxyMessageType.COMPANY)
    }

    /**
     * Get a list of companies info for each of the provided company_id
     */
    fun requestCompanyList(vararg companyId: String) {
        // The spread passes the vararg array through unchanged, so a call with no ids hands an
        // empty array to companyListRequest.
        val request = CompanyModuleRequests.companyListRequest(*companyId)

        webSocketManager.sendMessage(request, OBUProxyMessageType.COMPANY)
    }

    /**
     * Connect the OBU to a list of companies by invite codes
     */
    fun requestConnectCompanies(inviteCodes: List<String>) {
        val request = CompanyModuleRequests.connectCompaniesRequest(inviteCodes)

        webSocketManager.sendMessage(request, OBUProxyMessageType.COMPANY)
    }

    /**
     * Disconnect the OBU to a list of companies by company ids
     */
    fun requestDisconnectCompanies(companyIds: List<String>) {
        val request = CompanyModuleRequests.disconnectCompaniesRequest(companyIds)

        webSocketManager.sendMessage(request, OBUProxyMessageType.COMPANY)
    }
    // endregion REQUESTS

    // region HANDLE RESPONSES
    private fun handleCompaniesInfoResponse(message: String) {
        val companyMessage = CompanyModuleMessage.fromMessage(message, CompaniesInfoMessage::class)

        // With no listener set, the else branch runs, but its safe call does nothing, so a missing
        // listener never surfaces as an error.
        if (companyMessage != null && companyMessageListener != null) {
            // The cast relies on fromMessage returning an instance of the requested class; any
            // other non-null subclass would throw ClassCastException here.
            val companiesInfoMessage = companyMessage as CompaniesInfoMessage

            companyMessageListener?.onGetCompaniesResponseReceived(companiesInfoMessage.companies)
        } else {
            companyMessageListener?.onErrorResponse(
                CompanyModuleMessageType.GET_COMPANIES.type,
                MESSAGE_PARSE_ERROR
            )
        }
    }

    private fun handleCompanyInfoResponse(message: String) {
        val companyMessage = CompanyModuleMessage.fromMessage(message, CompanyInfoMessage::class)

        if (companyMessage != null && companyMessageListener != null) {
            val companyInfoMessage = companyMessage as CompanyInfoMessage

            companyMessageListener?.onGetCompanyResponseReceived(
                companyInfoMessage.company,
                companyInfoMessage.inviteCode
            )
        } else {
            companyMessageListener?.onErrorResponse(
                CompanyModuleMessageType.GET_COMPANY.type,
                MESSAGE_PARSE_ERROR
            )
        }
    }

    private fun handleCompanyListResponse(message: String) {
        val companyMessage = CompanyModuleMessage.fromMessage(message, CompanyListMessage::class)

        if (companyMessage != null && companyMessageListener != null) {
            val companyListMessage = companyMessage as CompanyListMessage

            companyMessageListener?.onGetCompanyListResponseReceived(companyListMessage.companies)
        } else {
            companyMessageListener?.onErrorResponse(
                CompanyModuleMessageType.COMPANY_LIST.type,
                MESSAGE_PARSE_ERROR
            )
        }
    }

    /**
     * A message without a "success" key is dropped here, with no log line and no callback. For
     * example, {"success":false,...} goes to handleErrorMessage, while a reply without the flag
     * goes nowhere.
     */
    private fun handleCompanyMessage(json: JSONObject) {
        // If the message has the "success" key we can know if it has been processed correctly
        if (json.has(SUCCESS)) {
            // org.json's getBoolean also accepts the strings "true" and "false", and throws
            // JSONException for any other value.
            val success = json.getBoolean(SUCCESS)

            if (success) {
                // Handle successful message
                handleSuccessfulMessage(json)
            } else {
                // Handle error message
                handleErrorMessage(json)
            }
        }
    }

    private fun handleConnectCompanyResponse(message: String) {
        // Connect and disconnect replies share the CompanyConnectionMessage shape; they differ
        // only in the callback and in the error type reported on failure.
        val companyMessage = CompanyModuleMessage.fromMessage(message, CompanyConnectionMessage::class)

        if (companyMessage != null && companyMessageListener != null) {
            val companyConnectionMessage = companyMessage as CompanyConnectionMessage

            companyMessageListener?.onConnectCompaniesResponseReceived(companyConnectionMessage.connections)
        } else {
            companyMessageListener?.onErrorResponse(
                CompanyModuleMessageType.CONNECT_COMPANY.type,
                MESSAGE_PARSE_ERROR
            )
        }
    }

    private fun handleDisconnectCompanyResponse(message: String) {
        val companyMessage = CompanyModuleMessage.fromMessage(message, CompanyConnectionMessage::class)

        if (companyMessage != null && companyMessageListener != null) {
            val companyConnectionMessage = companyMessage as CompanyConnectionMessage

            companyMessageListener?.onDisconnectCompaniesResponseReceived(companyConnectionMessage.connections)
        } else {
            companyMessageListener?.onErrorResponse(
                CompanyModuleMessageType.DISCONNECT_COMPANY.type,
                MESSAGE_PARSE_ERROR
            )
        }
    }

    private fun handleErrorMessage(json: JSONObject) {
        // The object is turned back into text because fromMessage parses from a String, like the
        // success handlers that receive json.toString().
        val message = json.toString()

        val companyMessage = CompanyModuleMessage.fromMessage(message, CompanyErrorMessage::class)

        if (companyMessage != null && companyMessageListener != null) {
            val companyErrorMessage = companyMessage as CompanyErrorMessage

            // The type and text come from the reply itself, so the listener learns which operation
            // failed rather than receiving the generic ERROR type.
            companyMessageListener?.onErrorResponse(
                companyErrorMessage.type,
                companyErrorMessage.message
            )
        } else {
            // This fallback applies only when the error reply itself cannot be parsed.
            companyMessageListener?.onErrorResponse(
                CompanyModuleMessageType.ERROR.type,
                MESSAGE_PARSE_ERROR
            )
        }
    }

    private fun handleForceDisconnectCompanyMessage(message: String) {
        val companyMessage = CompanyModuleMessage.fromMessage(
            message,
            ForceDisconnectCompanyMessage::class
        )

        if (companyMessage != null && companyMessageListener != null) {
            val forceDisconnectCompanyMessage = companyMessage as ForceDisconnectCompanyMessage

            companyMessageListener?.onForceDisconnectCompanyReceived(forceDisconnectCompanyMessage.companyId)
        } else {
            companyMessageListener?.onErrorResponse(
                CompanyModuleMessageType.FORCE_DISCONNECT_COMPANY.type,
                MESSAGE_PARSE_ERROR
            )
        }
    }

    private fun handleSuccessfulMessage(json: JSONObject) {
        // If the message has the "type" key we know which endpoint to call
        if (json.has(TYPE)) {
            // getInt throws JSONException if "type" is present but not numeric; only a missing key
            // reaches the logging branch.
            val type = json.getInt(TYPE)
            // fromInt gives null for an integer with no matching constant, and that null is
            // reported through the trailing elvis as onUnknownMessageType.
            val companyMessageType = CompanyModuleMessageType.fromInt(type)

            companyMessageType?.let {
                when (companyMessageType) {
                    CompanyModuleMessageType.GET_COMPANIES -> {
                        handleCompaniesInfoResponse(json.toString())
                    }
                    CompanyModuleMessageType.GET_COMPANY -> {
                        handleCompanyInfoResponse(json.toString())
                    }
                    CompanyModuleMessageType.COMPANY_LIST -> {
                        handleCompanyListResponse(json.toString())
                    }
                    CompanyModuleMessageType.CONNECT_COMPANY -> {
                        handleConnectCompanyResponse(json.toString())
                    }
                    CompanyModuleMessageType.DISCONNECT_COMPANY -> {
                        handleDisconnectCompanyResponse(json.toString())
                    }
                    CompanyModuleMessageType.FORCE_DISCONNECT_COMPANY -> {
                        handleForceDisconnectCompanyMessage(json.toString())
                    }
                    CompanyModuleMessageType.SUGGESTED_COMPANY -> {
                        handleSuggestedCompanyMessage(json.toString())
                    }
                    else -> companyMessageListener?.onUnknownMessageType()
                }
            } ?: companyMessageListener?.onUnknownMessageType()
        } else {
            // A successful reply without a "type" key is only logged; the listener is not told, so
            // any caller waiting on a response gets nothing.
            CITSLogger.logError(TAG, "Error, could not get `type` value from message")
        }
    }

    /**
     * This reply carries the same company plus invite code pair as a single company info reply,
     * but it is delivered through its own callback.
     */
    private fun handleSuggestedCompanyMessage(message: String) {
        val companyMessage =
            CompanyModuleMessage.fromMessage(message, SuggestedCompanyMessage::class)

        if (companyMessage != null && companyMessageListener != null) {
            val companyInfoMessage = companyMessage as SuggestedCompanyMessage

            companyMessageListener?.onSuggestedCompanyReceived(
                companyInfoMessage.company,
                companyInfoMessage.inviteCode
            )
        } else {
            companyMessageListener?.onErrorResponse(
                CompanyModuleMessageType.SUGGESTED_COMPANY.type,
                MESSAGE_PARSE_ERROR
            )
        }
    }
    // endregion HANDLE RESPONSES

    /**
     * Manager clean up
     */
    fun destroy() {
        // Only the listener is released; webSocketManager is left untouched, so request methods
        // can still send after this call.
        companyMessageListener = null
    }

    /**
     * This is the single inbound entry point, and it takes the proxy-wrapped raw text rather than
     * an already parsed object.
     */
    fun unwrapCompanyModuleMessage(message: String) {
        // Unwrap the message to get the packet type
        val json = OBUProxyWrapperUtil.unwrapAsJSONObject(message)

        if (json != null) {
            // Call the correct message handler
            handleCompanyMessage(json)
        } else {
            // An unwrap failure is only logged, and the listener receives no error callback for
            // it.
            CITSLogger.logError(TAG, "Error unwrapping Company Module (400) message")
        }
    }

    companion object {
        const val TAG = "CompanyModuleManager"
        /**
         * These are the JSON keys read by handleCompanyMessage and handleSuccessfulMessage;
         * renaming them changes how every incoming reply is routed.
         */
        const val SUCCESS = "success"
        const val TYPE = "type"
        /**
         * This is the one text passed to onErrorResponse for every local parse failure, whichever
         * operation it belongs to.
         */
        const val MESSAGE_PARSE_ERROR = "Message could not be parsed."
    }
}
