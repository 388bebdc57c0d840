@file:JvmName("CitsLogCalls")

package app.log

import org.slf4j.Logger

// LogUtil's C-ITS logger and info line as the top-level functions Kotlin callers import.
fun citsLogger(): Logger = LogUtil.citsLogger()

fun logInfo(logger: Logger, message: String) = LogUtil.logInfo(logger, message)
