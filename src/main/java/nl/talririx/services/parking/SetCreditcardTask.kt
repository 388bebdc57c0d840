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
        val aliasJson = aliasResp?.body?.string()
        aliasResp?.close()

        // Parse response data
        val createObj = Parking4411Api.gson.fromJson(aliasJson, Parking4411ResponseCreateAlias::class.java)
        val action = createObj.content.action
        val pspid = createObj.content.pspid
        val alias = createObj.content.alias
        val accepturl = createObj.content.accepturl
        val exceptionurl = createObj.content.exceptionurl
        val shasign = createObj.content.shasign

        // Register the creditcard under the alias
        val epsReq = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, action)
            .header("Authorization", "Bearer ${Parking4411Api.getOAuthToken(context)}")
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
        val epsJson = epsResp?.body?.string()
        val epsres = Parking4411Api.getResponseStatus(context, epsResp)
        epsResp?.close()


        // --- NORMAL PAYMENTS --------------------------------

        try {
            val cleanCardNumber = CardFormatter.cleanFormat(cardNumber, "X")
            val cleanCardExp = CardFormatter.expiry(exp)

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
            val payJson = payResp?.body?.string()
            val payRes = Parking4411Api.getResponseStatus(context, payResp)
            payResp?.close()

            // Save payment status
            PreferenceKeys.customerPaymentMethod.putString(context, AppHelpers.encryptString("creditcard"))
            PreferenceKeys.customerCreditcardNumber.putString(context, AppHelpers.encryptString(cleanCardNumber))

        } catch (e : Exception) {
            LogUtil.logErrorWithCause("[SetCreditcardTask] $e", e)
        }

        //-----------------------------------------
        // Create result and return

        val result = Parking4411Result<Any?>(aliasRes, "")
        asyncContext.uiThread { callback.invoke(result) }
    }
}
