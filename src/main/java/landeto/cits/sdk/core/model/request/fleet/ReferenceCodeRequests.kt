package landeto.cits.sdk.core.model.request.fleet

import org.json.JSONObject

/** Reference code requests to the OBU (302): type 1 sets the code, type 2 clears it. */
object ReferenceCodeRequests {
    val clearReferenceCodeRequest: JSONObject
        get() = JSONObject().apply { put("type", 2) }

    fun setReferenceCodeRequest(code: String): JSONObject = JSONObject().apply {
        put("type", 1)
        put("referenceCode", code)
    }
}
