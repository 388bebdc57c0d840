/*
 * Builds a Retrofit client that downloads PNG icons by image id and type. create picks the base
 * URL, builds the service and stores the screen's density bucket in shared companion state.
 * getLBAImage's default size reads that state, so create must run before any call that leaves out
 * size.
 */
package nl.talririx.services.lba

import android.content.Context
import app.net.ServiceHttpClient
import com.vtrafic.app.R
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * This class will manage the image download for LBAs (icons)
 */
interface LBAImageApiService {
    /**
     * A call with id 12 on an xhdpi screen fetches img/12/drawable-xhdpi/{type}.png, and the body
     * holds the raw image bytes.
     */
    @GET("img/{image_id}/drawable-{size}/{type}.png")
    fun getLBAImage(
        @Path("image_id") imageId: Int,
        @Path("type") type: String,
        @Path("size") size: String = screenDensityForLBA
    ): retrofit2.Call<ResponseBody>

    companion object {
        private lateinit var screenDensityForLBA: String
        private fun getScreenDensityForLBA(context: Context): String {
            val density: Float = context.resources.displayMetrics.density
            // Thresholds are checked from high to low, so density 2.625 lands in xhdpi and
            // anything below 1.5 falls to mdpi.
            return if (density >= 3.0f) {
                "xxhdpi"
            } else if (density >= 2.0f) {
                "xhdpi"
            } else if (density >= 1.5f) {
                "hdpi"
            } else "mdpi"
        }


        fun create(context: Context): LBAImageApiService {
            val clientBuilder: ServiceHttpClient.Companion = ServiceHttpClient.Companion
            val builder: Retrofit.Builder = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(clientBuilder.httpClient)
            // Debug mode uses a fixed development base URL instead of the string resource.
            builder.baseUrl(
                if (LBADataService.DEBUG_MODE) {
                    "https://s3.eu-west-1.amazonaws.com/dev.lba-data.example/android/"
                } else {
                    context.getString(R.string.url_base_lba_data)
                }
            )
            val retrofit: Retrofit = builder.build()
            val lbaImageApiService: LBAImageApiService = retrofit.create(LBAImageApiService::class.java)
            val screenDensity: String = getScreenDensityForLBA(context)
            // Each create call overwrites this shared value.
            screenDensityForLBA = screenDensity
            return lbaImageApiService
        }
    }
}
