/*
 * Logs the user out of the 4411 parking API on an Anko background thread, then clears the locally
 * stored token and customer info and hands the outcome to the UI thread. The POST has an empty
 * form body and uses the current bearer token. The result wraps the response status and carries
 * its success flag as the payload.
 */
package nl.talririx.services.parking

import android.content.Context
import app.utils.AppUtils
import app.log.LogExtensionsKt.logError
import app.net.ServiceHttpClient
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.models.data.parking.Parking4411Result
import okhttp3.FormBody
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class LogoutTask(
    private val context: Context,
    private val callback: (Parking4411Result<Any?>) -> Unit
) : Function1<AnkoAsyncContext<Parking4411Api>, Unit> {

    override operator fun invoke(asyncContext: AnkoAsyncContext<Parking4411Api>) {
        val req = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, Parking4411Api.URL_LOG_OUT)
            .header("Authorization", "Bearer ${Parking4411Api.getOAuthToken(context)}")
            .post(FormBody.Builder().build())
            .build()

        val resp = Parking4411Api.executeRequest(req)
        val res = Parking4411Api.getResponseStatus(context, resp)

        val result = Parking4411Result<Any?>(res, res.isSuccess)
        if (!res.isSuccess) logError(asyncContext, "[logout] Error 4411; $res")

        // The token and customer data are cleared on every path, even when the server call failed,
        // so the app ends up logged out locally either way.
        Parking4411Api.saveOAuthToken(context, null)
        Parking4411Api.saveCustomerInfo(context, null)

        // Log analytics event
        val params = mutableListOf<StringParam>()
        params.add(StringParam("status", "success"))
        AppUtils.logFlurryEventWithParams("Parking - log out", *params.toTypedArray())

        // Close response and return
        resp?.close()
        asyncContext.uiThread { callback.invoke(result) }
    }
}
