package app.launch2

import android.content.Context
import app.service.BaseLaunchTask
import app.singleton.SingletonHolder

/**
 * Launch task for crash reports of earlier runs. Nothing in the app stores crash reports for it
 * (the crash reporter sends its own), so it reports done at once.
 */
class WriteCrashesLaunchTask private constructor(val context: Context) : BaseLaunchTask() {

    override fun getName(): String = "WriteCrashesLaunchTask"

    override fun onExecute() {
        finish(true)
    }

    companion object : SingletonHolder<WriteCrashesLaunchTask>(::WriteCrashesLaunchTask)
}
