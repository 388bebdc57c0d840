/*
 * Fetches the license plates of a customer with a blocking bearer-token GET inside an Anko
 * background block. The customer number comes from the given customer or from stored data. It is
 * formatted into the URL template, and the response status decides whether the JSON body is
 * parsed. The plates are posted to the UI thread through the callback, except when the token is
 * reported invalid.
 */
package nl.talririx.services.parking

import android.content.Context
import app.log.LogExtensionsKt.logError
import app.net.ServiceHttpClient
import app.util.logging.LogHelper
import nl.talririx.models.data.parking.Parking4411Result
import nl.talririx.models.enums.ResponseStatus
import nl.talririx.services.parking.model.common.Parking4411Customer
import nl.talririx.services.parking.model.responses.Parking4411ResponseLicensePlates
import okhttp3.Request
import okhttp3.Response
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class LicensePlatesForCustomerOldAction(private val customer: Parking4411Customer?,
                                        private val context: Context,
                                        private val callback: (Parking4411Result<*>) -> Unit)
    : (AnkoAsyncContext<Parking4411Api>) -> Unit {

    override fun invoke(coroutine: AnkoAsyncContext<Parking4411Api>) {
        // Uses the given customer's number first, then the stored customer number, and otherwise
        // an empty string.
        val customerNumber: String = customer?.number ?: Parking4411Api.getCustomerNumber(context) ?: ""
        val builder = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, String.format(Parking4411Api.URL_LICENSE_PLATES, customerNumber))
        builder.addHeader("Authorization", "Bearer ${Parking4411Api.getOAuthToken(context)}")
        builder.get()
        val request: Request = builder.build()

        val response: Response? = Parking4411Api.executeRequest(request)
        val status: ResponseStatus = Parking4411Api.getResponseStatus(context, response)
        // Starts empty, so any failure path delivers the status with no plates.
        val result: Parking4411Result<ArrayList<Any>> = Parking4411Result(status, arrayListOf())

        if (status.isSuccess) {
            runCatching {
                val body: String? = response?.body?.string()
                val plateData: Parking4411ResponseLicensePlates = Parking4411Api.gson.fromJson(body, Parking4411ResponseLicensePlates::class.java)
                result.content.addAll(plateData.content)

                // The raw body is logged only after parsing succeeded, because a parse exception
                // skips this line.
                LogHelper.generalLog.info("[Parking] [getLicensePlatesForCustomer] License plates result: $body")
            }.onFailure {
                logError(coroutine, "[getLicensePlatesForCustomer] Error 4411; $status; ${it.message}")
            }
        }
        else {
            logError(coroutine, "[getLicensePlatesForCustomer] Error 4411; $status")
        }

        // The response is closed on every path, including when no callback follows.
        response?.close()

        // For INVALID_TOKEN no callback is posted at all, so the caller gets no result in that
        // case.
        if (status != ResponseStatus.INVALID_TOKEN) {
            coroutine.uiThread {
                callback.invoke(result)
            }
        }
    }
}
