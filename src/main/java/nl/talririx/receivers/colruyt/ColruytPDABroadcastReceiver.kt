/*
 * Handles a broadcast that carries user info as JSON, stores its personal number and language code
 * in PrefKeys, and acts on what changed. A changed language forces the new language, and a changed
 * personal number matters when dispatching is enabled; either can trigger a relaunch by closing
 * the app and setting a short alarm, except in the baseline measurement variant. Otherwise the
 * notification is refreshed and, for the baseline variant, the base service is started or the app
 * closed. The companion method sends the broadcast that asks the sender to resend this info.
 */
package nl.talririx.receivers.colruyt

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.vtrafic.app.R

import app.alerts.AppVariant
import app.alerts.PreferenceKeys
import app.util.logging.LogHelper
import app.language2.LanguageManager
import app.main.services.notification.NotificationService
import app.enums.LogCategory
import app.language.Language
import app.prefs.PrefKeys
import app.state.DriveSession

import kotlin.NoWhenBranchMatchedException

import nl.talririx.controllers.activities.launcher.LauncherActivity
import nl.talririx.models.enums.CitrusVariant
import nl.talririx.models.enums.NullMeasurementInitState
import nl.talririx.models.eventbuses.busColruytPDAInitialized
import nl.talririx.services.base.TalririxBaseService

import org.json.JSONException
import org.json.JSONObject
import org.slf4j.Logger

class ColruytPDABroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored, and nothing is emitted on the bus.
        if (intent.action == "be.example.getuserinfo.RESEND_LOGON_INFO") {
            val intentDescription = "Received Acme PDA info"
            LOG(LogCategory.TRUCKMEISTER)?.info("[BroadcastReceiver] ".plus(intentDescription))
            try {
                var personalNumber: String? = null
                var languageCode: String? = null
                // Without the extra, both values stay null and are still written below, which
                // clears the stored ones.
                val userInfo = intent.getStringExtra("userInfo")
                if (userInfo != null) {
                    val jsonObject = JSONObject(userInfo)
                    // getString throws JSONException for a missing key; the catch then skips
                    // storing, and the bus event is still emitted.
                    personalNumber = jsonObject.getString("PersNr")
                    languageCode = jsonObject.getString("Taalcode")
                }
                // Both comparisons are taken before the preferences are overwritten, since they
                // need the old values.
                val languageChanged = languageCode != PrefKeys.secondKey
                val personalNumberChanged = personalNumber != PrefKeys.firstKey
                var restartRequired = false

                PrefKeys.firstKey = personalNumber
                PrefKeys.secondKey = languageCode

                LOG(LogCategory.TRUCKMEISTER)?.info("[BroadcastReceiver] Acme PDA info updated: PersonalNumber " + PrefKeys.firstKey + " / LanguageCode " + PrefKeys.secondKey + ".")

                // Clearing the personal number to null never asks for a restart.
                if (personalNumberChanged && personalNumber != null) {
                    if (AppVariant.getCitrusVariant().isDispatchingEnabled()) {
                        LOG(LogCategory.TRUCKMEISTER)?.info("[BroadcastReceiver] Restarting app because the PersonalNumber is changed.")
                        restartRequired = true
                    }
                }

                if (languageChanged && languageCode != null) {
                    // An unrecognised code falls back to English.
                    val language = Language.Companion.fromLanguageString(languageCode) ?: Language.ENGLISH
                    LOG(LogCategory.TRUCKMEISTER)?.info("[BroadcastReceiver] New language detected: $language from $languageCode")

                    LanguageManager.instance.setForcedLanguage(context, language)
                    restartRequired = true
                }

                if (restartRequired) {
                    // In the baseline variant no relaunch happens; flow goes on to the
                    // notification update and baseline check instead.
                    if (!AppVariant.getCitrusVariant().isBaselineMeasurement()) {
                        restartAppInCorrectState(context)
                        // This return skips the bus emit at the end.
                        return
                    }
                }

                // For example, a language change from one code to another, in the baseline
                // variant, lands here and refreshes the notification.
                if ((languageCode != null && languageChanged) || (personalNumber != null && personalNumberChanged)) {
                    NotificationService.getInstance(context).update()
                }
                checkForBaselineMeasurement(context)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            busColruytPDAInitialized.emit(true)
        }
    }

    // Picks the logger that belongs to the given log category
    private fun LOG(logType: LogCategory): Logger? {
        return app.config2.LoggerProvider.instance.getLogger(logType)
    }

    private fun checkForBaselineMeasurement(context: Context) {
        // Only the baseline variant acts here: a known personal number starts the service if
        // needed, a missing one closes the app once initialization is recorded.
        if (AppVariant.getCitrusVariant() == CitrusVariant.COLRUYT_BASELINE_MEASUREMENT) {
            if (PrefKeys.firstKey != null) {
                if (!TalririxBaseService.isRunning) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(Intent(context, TalririxBaseService::class.java))
                    } else {
                        context.startService(Intent(context, TalririxBaseService::class.java))
                    }
                }
            } else {
                if (TalririxBaseService.isRunning) {
                    val stateValue = PreferenceKeys.nullMeasurementInitialized.get(context)
                    // valueOf throws IllegalArgumentException for an unknown stored name, and only
                    // JSONException is caught in onReceive.
                    val state = NullMeasurementInitState.valueOf(stateValue)
                    if (state == NullMeasurementInitState.INITIALIZED) {
                        TalririxBaseService.isRestartPending = false
                        context.sendBroadcast(Intent(context.getString(R.string.intent_close_app)))
                    }
                }
            }
        }
    }

    private fun restartAppInCorrectState(context: Context?) {
        if (context != null) {
            // The close broadcast goes out first; the alarm then relaunches the service when
            // Bluetooth is connected, otherwise the launcher activity.
            context.sendBroadcast(Intent(context.getString(R.string.intent_close_app)))

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val pendingIntent: PendingIntent =
                if (DriveSession.bluetoothConnected) {
                    // FLAG_CANCEL_CURRENT replaces any earlier pending intent with this request
                    // code, so repeated restarts leave one alarm.
                    PendingIntent.getService(context, 12346 /*alarmID*/,
                        Intent(context, TalririxBaseService::class.java),
                        PendingIntent.FLAG_CANCEL_CURRENT)
                } else {
                    PendingIntent.getActivity(context, 12345 /*alarmID*/,
                        Intent(context, LauncherActivity::class.java),
                        PendingIntent.FLAG_CANCEL_CURRENT
                    )
                }

            // RTC uses wall-clock time and does not wake the device, so the relaunch fires about
            // 750 ms later only once it is awake.
            val time = System.currentTimeMillis() + 750L /*milliseconds*/
            alarmManager.set(AlarmManager.RTC, time, pendingIntent)
        }
    }

    companion object {
        @JvmStatic
        fun sendResendLogonInfo(context: Context) {
            // The extra names the action this receiver listens for, so the reply comes back into
            // onReceive.
            val talririxIntent = Intent("acme.android.action.RESEND_LOGON_INFO")
            talririxIntent.putExtra("resendIntent", "be.example.getuserinfo.RESEND_LOGON_INFO")
            context.sendBroadcast(talririxIntent)
        }
    }
}
