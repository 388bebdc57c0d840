package nl.talririx.fmcore.tracking.events

import app.utils.AppUtils
import nl.talririx.fmcore.data.model.StringParam

/** Analytics events of the parking screens, logged through the app's analytics. */
object EventLogger {
    fun log(event: String, vararg params: StringParam) = AppUtils.logFlurryEventWithParams(event, *params)

    fun logEvent(event: String, params: Array<StringParam>) = AppUtils.logFlurryEventWithParams(event, *params)
}
