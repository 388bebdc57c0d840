/*
 * Runs as an Anko async block. The numeric id is formatted into the session URL, and the GET
 * carries a bearer OAuth token. Parking4411Api executes the call and turns the response into a
 * status. The result defaults to that status with null content. It takes the parsed session
 * content only when the status is a success and the body parses without throwing; otherwise the
 * failure is logged against the async context.
 */
package nl.talririx.services.parking

import android.content.Context
import app.log.LogExtensionsKt.logError
import app.net.ServiceHttpClient
import nl.talririx.models.data.parking.Parking4411Result
import nl.talririx.services.parking.model.responses.Parking4411ResponseSession
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

// Fetches a parking session by id in the background and reports the result on the UI thread
class SessionByIdTask(private val context: Context, private val sessionId: Int, private val callback: (Parking4411Result<*>) -> Unit) : (AnkoAsyncContext<Parking4411Api>) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<Parking4411Api>) {
        val builder = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, String.format(Parking4411Api.URL_GET_SESSION, sessionId.toString()))
            .addHeader("Authorization", "Bearer ${Parking4411Api.getOAuthToken(context)}")
            .get()

        val request = builder.build()

        val response = Parking4411Api.executeRequest(request)

        val status = Parking4411Api.getResponseStatus(context, response)
        var parkingSessionResult: Parking4411Result<*> = Parking4411Result(status, null)

        if (status.isSuccess()) {
            // Parse the response body
            runCatching {
                // Unlike the location lookup, no embedded status code is checked here, so the
                // content of any body that parses is used as is.
                val mapperValue = Parking4411Api.gson.fromJson(response?.body?.string(), Parking4411ResponseSession::class.java)

                parkingSessionResult = Parking4411Result(status, mapperValue.content)
            }.onFailure {
                logError(asyncContext, "[getSessionById] Error parsing response; ${it.message}")
            }
        } else {
            logError(asyncContext, "[getSessionById] Error 4411; $status")
        }

        response?.close()

        asyncContext.uiThread {
            callback.invoke(parkingSessionResult)
        }
    }
}
