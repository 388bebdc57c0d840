package landeto.cits.sdk.core.manager

import landeto.cits.sdk.core.model.enums.CITSBaseURL
import okhttp3.OkHttpClient
import org.jetbrains.anko.doAsync
import java.util.concurrent.TimeUnit

/**
 * Fetches the traffic-light priority credentials of a priority id over HTTP from the host of the
 * C-ITS server; the service registers with them.
 */
object CITSPriorityManager {
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    /** The OAuth client of a priority id, and the provider id that replaces the registration's. */
    class Priority(val clientId: String?, val clientSecret: String?, val providerID: Long?) {
        override fun toString() = "Priority(clientId=$clientId, providerID=$providerID)"
    }

    /** The HTTP address of path on the host of the socket url: wss becomes https, ws http. */
    fun getRequestUrl(url: CITSBaseURL, path: String): String {
        val http = url.url.replaceFirst("wss://", "https://").replaceFirst("ws://", "http://")
        val hostEnd = http.indexOf('/', http.indexOf("//") + 2)
        val root = if (hostEnd > 0) http.substring(0, hostEnd) else http
        return "$root/priority/$path"
    }

    /** Calls back on the UI thread with the priority of priorityId, or null when it could not be fetched or has no client. */
    fun requestPriority(baseURL: CITSBaseURL, priorityId: String, callback: (Priority?) -> Unit) {
        doAsync(task = PriorityConfigFetcher(baseURL, priorityId) { config ->
            callback(config?.takeIf { it.clientId != null }?.let { Priority(it.clientId, it.clientSecret, it.providerId) })
        })
    }
}
