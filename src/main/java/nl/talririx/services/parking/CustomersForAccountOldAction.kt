/*
 * Fetches the customers of the signed-in account with a blocking bearer-token GET, meant to run as
 * the body of an Anko background block. The request and JSON parsing happen on the worker thread.
 * The result carries the status taken from the response, the response is closed, and only then is
 * the callback posted to the UI thread.
 */
package nl.talririx.services.parking

import android.content.Context
import app.log.LogExtensionsKt.logError
import app.net.ServiceHttpClient
import nl.talririx.models.data.parking.Parking4411Result
import nl.talririx.models.enums.ResponseStatus
import nl.talririx.services.parking.model.common.Parking4411Customer
import nl.talririx.services.parking.model.responses.Parking4411ResponseCustomers
import okhttp3.Request
import okhttp3.Response
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class CustomersForAccountOldAction(private val context: Context,
                                   private val callback: (Parking4411Result<ArrayList<Parking4411Customer>>) -> Unit)
    : (AnkoAsyncContext<Parking4411Api>) -> Unit{

    override fun invoke(coroutine: AnkoAsyncContext<Parking4411Api>) {
        val builder = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, Parking4411Api.URL_CUSTOMERS)
        builder.addHeader("Authorization", "Bearer ${Parking4411Api.getOAuthToken(context)}")
        builder.get()
        val request: Request = builder.build()

        val response: Response? = Parking4411Api.executeRequest(request)
        val status: ResponseStatus = Parking4411Api.getResponseStatus(context, response)
        // The list starts empty, so after a failed status or a parse error the callback still gets
        // the status, just with no customers.
        val result: Parking4411Result<ArrayList<Parking4411Customer>> = Parking4411Result(status, arrayListOf())

        if (status.isSuccess) {
            runCatching {
                val body: String? = response?.body?.string()
                val customerData: Parking4411ResponseCustomers = Parking4411Api.gson.fromJson(body, Parking4411ResponseCustomers::class.java)
                // Only the first customer whose type is "easy" is saved; when none matches, null
                // is passed on.
                val easyCustomerData: Parking4411Customer? = customerData.content.find { it.type == "easy" }

                Parking4411Api.saveCustomerInfo(context, easyCustomerData)
                // The list is filled after the save, so an exception from parsing or saving leaves
                // it empty while the status stays a success.
                result.content.addAll(customerData.content)
            }.onFailure {
                logError(coroutine, "[getCustomersForAccount] Error 4411; $status; ${it.message}")
            }
        }
        else {
            logError(coroutine, "[getCustomersForAccount] Error 4411; $status")
        }

        // The body was already read into a string on success, so closing here only releases the
        // connection before the UI callback.
        response?.close()
        coroutine.uiThread {
            callback.invoke(result)
        }
    }
}
