/*
 * Looks up one parking location by code on an Anko background thread and hands the result to the
 * callback on the UI thread. The URL comes from a format template plus a country query parameter,
 * and the GET is sent with a bearer OAuth token. The shared Parking4411Api helpers execute the
 * request and map the response to a status. The result starts as that status with no location and
 * carries the location only when the body parses and its embedded status code is 200.
 */
package nl.talririx.services.parking

import android.content.Context
import app.log.LogExtensionsKt.logError
import app.net.ServiceHttpClient
import app.util.logging.LogHelper
import nl.talririx.models.data.parking.Parking4411Result
import nl.talririx.services.parking.model.common.Parking4411Location
import nl.talririx.services.parking.model.responses.Parking4411ResponseSingleLocation
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class LocationDetailsOldTask(private val locationCode: String, private val context: Context, private val callback: (Parking4411Result<Parking4411Location?>) -> Unit) : (AnkoAsyncContext<Parking4411Api>) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<Parking4411Api>) {
        val url = String.format(Parking4411Api.URL_GET_LOCATION, locationCode)
        val httpUrlBuilder = url.toHttpUrlOrNull()?.newBuilder()
            ?.apply {
                addQueryParameter("country", Parking4411Api.COUNTRY_CODE)
            }

        val builder = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, httpUrlBuilder.toString())
            .addHeader("Authorization", "Bearer ${Parking4411Api.getOAuthToken(context)}")
            .get()

        val request = builder.build()

        val response = Parking4411Api.executeRequest(request)

        val status = Parking4411Api.getResponseStatus(context, response)

        var parkingLocationResult: Parking4411Result<Parking4411Location?> = Parking4411Result(status, null)

        LogHelper.logParkingActionResponse(response?.code, "retrieve parking zone")

        if (status.isSuccess()) {
            // Parse the response body
            runCatching {
                // body.string() consumes the stream, so it is read once here. A missing or
                // malformed body ends in an exception that is caught below, which keeps the
                // default result.
                val location = Parking4411Api.gson.fromJson(response?.body?.string(), Parking4411ResponseSingleLocation::class.java)

                if (location.status.code == 200) {
                    parkingLocationResult = Parking4411Result(status, location.content)
                }
            }.onFailure {
                logError(asyncContext, "[getParkingLocationDetailsFromCode] Error 4411; unreadable response body: ${it.message}")
            }
        } else {
            logError(asyncContext, "[getParkingLocationDetailsFromCode] Error 4411; $status")
        }

        // Closing after parsing releases the connection. The body cannot be read after this point.
        response?.close()

        //Post on the UI thread
        asyncContext.uiThread {
            callback.invoke(parkingLocationResult)
        }
    }
}
