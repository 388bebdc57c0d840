/*
 * Starts a parking session by posting the plate, location code, customer number and country code
 * to the start-session URL. On a successful status it parses the session from the JSON body,
 * writes a log line and sends an analytics event, and then hands the result to the callback on the
 * UI thread. The result starts with null content and is replaced only when parsing succeeds. A
 * successful status can therefore still arrive with a null session. The response is closed only
 * after its body has been read, and before the callback runs.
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
import nl.talririx.services.parking.model.common.Parking4411Customer
import nl.talririx.services.parking.model.common.Parking4411LicensePlate
import nl.talririx.services.parking.model.common.Parking4411Session
import nl.talririx.services.parking.model.responses.Parking4411ResponseSession
import okhttp3.FormBody
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Starts a parking session for the given license plate at the given location.
 */
class Parking4411StartParkingSession(private val customer: Parking4411Customer?,
                                     private val context: Context,
                                     private val licensePlate: Parking4411LicensePlate,
                                     private val parkingLocationCode: String,
                                     private val callback: (Parking4411Result<Parking4411Session?>) -> Unit) :
    (AnkoAsyncContext<Parking4411Api>) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<Parking4411Api>) {
        // The number can still be null if neither the customer nor Parking4411Api supplies one,
        // which is why the form falls back to "" below.
        val customerNumber = customer?.number ?: Parking4411Api.getCustomerNumber(context)

        val requestBuilder = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, Parking4411Api.URL_START_SESSION)
        requestBuilder.addHeader("Authorization", "Bearer ${Parking4411Api.getOAuthToken(context)}")

        val requestBody = FormBody.Builder()
        requestBody.add("licenseplate", licensePlate.number)
        requestBody.add("location", parkingLocationCode)
        // An empty value still sends the field, so the request goes out without a customer number.
        requestBody.add("customer", customerNumber ?: "")
        requestBody.add("country", Parking4411Api.COUNTRY_CODE)

        requestBuilder.method("POST", requestBody.build())

        val request = requestBuilder.build()
        // The response may be null, so every later use of it is null-safe.
        val response = Parking4411Api.executeRequest(request)

        val status = Parking4411Api.getResponseStatus(context, response)
        // This is a var so the parse step can replace it; when the status fails or parsing fails,
        // the callback gets the status with null content.
        var result = Parking4411Result<Parking4411Session?>(status, null)

        // The HTTP code is logged before the status is checked, so both outcomes are recorded;
        // with no response the code is null.
        LogHelper.logParkingActionResponse(response?.code, "starting parking session")
        if (status.isSuccess) {
            runCatching {
                // Reading and parsing happen inside runCatching, so an exception lands in
                // onFailure instead of ending the task. A missing body makes Gson return null, and
                // the .content access then throws and also lands in onFailure.
                val responseContent = Parking4411Api.gson.fromJson(response?.body?.string(), Parking4411ResponseSession::class.java)
                result = Parking4411Result<Parking4411Session?>(status, responseContent.content).also {
                    val sessionId = it.content?.id
                    // Zone and plate come from this request's inputs; only the session id comes
                    // from the parsed reply.
                    val zone = parkingLocationCode
                    val licenseplate = licensePlate.number
                    LogHelper.generalLog.info("${LogHelper.parkingTag} Parking action started [session $sessionId] " +
                                     "[zone $zone] [customer $customerNumber] [licensePlate $licenseplate]")
                }
            }.onSuccess {
                // The "success" event is sent only after the body was parsed.
                AppUtils.logFlurryEventWithParams("parking - session start", 
                    StringParam("status", "success"))
            }.onFailure {
                logError(asyncContext, "[startParkingSession] Error 4411; $it")
                // Exceptions without a message fall back to their toString for the analytics
                // status.
                AppUtils.logFlurryEventWithParams("parking - session start",
                    StringParam("status", it.message ?: it.toString()))
            }
        } else {
            // For a failed status, its description becomes the analytics status.
            logError(asyncContext, "[startParkingSession] Error 4411; $status")
            AppUtils.logFlurryEventWithParams("parking - session start", 
                StringParam("status", status.description))
        }

        response?.close()
        asyncContext.uiThread { callback(result) }
    }

}
