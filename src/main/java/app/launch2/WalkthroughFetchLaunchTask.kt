package app.launch2

import android.content.Context
import app.service.BaseLaunchTask
import app.singleton.SingletonHolder

/**
 * Launch task of the standard variant for the walkthrough. The walkthrough's screens ship with the
 * app, so there is nothing to fetch: the task reports done at once.
 */
class WalkthroughFetchLaunchTask private constructor(val context: Context) : BaseLaunchTask() {

    override fun getName(): String = "WalkthroughFetchLaunchTask"

    override fun onExecute() {
        finish(true)
    }

    companion object : SingletonHolder<WalkthroughFetchLaunchTask>(::WalkthroughFetchLaunchTask)
}
