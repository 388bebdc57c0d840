/*
 * Base for banner ad rows whose item view is a BannerAdView. The view is set up once to full
 * width, with clicks opening the native browser, reload on resume, and the user's age and gender
 * taken from the account. Subclasses give a placement key, and getPlacementId maps it to an id
 * through a JSON preference chosen by the current country. bind loads through BannerAdLoader no
 * more than once per 900000 ms window, and it refreshes the background colour every time.
 */
package app.viewholder.ad

import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import h.a.e.account.AccountProvider
import app.alerts.PreferenceKeys
import app.eventbus.Subscriptions
import app.model.enums.UserCountries
import app.phoneid.prefs.PrefValue
import app.state.DriveSession
import app.state.RouteIds
import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.BannerAdView
import com.appnexus.opensdk.SDKSettings
import com.vtrafic.app.R
import nl.talririx.models.listitems.ad.AdBannerListItem
import org.json.JSONException
import org.json.JSONObject

abstract class AdBannerViewHolder(parent: ViewGroup) : BaseAdBannerViewHolder(BannerAdView(parent.context)) {

    abstract fun getPlacementKey(): String

    /**
     * Elapsed-realtime of the last load in ms; -1 before any load.
     */
    private var lastLoadTime: Long = -1

    @JvmField val subscriptions = Subscriptions()

    val bannerAdView: BannerAdView
        get() = itemView as BannerAdView

    init {

        applyBackground()

        SDKSettings.useHttps(true)
        SDKSettings.setLocationEnabled(false)
        val bannerAdView = bannerAdView

        bannerAdView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        bannerAdView.isClickable = true
        bannerAdView.setOpensNativeBrowser(true)
        bannerAdView.setShouldReloadOnResume(true)

        // 15 minutes
        bannerAdView.autoRefreshInterval = 900000

        val userProfile = AccountProvider.getAccount(parent.context)

        if (userProfile != null) {

            val birthday = userProfile.birthday
            // Age is sent as the birthday's year in text, or as an empty string when there is no
            // birthday.
            val age = birthday?.year?.toString() ?: ""

            bannerAdView.setAge(age)
            when (userProfile.gender) {
                1 -> bannerAdView.gender = AdView.GENDER.MALE
                2 -> bannerAdView.gender = AdView.GENDER.FEMALE
                else -> bannerAdView.gender = AdView.GENDER.UNKNOWN
            }

        }


    }

    /**
     * Returns "" when the country is neither the Netherlands nor Belgium, when the preference is
     * empty, when the JSON fails to parse, or when the key is absent.
     */
    fun getPlacementId(key: String): String {

        val countrymodel = RouteIds.currentId

        val pref: PrefValue<String>
        if (UserCountries.isNetherlands(countrymodel)) {
            pref = PreferenceKeys.dfptagsAndroidNl
        } else if (UserCountries.isBelgium(countrymodel)) {
            pref = PreferenceKeys.dfptagsAndroidBe
        } else {
            return ""
        }

        val prefs = pref.getStringOrNull(itemView.context)
        if (!TextUtils.isEmpty(prefs)) {
            try {
                val obj = JSONObject(prefs as String)
                if (obj.has(key)) {
                    return obj.getString(key)
                }
            } catch (e: JSONException) {
            }

        }

        return ""

    }

    fun applyBackground() {

        // The colour follows DriveSession.serviceRunning at call time, so it is reapplied on every
        // bind.
        itemView.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (DriveSession.serviceRunning)
                    R.color.nightmodeBlack
                else
                    R.color.report_header_gray
            )
        )

    }

    override fun bind(listItem: AdBannerListItem) {

        val loadAd = listItem.shouldLoadAd()

        if (loadAd) {

            // Load a new ad at most once per refresh interval
            if (Math.abs(SystemClock.elapsedRealtime() - lastLoadTime) < 900000) {
                applyBackground()
                return
            }

            // The time is stamped before posting. A load at 1,000,000 ms makes a bind at 1,500,000
            // skip (500,000 < 900,000), while a bind at 1,900,000 loads again.
            lastLoadTime = SystemClock.elapsedRealtime()

            itemView.post(BannerAdLoader(this))

        }

        applyBackground()

    }


}
