/*
 * Registers a credit card as the customer's parking payment method through three calls, run in
 * order on an Anko background thread. First it asks the 4411 API for a payment alias. Then it
 * posts the card details, with that alias and its signature, to the payment page URL named in the
 * alias answer. Last, it records the card as the payment method with the 4411 API. A failure in
 * either of the first two steps stops the task with that step's status. The result reaches the
 * callback on the UI thread.
 */
package nl.talririx.services.parking

import app.log.LogUtil
import core.app.common.extensions.helpers.AppHelpers
import android.content.Context
import android.util.Log
import app.alerts.PreferenceKeys
import app.licenseplate.CardFormatter
import app.utils.AppUtils
import app.net.ServiceHttpClient
import nl.talririx.models.data.parking.Parking4411Result
import nl.talririx.models.enums.ResponseStatus
import nl.talririx.services.parking.model.common.Parking4411Customer
import nl.talririx.services.parking.model.responses.Parking4411ResponseCreateAlias
import okhttp3.FormBody
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

@Suppress("UNUSED_VARIABLE")
class SetCreditcardTask(
    private val customer: Parking4411Customer?,
    private val context: Context,
    private val cardNumber: String,
    private val cardName: String,
    private val cvc: String,
    private val exp: String,
    private val callback: (Parking4411Result<Any?>) -> Unit
) : Function1<AnkoAsyncContext<Parking4411Api>, Unit> {

    override operator fun invoke(asyncContext: AnkoAsyncContext<Parking4411Api>) {
        // A customer passed in takes precedence; otherwise the stored customer number fills the
        // URL templates below.
        val customerNumber = customer?.number ?: Parking4411Api.getCustomerNumber(context)


        // --- PAYMENT ALIAS --------------------------------

        val aliasReq = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, String.format(Parking4411Api.URL_PAYMENT_CREATE_ALIAS, customerNumber))
            .header("Authorization", "Bearer ${Parking4411Api.getOAuthToken(context)}")
            .post(FormBody.Builder()
                .add("accepturl", Parking4411Api.getRedirectUri(context))
                .add("declineurl", Parking4411Api.getRedirectUri(context))
                .build())
            .build()

        // Call API to get the alias data
        val aliasResp = Parking4411Api.executeRequest(aliasReq)
        val aliasRes = Parking4411Api.getResponseStatus(context, aliasResp)
        // An error answer carries no alias, and getResponseStatus has already read a 400's body.
        val aliasJson = if (aliasRes.isSuccess) aliasResp?.body?.string() else null
        aliasResp?.close()

        // Parse response data
        val createObj = Parking4411Api.gson.fromJson(aliasJson, Parking4411ResponseCreateAlias::class.java)
        val content = createObj?.content
        if (content == null) {
            asyncContext.uiThread { callback.invoke(Parking4411Result<Any?>(aliasRes, "")) }
            return
        }
        val action = content.action
        val pspid = content.pspid
        val alias = content.alias
        val accepturl = content.accepturl
        val exceptionurl = content.exceptionurl
        // The card form sends these alias fields unchanged to the action URL, without the bearer
        // token. Its ED field is the expiry as MMYY digits: "3/25" filters to "325" and gets a
        // leading zero, "0325"; "03/2025" becomes "032025" and keeps its first two and last two
        // digits, "0325".
        val shasign = content.shasign

        // Register the creditcard under the alias
        val epsReq = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, action)
            .post(FormBody.Builder()
                .add("PSPID", pspid)
                .add("ACCEPTURL", accepturl)
                .add("EXCEPTIONURL", exceptionurl)
                .add("SHASIGN", shasign)
                .add("ALIAS", alias)
                .add("CARDNO", cardNumber)
                .add("CN", cardName)
                .add("CVC", cvc)
                .add("ED", exp.filter { it.isDigit() }.let { if (it.length == 3) "0" + it else it }.let { if (it.length == 6) it.slice(0..1) + it.slice(4..5) else it })
                .build())
            .build()

        // Call API
        val epsResp = Parking4411Api.executeRequest(epsReq)
        val epsres = Parking4411Api.getResponseStatus(context, epsResp)
        // As with the alias: a refused card's 400 body has been read by getResponseStatus.
        val epsJson = if (epsres.isSuccess) epsResp?.body?.string() else null
        epsResp?.close()
        // A refused card ends the task here with the card step's status, before the 4411 payment
        // method is touched.
        if (!epsres.isSuccess) {
            asyncContext.uiThread { callback.invoke(Parking4411Result<Any?>(epsres, "")) }
            return
        }


        // --- NORMAL PAYMENTS --------------------------------

        var resultRes = aliasRes
        // resultRes starts as the alias status, which is a success by this point, so it stays a
        // success unless the payment-method call fails or throws.
        try {
            val cleanCardNumber = CardFormatter.cleanFormat(cardNumber, "X")
            val cleanCardExp = CardFormatter.expiry(exp)

            // replace strips every "4411_" occurrence, so an alias of "4411_ABC" is sent as "ABC".
            // The card number and expiry sent here are the CardFormatter results, not the raw
            // input.
            val payReq = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, String.format(Parking4411Api.URL_PAYMENT_METHOD, customerNumber))
                .header("Authorization", "Bearer ${Parking4411Api.getOAuthToken(context)}")
                .post(FormBody.Builder()
                    .add("payment_method", "creditcard")
                    .add("data[alias]", alias.replace("4411_", ""))
                    .add("data[card_name]", cardName)
                    .add("data[card_number]", cleanCardNumber)
                    .add("data[card_expiry]", cleanCardExp)
                    .build())
                .build()

            val payResp = Parking4411Api.executeRequest(payReq)
            val payRes = Parking4411Api.getResponseStatus(context, payResp)
            val payJson = if (payRes.isSuccess) payResp?.body?.string() else null
            payResp?.close()

            // Save payment status
            if (payResp?.isSuccessful == true) {
                // Success here is judged from the raw response. A null response, when the request
                // could not run, takes the else branch and reports payRes. Only a successful call
                // stores the method and card number, encrypted, in preferences.
                PreferenceKeys.customerPaymentMethod.putString(context, AppHelpers.encryptString("creditcard"))
                PreferenceKeys.customerCreditcardNumber.putString(context, AppHelpers.encryptString(cleanCardNumber))
            } else {
                resultRes = payRes
            }

        } catch (e : Exception) {
            // Exceptions from formatting the card or calling the payment-method endpoint are
            // logged and reported as OTHER instead of escaping the background task.
            LogUtil.logErrorWithCause("[SetCreditcardTask] $e", e)
            resultRes = ResponseStatus.OTHER
        }

        //-----------------------------------------
        // Create result and return

        val result = Parking4411Result<Any?>(resultRes, "")
        asyncContext.uiThread { callback.invoke(result) }
    }
}
