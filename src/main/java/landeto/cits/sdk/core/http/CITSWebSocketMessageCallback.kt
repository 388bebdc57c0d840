package landeto.cits.sdk.core.http

/** What CITSWebSocketManager reports of its socket. */
interface CITSWebSocketMessageCallback {
    fun onConnected()
    fun onDisconnected()
    fun onMessage(message: String)
}
