/*
 * Stops a parking session by sending a PUT with an empty form to the stop-session URL, which is
 * built from the session id. On a successful status it parses the updated session and logs the
 * zone, customer and plate read from that reply. A parse failure is only logged, so the status
 * stays successful while the content stays null. The analytics "success" event is sent for any
 * successful status, whether or not parsing worked.
 */
package nl.talririx.services.parking

import app.utils.AppUtils
import android.content.Context
import app.utils.LoggerProvider
import app.log.LogExtensionsKt.logError
import app.net.ServiceHttpClient
import app.util.logging.LogHelper
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.models.data.parking.Parking4411Result
import nl.talririx.services.parking.model.common.Parking4411Session
import nl.talririx.services.parking.model.responses.Parking4411ResponseSession
import okhttp3.FormBody
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Stops the given parking session.
 */
class Parking4411StopParkingSession(private val context: Context,
                                    private val parking4411Session: Parking4411Session,
                                    private val callback: (Parking4411Result<Parking4411Session?>) -> Unit) :
    (AnkoAsyncContext<Parking4411Api>) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<Parking4411Api>) {
        // The id is turned into text for the placeholder in URL_STOP_SESSION.
        val sessionId = parking4411Session.id.toString()
        val url = String.format(Parking4411Api.URL_STOP_SESSION, sessionId)

        val requestBuilder = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, url)
        requestBuilder.addHeader("Authorization", "Bearer ${Parking4411Api.getOAuthToken(context)}")

        // OkHttp rejects a PUT without a body, so an empty form body is supplied.
        val requestBody = FormBody.Builder().build()
        requestBuilder.method("PUT", requestBody)

        val request = requestBuilder.build()
        val response = Parking4411Api.executeRequest(request)

        val status = Parking4411Api.getResponseStatus(context, response)
        // This stays at null content unless parsing below succeeds.
        var result = Parking4411Result<Parking4411Session?>(status, null)

        LogHelper.logParkingActionResponse(response?.code, "stopping parking session")
        if (status.isSuccess) {
            runCatching {
                val responseContent = Parking4411Api.gson.fromJson(response?.body?.string(), Parking4411ResponseSession::class.java)
                result = Parking4411Result<Parking4411Session?>(status, responseContent.content).also {
                    val sessionId = it.content?.id
                    // Zone, customer and plate are read from the reply's details; each access is
                    // null-safe, so missing parts print as "null" in the log.
                    val zone = it.content?.details?.locationCode
                    val customer = it.content?.customer
                    val licenseplate = it.content?.details?.licensePlate
                    LogHelper.generalLog.info("${LogHelper.parkingTag} Parking action stopped [session $sessionId] " +
                                     "[zone $zone] [customer $customer] [licensePlate $licenseplate]")
                }
            }.onFailure {
                // Only the message is logged; result keeps its null content with the successful
                // status.
                logError(asyncContext, "[stopParkingSession] Error parsing response; ${it.message}")
            }
            // This sits outside runCatching, so "success" is reported even after a parse failure.
            AppUtils.logFlurryEventWithParams("parking - session stop", 
                StringParam("status", "success"))
        } else {
            logError(asyncContext, "[stopParkingSession] Error 4411; $status")
            AppUtils.logFlurryEventWithParams("parking - session stop", 
                StringParam("status", status.description))
        }

        // The response is closed before the callback, so the callback never touches it.
        response?.close()
        asyncContext.uiThread { callback(result) }
    }

}
