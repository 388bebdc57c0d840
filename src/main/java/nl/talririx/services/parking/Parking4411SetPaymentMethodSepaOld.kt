/*
 * Sets SEPA as the customer's payment method by posting a form with the IBAN to the payment-method
 * URL, then reports the outcome to the callback on the UI thread. The class is a function over
 * AnkoAsyncContext, so invoke is the body of a background task and runs the request synchronously.
 * Preferences are written only after a 2xx reply. The result's content is always an empty string,
 * so callers learn only the status.
 */
package nl.talririx.services.parking

import core.app.common.extensions.helpers.AppHelpers
import android.content.Context
import app.utils.LoggerProvider
import app.net.ServiceHttpClient
import app.alerts.PreferenceKeys
import app.core.main.payment.SepaNumberFormat
import nl.talririx.models.data.parking.Parking4411Result
import nl.talririx.services.parking.model.common.Parking4411Customer
import okhttp3.FormBody
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Sets SEPA with the given IBAN as the customer's payment method and stores it locally.
 */
class Parking4411SetPaymentMethodSepaOld(private val customer: Parking4411Customer?,
                                         private val context: Context,
                                         private val iban: String,
                                         private val callback: (Parking4411Result<String?>) -> Unit) :
    (AnkoAsyncContext<Parking4411Api>) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<Parking4411Api>) {
        // The passed customer's number wins; otherwise the number comes from Parking4411Api for
        // this context, and it fills the placeholder in URL_PAYMENT_METHOD.
        val customerNumber = customer?.number ?: Parking4411Api.getCustomerNumber(context)
        val url = String.format(Parking4411Api.URL_PAYMENT_METHOD, customerNumber)

        val requestBuilder = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, url)
        requestBuilder.addHeader("Authorization", "Bearer ${Parking4411Api.getOAuthToken(context)}")

        val requestBody = FormBody.Builder()
        requestBody.add("payment_method", "sepa")
        requestBody.add("data", "")
        // The bracketed key nests the IBAN under the "data" form field.
        requestBody.add("data[iban]", iban)

        requestBuilder.method("POST", requestBody.build())

        val request = requestBuilder.build()
        val response = Parking4411Api.executeRequest(request)
        response?.body?.string()

        val status = Parking4411Api.getResponseStatus(context, response)
        val result = Parking4411Result<String?>(status, "")

        // Closing here does not affect the isSuccessful check below, which reads only the HTTP
        // code (200–299).
        response?.close()

        // This checks the raw HTTP code, not the status computed above.
        if (response?.isSuccessful == true) {
            PreferenceKeys.customerPaymentMethod.putString(context, AppHelpers.encryptString("sepa"))
            // The IBAN goes through SepaNumberFormat before it is encrypted and stored.
            PreferenceKeys.customerSepaNumber.putString(context, AppHelpers.encryptString(SepaNumberFormat.format(iban)))
        }

        // Preferences are already written by the time the callback runs, so it can read the new
        // values.
        asyncContext.uiThread { callback(result) }
    }

}
