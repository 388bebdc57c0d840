/*
 * Builds the About settings screen and wires each of its rows to an action: opening web or app
 * links, navigating to the base-URL screen, clearing GPS aiding data, toggling preferences and
 * sending a diagnosis upload. onViewCreated finds each SettingsNormalLayout row and attaches a
 * click handler to its inner mainLayout, mostly a LinkClickListener or InstagramClickListener
 * given an integer kind that selects the branch inside onClick. Several rows appear only for
 * staff, for a non-empty Instagram handle, for non-VRI builds or after repeated footer taps.
 * onResume refreshes the base-URL row's shown value from preferences, and alreadySentDiagnosis
 * blocks a second upload from the same fragment instance.
 */
package nl.talririx.controllers.fragments.about

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.net.toUri
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import app.diagnosis.SendDiagnosisDialog
import app.settings.NightmodeCheckedListener
import app.utils.AppUtils
import app.ui.clicks.RepeatClickGuard
import app.alert.PreferenceKeys as SettingsPreferences
import app.log.LogUtil
import app.alerts.AppVariant
import app.core.util.CitsUtil
import app.alerts.DiagnosisUtil
import app.alerts.PreferenceKeys
import app.language2.LanguageManager
import com.vtrafic.app.R
import nl.talririx.controllers.fragments.base.BaseFragment
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout
import nl.talririx.views.settings.SettingsAboutFMFooterLayout
import nl.talririx.views.settings.SettingsNormalLayout
import org.apache.commons.lang3.time.DateFormatUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AboutFragment : BaseFragment() {

    /**
     * Dispatches on kind, and target's type depends on it: kind 1 expects the SettingsNormalLayout
     * row, kinds 0 and 2 to 7 expect the AboutFragment. Kind 0 clears GPS aiding data, 2 to 5 open
     * fixed URLs and 6 and 7 try an app URL before the website. Any kind outside 0 to 7 throws
     * NullPointerException, so a new row needs a matching branch here.
     */
    class LinkClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (kind) {
                0 -> {
                    val activity = (target as AboutFragment).activity
                    val gpsInternal = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // Asks the location manager to delete the "gps" provider's aiding data, then
                    // shows a confirmation toast.
                    gpsInternal.sendExtraCommand("gps", "delete_aiding_data", null)
                    android.widget.Toast.makeText(target.context, R.string.emptied_gps_cache, Toast.LENGTH_SHORT).show()
                }

                6 -> {
                    val fragment = target as AboutFragment
                    try {
                        // If launching the app-scheme URL throws, for example because nothing
                        // handles it, the catch falls back to the website URL. The fallback is not
                        // wrapped, so its failure propagates.
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(fragment.getString(R.string.url_facebook_app))
                            )
                        )
                    } catch (t: Throwable) {
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(fragment.getString(R.string.url_facebook_website))
                            )
                        )
                    }

                    // The event is logged after either launch path succeeds, but not if the
                    // fallback throws.
                    AppUtils.logFlurryEventNoParams("settings - facebook - screen")
                }

                7 -> {
                    val fragment = target as AboutFragment
                    try {
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(fragment.getString(R.string.url_twitter_app))
                            )
                        )
                    } catch (t: Throwable) {
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(fragment.getString(R.string.url_twitter_website))
                            )
                        )
                    }

                    AppUtils.logFlurryEventNoParams("settings - twitter - screen")
                }

                1 -> {
                    // Navigates through the nav controller found from the row view itself, which
                    // is why this branch casts target to SettingsNormalLayout rather than the
                    // fragment.
                    AppUtils.safeNavigate(
                        (target as SettingsNormalLayout).findNavController(),
                        ActionOnlyNavDirections(R.id.action_aboutFragment_to_aboutCitsBaseUrlFragment)
                    )
                }

                2 -> {
                    val context = (target as AboutFragment).context
                    if (context != null) {
                        // The resolved locale's languageString is formatted into the
                        // privacy-policy URL resource. When the fragment has no context, the click
                        // does nothing.
                        val language = LanguageManager.instance.resolveLocale(context)
                        val url =
                            target.getString(R.string.url_privacy_policy, language.languageString)
                        target.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                url.toUri()
                            )
                        )
                    }
                }

                3 -> {
                    val fragment = target as AboutFragment
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            fragment.getString(R.string.url_terms_and_conditions).toUri()
                        )
                    )
                }

                4 -> {
                    val fragment = target as AboutFragment
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            fragment.getString(R.string.url_licenses).toUri()
                        )
                    )
                }

                5 -> {
                    val fragment = target as AboutFragment
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            fragment.getString(R.string.url_open_source).toUri()
                        )
                    )
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Kind 0 opens the Instagram profile, with target the fragment and extra the handle String.
     * Kind 1 toggles the testManager preference, with target a Context and extra the fragment. Any
     * other kind throws NullPointerException.
     */
    class InstagramClickListener(private val kind: Int, private val target: Any, private val extra: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            if (kind != 0) {
                if (kind != 1) {
                    throw NullPointerException()
                }
                val context = target as Context
                // Reads the stored flag, inverts it and shows the new state on the switch before
                // persisting it. Repeated taps therefore alternate true and false.
                val newState = !(PreferenceKeys.testManager.getBoolean(context))
                (extra as AboutFragment).requireView().findViewById<SettingsNormalLayout>(R.id.testManager).toggle.isChecked = newState
                PreferenceKeys.testManager.putBoolean(context, newState)
            } else {
                val fragment = target as AboutFragment
                try {
                    // Tries the "_u/" profile URL restricted to the Instagram package. If that
                    // throws, for example when the package is absent, it opens the plain profile
                    // URL in any handler.
                    fragment.startActivity(
                        Intent(Intent.ACTION_VIEW, ("https://www.instagram.com/" + "_u/" + (extra as String)).toUri()).setPackage("com.instagram.android")
                    )
                } catch (ignore: Throwable) {
                    val url = "https://www.instagram.com/" + (extra as String)
                    fragment.startActivity(
                        Intent(Intent.ACTION_VIEW, url.toUri())
                    )
                }

            }
        }
    }

    /**
     * Set only by the diagnosis dialog's sentCallback and held in this instance alone. Nothing
     * here saves it to the bundle, so a recreated fragment allows another upload.
     */
    private var alreadySentDiagnosis = false

    /**
     * The about title resource is formatted with the app name.
     */
    override fun getPageTitle(): String = getString(R.string.screen_settings_home_about_title, getString(R.string.app_name))
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without attaching it, since the fragment manager adds it to
        // container itself.
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            val switch = requireView().findViewById<SettingsNormalLayout>(R.id.testManager).toggle
            // The test-manager switch always mirrors the stored flag, but the row is only shown
            // and clickable for staff members.
            switch.isChecked = PreferenceKeys.testManager.getBoolean(it)

            context?.let {
                if (AppVariant.isStaffMember(it)) {
                    requireView().findViewById<SettingsNormalLayout>(R.id.testManager).visibility = View.VISIBLE

                    requireView().findViewById<SettingsNormalLayout>(R.id.testManager).findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(InstagramClickListener(1, it, this))
                }
            }
        }

        // Kinds 2 to 7 map to privacy policy, terms, licenses, open source, Facebook and Twitter,
        // matching the branches in LinkClickListener.
        requireView().findViewById<SettingsNormalLayout>(R.id.privacyPolicy).findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(LinkClickListener(2, this))
        requireView().findViewById<SettingsNormalLayout>(R.id.aboutTerms).findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(LinkClickListener(3, this))
        requireView().findViewById<SettingsNormalLayout>(R.id.openSource).findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(LinkClickListener(4, this))
        requireView().findViewById<SettingsNormalLayout>(R.id.navOpenSource).findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(LinkClickListener(5, this))
        requireView().findViewById<SettingsNormalLayout>(R.id.facebook).findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(LinkClickListener(6, this))
        requireView().findViewById<SettingsNormalLayout>(R.id.twitter).findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(LinkClickListener(7, this))

        val handle = getString(R.string.app_instagram_handle)
        // The Instagram row is shown only when the handle resource is non-empty, and the handle is
        // passed as extra for the profile URL.
        if (!TextUtils.isEmpty(handle)) {
            requireView().findViewById<SettingsNormalLayout>(R.id.instagram).visibility = View.VISIBLE
            requireView().findViewById<SettingsNormalLayout>(R.id.instagram).findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(InstagramClickListener(0, this, handle))
        } else {
            requireView().findViewById<SettingsNormalLayout>(R.id.instagram).visibility = View.GONE
        }

        requireView().findViewById<SettingsNormalLayout>(R.id.logSend).findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener {
            // After one successful send, taps only show the already-sent toast instead of opening
            // the dialog again.
            if (alreadySentDiagnosis) {
                Toast.makeText(it.context, getString(R.string.diagnosis_already_sent), Toast.LENGTH_LONG).show()
            } else {
                val diagnosisDialog = SendDiagnosisDialog(it.context)
                // Runs after the dialog reports a send. The folder is the upload URL plus the
                // diagnosis email, or "unknown" when the email is empty. The file is named from
                // the current time as yyyy_MM_dd_HH_mm_ss.zip, with Locale.US so digits stay
                // ASCII. The log line records the device and OS details before uploadLog is
                // called.
                diagnosisDialog.sentCallback = {
                    alreadySentDiagnosis = true
                    val ctx = it.context

                    val email = (DiagnosisUtil.instance.getDiagnosisEmail(ctx))
                    val prefix = email.takeIf {   it.isNotEmpty() } ?: "unknown"
                    val filename = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(Date()) + ".zip"

                    val prefixPath = ctx.getString(R.string.diagnosis_upload_url) + "$prefix/"

                    // Device name: the model alone when it already starts with the manufacturer
                    val manufacturer = Build.MANUFACTURER
                    val model = Build.MODEL
                    val deviceName = if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
                        // The model already starts with the manufacturer, case-insensitively, so
                        // only its first letter is uppercased. For example, manufacturer "acme"
                        // and model "acme X1" give "Acme X1".
                        model.capitalize()
                    } else {
                        // Otherwise the capitalized manufacturer is prefixed. For example, "acme"
                        // and "X1" give "Acme X1".
                        manufacturer.capitalize() + " " + model
                    }

                    LogUtil.log(
                        null,
                        "[DIAGNOSIS] Sent diagnosis file: " + ctx.getString(
                            R.string.diagnosis_content,
                            678.toString(),
                            "9.20",
                            deviceName,
                            "${Build.VERSION.SDK_INT} ${Build.VERSION.RELEASE}",
                            DateFormatUtils.format(Date(), "dd-MM-yyyy HH:mm")
                        ),
                        1
                    )

                    DiagnosisUtil.instance.uploadLog(ctx, prefixPath, filename)

                    Toast.makeText(it.context, getString(R.string.diagnosis_sent), Toast.LENGTH_LONG).show()
                }
                // The upload happens only through sentCallback, so dismissing the dialog without
                // sending leaves alreadySentDiagnosis false.
                diagnosisDialog.show()
            }
        }

        context?.let {
            // The GDPR switch shows the stored logPrivacyData flag.
            requireView().findViewById<SettingsNormalLayout>(R.id.GDPRSwitch).toggle.isChecked = PreferenceKeys.logPrivacyData.getBoolean(it)
        }

        // The listener is attached after the initial isChecked is set, so restoring the stored
        // state does not fire it.
        requireView().findViewById<SettingsNormalLayout>(R.id.GDPRSwitch).toggle.setOnCheckedChangeListener(NightmodeCheckedListener.INSTANCE)

        // Kind 0 clears GPS aiding data and needs the fragment's activity for the location
        // service.
        requireView().findViewById<SettingsNormalLayout>(R.id.emptyGPSCache).findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(LinkClickListener(0, this))

        // Repeated taps on the footer reveal the hidden section
        requireView().findViewById<SettingsAboutFMFooterLayout>(R.id.aboutFMFooter).setOnClickListener(RepeatClickGuard(5, 3, Runnable {
            // The hidden topSecret section is only made visible; nothing here hides it again.
            requireView().findViewById<LinearLayout>(R.id.topSecret).visibility = View.VISIBLE
        }))

        if (!AppVariant.isVriEnabled()) {
            // Inside apply, `this` is the row layout, so the listener at the next step gets kind 1
            // with the layout as the target that branch casts to.
            requireView().findViewById<SettingsNormalLayout>(R.id.citsBaseUrl).apply {
                visibility = View.VISIBLE
                findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(LinkClickListener(1, this))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a base URL changed on the screen opened by kind 1 shows up
        // when returning here. The row is only refreshed in non-VRI builds, the same ones where
        // onViewCreated makes it visible.
        if (!AppVariant.isVriEnabled()) {
            context?.let {
                // A stored URL is shown as the title CitsUtil gives for it.
                SettingsPreferences.citsBaseUrl.getStringOrNull(it)?.let { url ->
                    requireView().findViewById<SettingsNormalLayout>(R.id.citsBaseUrl).value =
                        CitsUtil.getTitleForBaseURL(url)
                } ?: run {
                    // When no base URL is stored, the row shows the default label.
                    requireView().findViewById<SettingsNormalLayout>(R.id.citsBaseUrl).value = getString(R.string.common_default)
                }
            }
        }
    }
}
