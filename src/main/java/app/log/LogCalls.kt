package app.log

/** [LogExtensionsKt.logError] in the receiver form that Kotlin callers import. */
fun <R : Any> R.logError(msg: String) = LogExtensionsKt.logError(this, msg)
