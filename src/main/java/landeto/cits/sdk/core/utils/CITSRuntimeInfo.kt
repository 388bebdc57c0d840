package landeto.cits.sdk.core.utils

/** State of the running service that others read: when the last position was sent (ms, -1 for none). */
object CITSRuntimeInfo {
    @JvmStatic
    var lastSentLocationTimestamp: Long = -1
}
