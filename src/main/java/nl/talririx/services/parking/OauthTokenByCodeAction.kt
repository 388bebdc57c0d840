/*
 * Exchanges an OAuth authorization code and its code verifier for an access token with a
 * form-encoded POST, run in an Anko background block. On success the token is stored through
 * Parking4411Api. The callback then gets a Boolean result on the UI thread, after the response is
 * closed.
 */
package nl.talririx.services.parking

import android.content.Context
import app.log.LogExtensionsKt.logError
import app.net.ServiceHttpClient
import nl.talririx.models.data.parking.Parking4411Result
import nl.talririx.models.enums.ResponseStatus
import nl.talririx.services.parking.model.responses.Parking4411ResponseLogin
import okhttp3.FormBody
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class OauthTokenByCodeAction(private val context: Context, private val code: String,
                             private val codeVerifier: String, private val callback: (Parking4411Result<*>) -> Unit)
    : (AnkoAsyncContext<Parking4411Api>) -> Unit {

    override fun invoke(coroutine: AnkoAsyncContext<Parking4411Api>) {
        val builder = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, Parking4411Api.URL_OAUTH_TOKEN)
        val body = FormBody.Builder().run {
            add("code", code)
            add("client_id", Parking4411Api.getClientId(context))
            add("grant_type", "authorization_code")
            add("redirect_uri", Parking4411Api.getRedirectUri(context))
            add("code_verifier", codeVerifier)
            build()
        }
        builder.method("POST", body)

        val request = builder.build()
        val response = Parking4411Api.executeRequest(request)
        val status: ResponseStatus = Parking4411Api.getResponseStatus(context, response)
        // The content mirrors status.isSuccess, so a success status yields true until parsing
        // proves otherwise; a var allows that downgrade.
        var result = Parking4411Result(status, status.isSuccess)

        if (status.isSuccess) {
            runCatching {
                val body = response?.body?.string()
                val loginData = Parking4411Api.gson.fromJson(body, Parking4411ResponseLogin::class.java)
                // The !! throws when access_token is absent, and onFailure turns that into OTHER
                // with false, so no token is saved.
                Parking4411Api.saveOAuthToken(context, loginData.content.access_token!!)
            }.onFailure {
                logError(coroutine, "[getOauthTokenByCode] Token response could not be read")
                result = Parking4411Result(ResponseStatus.OTHER, false)
            }
        }
        else {
            // The result already holds the failing status with false, so only logging is needed
            // here.
            logError(coroutine, "[getOauthTokenByCode] Error 4411; $status")
        }

        response?.close()

        coroutine.uiThread {
            callback.invoke(result)
        }
    }


}
