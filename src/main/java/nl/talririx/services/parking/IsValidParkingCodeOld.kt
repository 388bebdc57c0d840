/*
 * Checks a parking code against the 4411 validation endpoint on an Anko background thread and
 * reports a Boolean on the UI thread. The code is appended straight onto the validation URL, and
 * the request carries the stored OAuth bearer token.
 */
package nl.talririx.services.parking

import android.content.Context
import app.log.LogExtensionsKt.logError
import app.net.ServiceHttpClient
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class IsValidParkingCodeOld(
    private val context: Context,
    private val code: String,
    private val callback: (Boolean) -> Unit
) : Function1<AnkoAsyncContext<Parking4411Api>, Unit> {

        override operator fun invoke(asyncContext: AnkoAsyncContext<Parking4411Api>) {
            val req = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, Parking4411Api.URL_VALIDATE_PARKING_CODE + code)
                .header("Authorization", "Bearer ${Parking4411Api.getOAuthToken(context)}")
                .get()
                .build()

            val resp = Parking4411Api.executeRequest(req)

            // Success is only when response code equals 204
            // Failure is any other code
            val responseCode = resp?.code
            logError(asyncContext, "Response $responseCode")

            asyncContext.uiThread {
                // If the request could not be executed, the response and its code are null, and
                // null never equals 204, so the result is false.
                callback(responseCode == 204)
            }

            resp?.close()
        }
    }
