/*
 * Downloads the parking locations file when run as an Anko async block, then hands control back to
 * ParkingLaunchTask.loadParkingData. A conditional GET is sent unless forceDownload is set. Only a
 * 200 response saves the body and records the current time as the last check.
 */
package app.launch2

import app.alert.CalendarUtil
import app.alerts.AppPreferences
import app.alerts.AppPreferences.parkingLastCheckedIfModified
import app.config.AppConfig
import app.log.LogUtil
import java.net.HttpURLConnection
import java.net.URL

class ParkingFileDownloader(
    private val target: ParkingLaunchTask,
    private val forceDownload: Boolean
) : (org.jetbrains.anko.AnkoAsyncContext<ParkingLaunchTask>) -> Unit {

    override fun invoke(anko: org.jetbrains.anko.AnkoAsyncContext<ParkingLaunchTask>) {

        var urlConnection: HttpURLConnection? = null

        try {
            val url = AppConfig.getInstance().getParkingFileUrl(target.context)
            val requestUrl = URL(url)

            urlConnection = requestUrl.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.useCaches = false


            if (!forceDownload) {
                // Only download a new parking file if it was modified since the last check
                val lastCheckedIfModified = AppPreferences.getLong(target.context, parkingLastCheckedIfModified)
                // Lets the server answer 304 when nothing changed since the stored time, and that
                // non-200 path skips saving.
                urlConnection.addRequestProperty("If-Modified-Since",
                    CalendarUtil.toHttpDate(lastCheckedIfModified))
            }

            // Incremented before the response is read, so each attempt that gets this far counts
            // whatever its outcome.
            target.retryCount++

            if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                LogUtil.requireMessage("[PARKING] Downloading new parking locations file, responseCode: ${urlConnection.responseCode}")
                val inputStream = urlConnection.inputStream
                // getOrThrow rethrows a save failure into the catch below, so the timestamp is not
                // updated.
                runCatching(SaveInputStreamToFileAction(target, inputStream)).getOrThrow()
                // Update the last checked timestamp
                AppPreferences.setLong(target.context, parkingLastCheckedIfModified, System.currentTimeMillis())
            } else {
                LogUtil.requireMessage("[PARKING] Parking locations file download not needed, responseCode: ${urlConnection
                    .responseCode}")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            urlConnection?.disconnect()
            // Runs after a 200, a 304 or any exception, so parking data is loaded on every path.
            ParkingLaunchTask.loadParkingData(target)
        }
    }
}
