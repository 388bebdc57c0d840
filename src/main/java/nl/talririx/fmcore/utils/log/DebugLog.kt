package nl.talririx.fmcore.utils.log

import android.content.Context
import app.log.LogUtil

/** A debug line of the core's views in the app log (the context names no file of its own). */
@Suppress("UNUSED_PARAMETER")
fun logDebug(context: Context, message: String) = LogUtil.log(message)
