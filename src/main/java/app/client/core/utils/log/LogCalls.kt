package app.client.core.utils.log

import app.log.LogUtil
import org.slf4j.Logger

/** Logs an info line through the given logger, or the app's log when none is given. */
fun logInfo(logger: Logger? = null, message: String) =
    if (logger != null) LogUtil.logInfo(logger, message) else LogUtil.logInfo(message)
