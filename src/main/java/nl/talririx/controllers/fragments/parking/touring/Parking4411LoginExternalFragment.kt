/*
 * Runs a login or registration on the 4411 site inside a WebView, using an OAuth
 * authorization-code flow with a PKCE S256 challenge. onViewCreated sets up the WebView and its
 * login clients, then calls setUpCodeChallengeAndLoadUrl. That call fills codeVerifier,
 * randomState and codeChallenge and loads the authorize URL. When a redirect URL reaches
 * checkIfUserIsLoggedIn, its state is checked against randomState, and the code is sent to
 * Parking4411Service together with codeVerifier. The URL setup must therefore run before any
 * redirect is checked. A host activity that implements Parking4411AuthenticationListener gets
 * loading-state updates.
 */
package nl.talririx.controllers.fragments.parking.touring

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView

import com.vtrafic.app.R

import app.alerts.AppVariant
import app.dialog.parking.ParkingErrorDialog
import app.language2.LanguageManager
import app.parking.touring.LoginResultCallback
import app.parking.touring.LoginWebChromeClient
import app.parking.touring.LoginWebViewClient
import app.parking.touring.WebViewBackKeyListener
import nl.talririx.fmcore.tracking.events.EventLogger

import java.security.MessageDigest
import java.util.UUID

import nl.talririx.controllers.activities.base.BaseActivity
import nl.talririx.controllers.fragments.base.BaseFragment
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.services.parking.Parking4411Api
import nl.talririx.services.parking.Parking4411Service
import nl.talririx.services.parking.model.common.Parking4411Customer

class Parking4411LoginExternalFragment : BaseFragment() {

    companion object {
        // Staging host in debug mode, production host otherwise
        private val baseUrl: String =
            if (Parking4411Api.DEBUG_MODE) "https://stage3.4411.marlon.be" else "https://mijn.4411.be"
    }

    lateinit var webView: WebView
    /**
     * Set to true once the authorization code has been handed to the service; nothing in this
     * class sets it back to false.
     */
    var authorizationInProgress: Boolean = false

    /**
     * These three are assigned only in setUpCodeChallengeAndLoadUrl. Reading them earlier throws,
     * and checkIfUserIsLoggedIn turns that into a false result.
     */
    lateinit var codeVerifier: String
    lateinit var codeChallenge: String
    lateinit var randomState: String

    // Determines whether the login or the register page is shown
    var mode = Mode.LOGIN

    /**
     * Chooses both the page title and the ui parameter of the authorize URL, so it must be set
     * before onViewCreated builds that URL.
     */
    enum class Mode {
        LOGIN,
        REGISTER
    }

    override fun getPageTitle(): String {
        val titleRef = when (mode) {
            Mode.LOGIN -> R.string.connect_4411_action
            Mode.REGISTER -> R.string.register_4411_action
        }
        return getString(titleRef)
    }

