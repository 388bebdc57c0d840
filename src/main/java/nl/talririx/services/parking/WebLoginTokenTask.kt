/*
 * Requests a web login token by POSTing an empty form with the bearer OAuth token on an Anko
 * background thread, then reports a Parking4411Result on the UI thread. The body is parsed only
 * when the status from Parking4411Api is a success. If the status is not a success, or parsing
 * throws, the callback gets the status with null content and the problem is logged.
 */
package nl.talririx.services.parking

import android.content.Context
import app.log.LogExtensionsKt.logError
import app.net.ServiceHttpClient
import nl.talririx.models.data.parking.Parking4411Result
import nl.talririx.services.parking.model.responses.Parking4411ResponseToken
import okhttp3.FormBody
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

//Create token to login into the website - Web
class WebLoginTokenTask(private val context: Context, private val callback: (Parking4411Result<*>) -> Unit) : (AnkoAsyncContext<Parking4411Api>) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<Parking4411Api>) {
        val builder = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, Parking4411Api.URL_GET_WEB_TOKEN)
            .addHeader("Authorization", "Bearer ${Parking4411Api.getOAuthToken(context)}")
            .method("POST", FormBody.Builder().build())

        val response = Parking4411Api.executeRequest(builder.build())

        val status = Parking4411Api.getResponseStatus(context, response)

        var tokenResult: Parking4411Result<*> = Parking4411Result(status, null)

        if (status.isSuccess()) {
            // Parse the response body
            runCatching {
                val mapperValue = Parking4411Api.gson.fromJson(response?.body?.string(), Parking4411ResponseToken::class.java)
                tokenResult = Parking4411Result(status, mapperValue.content)
            }.onFailure {
                logError(asyncContext, "[getWebLoginToken] Error parsing response; ${it.message}")
            }
        } else {
            logError(asyncContext, "[getWebLoginToken] Error 4411; $status")
        }

        // The response is closed on every path after its body has been read, so the connection is
        // released before the UI callback runs.
        response?.close()

        asyncContext.uiThread {
            callback.invoke(tokenResult)
        }
    }
}
