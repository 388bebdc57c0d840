package landeto.cits.sdk.core.model.request.fleet

import org.json.JSONObject

/** Asks the OBU to write its messages in the given language. */
object UpdateLanguageRequest {
    fun getJSONObject(languageCode: String): JSONObject = JSONObject().apply { put("languageCode", languageCode) }
}