    /**
     * We use WebView to show 4411 login page
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The WebView is the fragment's whole root view, so the view passed to onViewCreated is
        // this same instance.
        this.webView = WebView(inflater.context)

        // White background
        this.webView.setBackgroundColor(android.graphics.Color.WHITE)

        return this.webView
    }

    override fun onPause() {
        super.onPause()

        // Reset the loading state of the host
        activity.let {
            // A null activity, or one without the listener, fails the is check, so nothing is
            // called.
            if (it is Parking4411AuthenticationListener) {
                it.showLoading(false)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? BaseActivity)?.showStatusBar()

        // First  remove old cookies
        CookieManager.getInstance().removeAllCookie()

        webView.let {
            // Enable JS and other required WebView settings
            with (it.settings) {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }

            // Enable GEO-Location
            it.settings.setGeolocationEnabled(true)

            // Scale and scrollbar appearance
            it.setInitialScale(1)
            it.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            it.isScrollbarFadingEnabled = false

            // Both clients get this fragment, which gives them access to checkIfUserIsLoggedIn and
            // its state.
            it.webViewClient = LoginWebViewClient(this)
            it.webChromeClient = LoginWebChromeClient(this)
            val context = view.context
            // Runs after the clients are attached, so the first page load already goes through
            // them.
            setUpCodeChallengeAndLoadUrl(context)

            // Key listener for the back button of the WebView
            it.setOnKeyListener(WebViewBackKeyListener)
        }
    }

    /**
     * Handles the redirect of the login page. Returns true when the redirect was consumed.
     */
    fun checkIfUserIsLoggedIn(context: Context, redirectUrl: String): Boolean {
        // Any exception, including reading an unset lateinit field, makes the method report the
        // redirect as not consumed.
        try {
            val uri = Uri.parse(redirectUrl) ?: return false

            val error = uri.getQueryParameter("error")
            // An error parameter always consumes the redirect. access_denied closes the screen;
            // other errors show a dialog on the main variant and a toast otherwise. Every error is
            // logged with its value as status.
            if (error != null) {
                if (error == "access_denied") {
                    activity?.onBackPressed()
                } else if (AppVariant.isMainVariant()) {
                    ParkingErrorDialog(context,
                            R.string.unfortunately_common,
                            R.string.parking_4411_error_login_action, false).show()
                } else {
                    val message = context.getString(R.string.parking_4411_error_login_action)
                    app.alerts.ColorUtils.showToast(context, message, 0)
                }
                EventLogger.logEvent("parking4411 - login", arrayOf(StringParam("status", error)))
                return true
            }

            // A redirect without code or state is not consumed and is left to the caller.
            val code = uri.getQueryParameter("code") ?: return false
            val state = uri.getQueryParameter("state") ?: return false

            // The state must match the one sent with the authorization request
            if (state != randomState || code.isEmpty()) {
                // A state that differs from the one sent, or an empty code, leaves the redirect
                // unconsumed, so no token request is made.
                return false
            }

            authorizationInProgress = true
            (activity as? Parking4411AuthenticationListener)?.showLoading(true)

            // The verifier goes with the code, so the server can match it against the challenge
            // sent in the authorize URL.
            Parking4411Service.getInstance(context)
                    .loginWithAuthorizationCode(code, codeVerifier, LoginResultCallback(this, context))
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Each call creates a new verifier and state. A redirect produced for an earlier URL then
     * fails the state check.
     */
    fun setUpCodeChallengeAndLoadUrl(context: Context) {
        // Generate `code_verifier` from a random UUID
        codeVerifier = UUID.randomUUID().toString()

        // Use SHA-256 as a specified code_challenge method. The value of code_challenge parameter is BASE64-URL-ENCODED
        // string of the SHA-256 hash of the code_verifier.
        randomState = UUID.randomUUID().toString()
        // Kotlin's toByteArray encodes as UTF-8 by default, so the 36-character UUID string gives
        // 36 bytes.
        val bytes = codeVerifier.toByteArray()

        val messageDigest = MessageDigest.getInstance("SHA-256")
        val digest = messageDigest.digest(bytes)

        // The 32-byte SHA-256 digest encodes to 44 characters ending in one '=', and DEFAULT also
        // appends a newline.
        var base64 = Base64.encodeToString(digest, Base64.DEFAULT)

        // Sanitize base64 URL-encoded string
        base64 = base64.replace("+", "-")
        base64 = base64.replace("/", "_")
        // Swapping + and / and dropping padding turns standard Base64 into the URL-safe alphabet,
        // leaving 43 characters plus the newline.
        base64 = base64.replace("=", "")

        // The trim removes the trailing newline, giving the 43-character challenge.
        codeChallenge = base64.trim { it <= ' ' }

        // Build the authorization URL for the current mode
        webView.let {
            val country = if (AppVariant.isMainVariant()) "nl" else "be"
            val site = if (mode == Mode.LOGIN) "login" else "register"

            // The arguments are inserted without URL encoding, and the + signs in scope stand for
            // spaces between the three scopes.
            val url = baseUrl + String.format(
                "/%s/authorize?response_type=code&client_id=%s&redirect_uri=%s&scope=parking+profile:read+profile:write&state=%s&code_challenge=%s&code_challenge_method=S256&country=%s&ui=%s",
                resolveLanguageCode(context),
                Parking4411Api.getClientId(context),
                Parking4411Api.getRedirectUri(context),
                randomState,
                codeChallenge,
                country,
                site)

            it.loadUrl(url)
        }
    }

    @Suppress("SpellCheckingInspection")
    private fun resolveLanguageCode(context: Context): String {
        // Language of the 4411 login page, resolved from the app's current locale
        return when (LanguageManager.instance.resolveLocale(context)) {
            // Any locale other than Dutch or French falls back to English.
            app.language.Language.DUTCH -> "nl"
            app.language.Language.FRENCH -> "fr"
            else -> "en"
        }
    }

    /**
     * Implemented by the host activity: showLoading mirrors the token exchange and onPause, and
     * selectCustomer takes a handler for a Parking4411Customer.
     */
    interface Parking4411AuthenticationListener {
        fun showLoading(isLoading: Boolean)
        fun selectCustomer(customerHandler: (Parking4411Customer) -> Unit)
    }
}
