/*
 * Downloads environmental zone GeoJSON on a background thread, stores the raw text in preferences,
 * then parses whatever text is stored into EnvironmentalZone objects and passes them to
 * EnvironmentalZoneObject. The request is conditional: the time of the last 200 reply goes in
 * If-Modified-Since, and only a 200 reply overwrites the stored JSON and that time. Parsing runs
 * in the finally block, so stored JSON from an earlier run is still loaded when the request fails
 * or returns another status. The result goes to finish on the UI thread.
 */
package app.environment

import android.content.Context
import app.alert.CalendarUtil
import app.alert.PreferenceKeys
import app.geo.EnvironmentalZone
import app.log.LogUtil
import app.service.BaseLaunchTask
import app.singleton.SingletonHolder
import com.cocoahero.android.geojson.FeatureCollection
import com.cocoahero.android.geojson.GeoJSON
import com.google.gson.Gson
import nl.talririx.fmcore.R
import nl.talririx.fmcore.models.data.zone.EnvironmentalZoneObject
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class EnvironmentalZoneLaunchTask internal constructor(val context: Context): BaseLaunchTask()
{
    private val environmentalZoneApiUrl = context.getString(R.string.url_environmental_zones_api)
    private val apiKey = context.getString(R.string.environmetal_zones_api_key)

    /**
     * Filled by parseEnvironmentalZones and handed as a whole to EnvironmentalZoneObject.init.
     */
    private val environmentalZones = mutableListOf<EnvironmentalZone>()

    override fun onExecute()
    {
        doAsync {
            var success = true
            var urlConnection: HttpURLConnection? = null

            try
            {
                // The key is added with "&", so the configured URL must already contain a query
                // string.
                val listingsURL = URL(environmentalZoneApiUrl + "&be-mobile-api-key=" + apiKey)
                val urlCon = listingsURL.openConnection() as HttpURLConnection
                urlConnection = urlCon
                urlCon.requestMethod = "GET"
                // The time sent here is the local time of the last 200 reply. When the server
                // answers with any other status, the else branch runs and the stored JSON stays
                // unchanged.
                urlCon.addRequestProperty("If-Modified-Since", CalendarUtil.formatHttpDate(PreferenceKeys.environmentalZonesLastModified.get(context)))

                if(urlCon.responseCode == HttpURLConnection.HTTP_OK)
                {
                    LogUtil.logInfo("[LAUNCHTASK] Downloading environmental zones")
                    val inStream = urlCon.inputStream
                    if(inStream != null)
                    {
                        saveInputStreamToSharedPreference(inStream)
                    }
                }
                else
                {
                    LogUtil.logInfo("[LAUNCHTASK] Not downloading new environmental zones, response-code was ${urlCon.responseCode}")
                }

                // This runs only after a 200 reply, not after other statuses or an exception.
                if(urlCon.responseCode == HttpURLConnection.HTTP_OK)
                {
                    PreferenceKeys.environmentalZonesLastModified.set(context, System.currentTimeMillis())
                }
            }
            catch(e:Exception)
            {
                // Only an exception sets this to false. A reply other than 200 still counts as
                // success.
                success = false
                e.printStackTrace()
            }
            finally
            {
                urlConnection?.disconnect()
                // If no JSON was ever stored, parsing returns at once and the zone list stays
                // empty.
                parseEnvironmentalZones()
            }
            uiThread { finish(success) }
        }
    }

    private fun saveInputStreamToSharedPreference(inputStream: InputStream)
    {
        // The whole body is read into memory as one string, and use closes the stream afterwards.
        val json = inputStream.bufferedReader().use { it.readText() }
        PreferenceKeys.environmentalZonesKey.set(context, json)
    }

    private fun parseEnvironmentalZones()
    {
        val geoJson = PreferenceKeys.environmentalZonesKey.get(context) ?: return

        try
        {
            // If the top level is not a FeatureCollection, the cast throws. The catch below logs
            // it, and init is then not called.
            val polygon = GeoJSON.parse(geoJson) as FeatureCollection

            polygon.features.forEach {
                // Each feature is turned back into JSON text so that Gson can map it onto
                // EnvironmentalZone fields.
                environmentalZones.add(Gson().fromJson(it.toJSON().toString(), EnvironmentalZone::class.java))
            }
            EnvironmentalZoneObject.init(environmentalZones)
        }
        catch(e: Exception)
        {
            LogUtil.logErrorWithCause("[LAUNCHTASK] error loading destinationGroups", e)
        }
    }

    override fun getName(): String
    {
        return "EnvironmentalZoneLaunchTask"
    }

    companion object : SingletonHolder<EnvironmentalZoneLaunchTask>(::EnvironmentalZoneLaunchTask)
}
