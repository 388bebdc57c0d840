/*
 * Removes a licence plate from the logged-in customer by issuing a DELETE through OkHttp inside an
 * Anko async block. It reads the customer number and token from Parking4411Api itself and executes
 * the request synchronously on the background thread. It then logs the outcome to analytics and
 * returns success to the callback on the UI thread.
 */
package nl.talririx.services.parking

import android.content.Context

import app.utils.AppUtils
import app.log.LogExtensionsKt.logError
import app.net.ServiceHttpClient

import nl.talririx.fmcore.data.model.StringParam

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class DeleteLicensePlateForCustomerOldTask(private val context: Context, private val licensePlate: String, private val callback: (Boolean) -> Unit): (AnkoAsyncContext<Parking4411Api>) -> Unit {
  override fun invoke(coroutine: AnkoAsyncContext<Parking4411Api>) {
    // fetch the customer number of this logged in user
    val customerNumber = Parking4411Api.getCustomerNumber(context)

    // URL_LICENSE_PLATE takes the customer number, then the plate. The plate travels only in the
    // path, because the DELETE carries no body.
    val request = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, String.format(Parking4411Api.URL_LICENSE_PLATE, customerNumber, licensePlate))
        .addHeader("Authorization", "Bearer ${Parking4411Api.getOAuthToken(context)}")
        .delete().build()

    val response = Parking4411Api.executeRequest(request)
    val responseStatus = Parking4411Api.getResponseStatus(context, response)

    if (responseStatus.isSuccess) {
      AppUtils.logFlurryEventWithParams("Parking - remove license plate",
          StringParam("status", "success"))
    } else {
      logError(coroutine, "[deleteLicensePlateForCustomer] Error 4411; $responseStatus")
      // On failure the status description becomes the analytics value, while success always
      // records the fixed string "success".
      AppUtils.logFlurryEventWithParams("Parking - remove license plate",
          StringParam("status", responseStatus.description))
    }

    // close the response
    response?.close()

    coroutine.uiThread {
      callback(responseStatus.isSuccess)
    }
  }
}
