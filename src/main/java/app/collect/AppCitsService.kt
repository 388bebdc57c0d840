package app.collect

import android.content.Context

import app.alert.PreferenceKeys as AlertPrefs
import app.alerts.PreferenceKeys as AlertsPrefs
import app.singleton.SingletonHolder

/**
 * The app's C-ITS service: it runs while the server's configuration switches the C-ITS SDK on
 * (or a developer base URL is set), takes matrix signs and traffic lights as the configuration
 * allows, and collects FCD while the user allows it. Started with the background services.
 */
class AppCitsService private constructor(context: Context) : BaseCitsService(context) {

    companion object : SingletonHolder<AppCitsService>(::AppCitsService)

    override fun isCitsEnabled() =
        AlertsPrefs.citsEnabled.isEnabled(context) || !AlertPrefs.citsBaseUrl.get(context).isNullOrEmpty()

    override fun shouldRequestPriority() = AlertsPrefs.citsVriEnabled.isEnabled(context)

    override fun shouldForceRequestPriority() = AlertsPrefs.citsMatrixEnabled.isEnabled(context)

    override fun isFCDCollectingAllowed() = AlertPrefs.fcdEnabled.isEnabled(context)
}
