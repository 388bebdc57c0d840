/*
 * Adds a licence plate to the logged-in customer's parking account by posting a form, running
 * inside an Anko async block. The customer number and OAuth token come from Parking4411Api, and
 * the request is executed synchronously on the calling background thread. The resulting status
 * drives both analytics logging and the Boolean that is handed to the callback on the UI thread.
 */
package nl.talririx.services.parking

import android.content.Context

import app.utils.AppUtils
import app.log.LogExtensionsKt.logError
import app.net.ServiceHttpClient

import nl.talririx.fmcore.data.model.StringParam

import okhttp3.FormBody

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class AddLicensePlateToCustomerTask(private val context: Context, private val licensePlate: String, private val callback: (Boolean) -> Unit): (AnkoAsyncContext<Parking4411Api>) -> Unit {
  override fun invoke(coroutine: AnkoAsyncContext<Parking4411Api>) {
    // fetch the customer number of this logged in user
    val customerNumber = Parking4411Api.getCustomerNumber(context)

    // URL_LICENSE_PLATES is formatted with the customer number first and the plate second, so its
    // placeholders must keep that order.
    val request = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, String.format(Parking4411Api.URL_LICENSE_PLATES, customerNumber, licensePlate))
        .addHeader("Authorization", "Bearer ${Parking4411Api.getOAuthToken(context)}")
        .post(FormBody.Builder()
            .add("licenseplate", licensePlate)
            .build()).build()

    val response = Parking4411Api.executeRequest(request)
    // The response may be null here. getResponseStatus receives it as is and still yields a
    // status, which is why the close below uses a safe call.
    val responseStatus = Parking4411Api.getResponseStatus(context, response)

    if (responseStatus.isSuccess) {
      AppUtils.logFlurryEventWithParams("Parking - add license plate",
          StringParam("status", "success"))
    } else {
      logError(coroutine, "[getLicensePlatesForCustomer] Error 4411; $responseStatus")
      AppUtils.logFlurryEventWithParams("Parking - add license plate",
          StringParam("status", responseStatus.description))
    }
    // close the response
    response?.close()

    // The callback runs only after the response is closed, so it gets a Boolean and never the
    // response itself.
    coroutine.uiThread {
      callback(responseStatus.isSuccess)
    }
  }
}
