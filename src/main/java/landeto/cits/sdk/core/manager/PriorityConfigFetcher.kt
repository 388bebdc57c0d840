package landeto.cits.sdk.core.manager

import landeto.cits.sdk.core.extensions.getStringOrNull
import landeto.cits.sdk.core.model.enums.CITSBaseURL
import okhttp3.Request
import okhttp3.Response
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/** Background task that fetches the priority configuration and reports the outcome to [callback] on the UI thread. */
class PriorityConfigFetcher(private val url: CITSBaseURL, private val path: String, private val callback: (PriorityConfig?) -> Unit) : (AnkoAsyncContext<CITSPriorityManager>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<CITSPriorityManager>) {
        var connection: Response? = try {
            CITSPriorityManager.okHttpClient.newCall(Request.Builder()
                    .url(CITSPriorityManager.getRequestUrl(url, path))
                    .get()
                    .build()).execute()
        } catch (@Suppress("TooGenericExceptionCaught") Exc: Exception) {
            // Any exception from the call is handled like a failed request.
            null
        }

        // A 404 reports an all-null configuration, while any other status or a thrown call reports
        // null, so callers can tell an unconfigured request from a failure.
        if ((connection != null) && ((connection.code == 404) || (connection.code == 200))) {
            if (connection.code == 404) {
                // No configuration is available for this request
                context.uiThread { callback(PriorityConfig(null, null, null, null, null)) }
            } else try {
                val jsonObject = JSONObject(connection.body?.string())

                val clientId: String? = jsonObject.getStringOrNull("oauthClientID")
                val clientSecret: String? = jsonObject.getStringOrNull("oauthSecret")
                // Empty strings count as absent here, unlike the client ID and secret.
                val defaultType: String? = jsonObject.getStringOrNull("defaultType").takeUnless { it.isNullOrEmpty() }
                val defaultSubType: String? = jsonObject.getStringOrNull("defaultSubType").takeUnless { it.isNullOrEmpty() }
                // The provider ID arrives as a string; anything that is not a base-10 long becomes
                // null.
                val providerId: Long? = jsonObject.getStringOrNull("providerID")?.toLongOrNull(10)

                context.uiThread { callback(PriorityConfig(clientId, clientSecret, defaultType, defaultSubType, providerId)) }
            } catch (@Suppress("TooGenericExceptionCaught") Exc: Exception) {
                // A body that cannot be read or parsed is handled like a failed request.
                context.uiThread { callback(null) }
            }
        } else {
            // Request failed or returned an unexpected status
            context.uiThread { callback(null) }
        }

        // Releases the response whichever branch ran.
        connection?.close()
    }
}
