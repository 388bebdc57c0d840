/*
 * Fetches one page of the user's parking sessions, up to 100 per page, counting every session
 * started since the Unix epoch. The URL is built from URL_GET_ALL_SESSIONS, and the request runs
 * synchronously inside an Anko async block. The JSON body is parsed with Parking4411Api.gson into
 * Parking4411ResponseSessions. When a URL is built, the callback gets the response status together
 * with whatever sessions were parsed, possibly none.
 */
package nl.talririx.services.parking

import android.content.Context

import app.log.LogExtensionsKt.logError
import app.net.ServiceHttpClient

import nl.talririx.models.data.parking.Parking4411Result
import nl.talririx.services.parking.model.responses.Parking4411ResponseSessions

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

import org.joda.time.DateTime

class GetAllRecentSessionsTask(private val page: Int, private val context: Context, private val callback: (Parking4411Result<Any>) -> Unit): (AnkoAsyncContext<Parking4411Api>) -> Unit {
  override fun invoke(coroutine: AnkoAsyncContext<Parking4411Api>) {
    // toHttpUrlOrNull gives null for an unparseable URL; every step below is then skipped and the
    // callback is never called.
    val urlBuilder = Parking4411Api.URL_GET_ALL_SESSIONS.toHttpUrlOrNull()?.newBuilder()

    // sessions started since the epoch
    val startedSince = DateTime().withMillis(0)

    urlBuilder?.addQueryParameter("started_since", startedSince.toString("yyyy-MM-dd"))
    urlBuilder?.addQueryParameter("items_per_page", 100.toString())
    urlBuilder?.addQueryParameter("page_number", page.toString())

    if (urlBuilder != null) {

      ServiceHttpClient.getInstance(context)
      // The request is built by hand rather than through createOkHttpRequestBuilder, so the app
      // headers are added explicitly.
      val requestBuilder = Request.Builder()
      ServiceHttpClient.addAppHeaders(requestBuilder, context)
      val request = requestBuilder
          .url(urlBuilder.build())
          .addHeader("Authorization", "Bearer ${Parking4411Api.getOAuthToken(context)}")
          .get().build()

      val response = Parking4411Api.executeRequest(request)

      val responseStatus = Parking4411Api.getResponseStatus(context, response)

      // The list starts empty and is filled in place, so a parse failure still delivers a success
      // status with no sessions.
      val responseObject = Parking4411Result(responseStatus, ArrayList<Any>())
      if (responseStatus.isSuccess) {
        // A failed body read, a parse error, or a null result from fromJson (for a null body) all
        // throw inside runCatching, and each is only logged.
        runCatching {
          val body = response?.body?.string()
          val sessions = Parking4411Api.gson.fromJson(body, Parking4411ResponseSessions::class.java)
          (responseObject.content as ArrayList<Any>).addAll(sessions.content)
        }.onFailure {
          logError(coroutine, "[getParkingSessions] Error 4411; $responseStatus; ${it.message}")
        }
      } else {
        logError(coroutine, "[getParkingSessions] Error 4411; $responseStatus")
      }
      // close the response
      response?.close()

      coroutine.uiThread {
        callback(responseObject)
      }
    }
  }
}
