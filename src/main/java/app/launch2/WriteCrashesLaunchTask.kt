package app.launch2

import android.content.Context
import app.log.LogUtil
import app.service.BaseLaunchTask
import app.singleton.SingletonHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Launch task for the crash reports of earlier runs: when the crash reporter still holds reports
 * that were not sent (the app stopped before it could send them), they are written out now. The
 * task reports done once the check has answered; without a crash reporter set up it reports done
 * as failed.
 */
class WriteCrashesLaunchTask private constructor(val context: Context) : BaseLaunchTask() {

    override fun getName(): String = "WriteCrashesLaunchTask"

    override fun onExecute() {
        val crashlytics = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: IllegalStateException) {
            LogUtil.logErrorWithCause("Crash reporter not set up: $e", e)
            finish(false)
            return
        }
        crashlytics.checkForUnsentReports().addOnCompleteListener { check ->
            val unsent = check.isSuccessful && check.result == true
            if (unsent) {
                LogUtil.logInfo("Sending crash reports of an earlier run")
                crashlytics.sendUnsentReports()
            }
            finish(check.isSuccessful)
        }
    }

    companion object : SingletonHolder<WriteCrashesLaunchTask>(::WriteCrashesLaunchTask)
}
