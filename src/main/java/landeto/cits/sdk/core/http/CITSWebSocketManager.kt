/*
 * Maintains one OkHttp websocket at a time and routes outgoing and incoming messages through it.
 * connectWebSocket replaces any existing socket, and webSocketListener then drives the state: it
 * forwards traffic to messageCallback, updates the byte counters and, after a failure, schedules a
 * reconnect on the main looper. sendMessage sends right away when readyToSend or forceSend is
 * true; otherwise it queues the raw message. Setting readyToSend to true drains that queue. In OBU
 * proxy mode, opening the socket does not set readyToSend, so only forced sends such as the hello
 * go out until a caller sets it. The messageQueue lock guards both the queue and the readiness
 * transition.
 */
package landeto.cits.sdk.core.http

import android.os.Handler
import android.os.Looper

import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.model.enums.CITSBaseURL
import landeto.cits.sdk.core.model.enums.OBUProxyMessageType
import landeto.cits.sdk.core.model.request.OBUProxyHello
import landeto.cits.sdk.core.utils.OBUProxyWrapperUtil

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import okio.ByteString

import org.json.JSONObject

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class CITSWebSocketManager {

    //region Properties
    private var webSocket: WebSocket? = null
    /**
     * Assigned only in connectWebSocket. Until that runs, any read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var baseURL: CITSBaseURL
    private lateinit var messageCallback : CITSWebSocketMessageCallback
    var usingOBUProxy = false
    /**
     * Kept so that a reconnect in OBU proxy mode can resend the hello with the same id.
     */
    private var userId: String? = null
    /**
     * Counts payload bytes and also the string form of responses and close reasons, so it is not a
     * pure count of wire bytes.
     */
    var totalReceived = 0
    var totalTransmitted = 0
    /**
     * The queue is drained only on a false-to-true transition, under the same lock sendMessage
     * uses. The field is assigned before draining so that each nested sendMessage sees readyToSend
     * true and sends instead of re-queuing. The nested lock works because JVM monitors are
     * reentrant.
     */
    var readyToSend = false
        set(value) {
            synchronized(messageQueue) {
            if (field != value) {
                field = value
                if (value) messageQueue.run {
                    val iterator = iterator()
                    while (iterator.hasNext()) {
                        val (message, obuMessageType) = iterator.next()
                        // Queued entries are still unwrapped, so wrapping and gzip use the
                        // settings current at drain time. Each entry is removed after its send
                        // attempt, whatever the result.
                        sendMessage(message, obuMessageType, false)
                        iterator.remove()
                    }
                }
            }
            }
        }
    /**
     * A one-shot action: it runs on the next onOpen, then is cleared, and disconnectWebSocket also
     * clears it.
     */
    private var temporaryConnectCallback: (() -> Unit)? = null
    //endregion

    //region Handlers
    private val retryHandler = Handler(Looper.getMainLooper())
    //endregion

    //region Queue
    val messageQueue: MutableList<Pair<String, OBUProxyMessageType?>> = mutableListOf()
    //endregion

    //region Connection
    fun connectWebSocket(
        baseURL: CITSBaseURL,
        usingOBUProxy: Boolean,
        messageCallback: CITSWebSocketMessageCallback,
        connectCallback: (() -> Unit)?
    ) {
        // Closing first also cancels any pending retry. The callback field it clears is set again
        // a few lines below.
        disconnectWebSocket("New connection")
        CITSLogger.logInfo(TAG, "Connecting new websocket..")
        this.baseURL = baseURL
        this.usingOBUProxy = usingOBUProxy
        this.messageCallback = messageCallback
        this.temporaryConnectCallback = connectCallback
        val request = Request.Builder().url(baseURL.url).build()
        webSocket = okHttpClient.newWebSocket(request, webSocketListener)
    }

    fun disconnectWebSocket(reason: String = "") {
        CITSLogger.logInfo(
            TAG,
            "Websocket disconnected manually." + (if (reason.isNotEmpty()) " Reason: $reason" else "")
        )
        // 1000 is the normal-closure status code.
        webSocket?.close(1000, reason)
        webSocket = null
        temporaryConnectCallback = null
        // A null token removes every pending callback, so no scheduled reconnect fires after a
        // manual disconnect.
        retryHandler.removeCallbacksAndMessages(null)
    }
    //endregion

    //region Messaging
    fun sendMessage(
        message: String?,
        obuProxyType: OBUProxyMessageType? = null,
        forceSend: Boolean = false // useful for `hello` message
    ) : Boolean {
        var success = false
        // A null message returns false and is not queued.
        if (message == null) return success
        val content = when {
            usingOBUProxy -> if (obuProxyType != null) {
                OBUProxyWrapperUtil.wrapMessage(message, obuProxyType)
            } else {
                CITSLogger.logError(TAG, "Error: OBU proxy is active but no OBUProxyMessageType was specified, message was not sent")
                // In proxy mode a message without a type is dropped, not queued, and the call
                // returns false.
                return success
            }
            else -> message
        }
        synchronized(messageQueue) {
        // forceSend skips readiness so the hello can go out before readyToSend is set.
        if (readyToSend || forceSend) {
            // Counts the unwrapped, uncompressed message once, when it is sent.
            totalTransmitted += message.toByteArray().size
            CITSLogger.logInfo(TAG, "OBU: $usingOBUProxy Sending message through websocket [message $content] | totalReceived[$totalReceived] | totalTransmitted[$totalTransmitted]")
            // Returns false when there is no socket or when OkHttp refuses to enqueue the frame.
            success = webSocket?.let {
                // Gzip content goes out as a binary frame; otherwise it is sent as a text frame.
                if (baseURL.usesGzip) {
                    it.send(compress(content))
                } else {
                    it.send(content)
                }
            } ?: false
        } else {
            CITSLogger.logInfo(TAG, "OBU: $usingOBUProxy NOT Sending message through websocket because there was no connection. [message $content] added to queue.")
            // Stores the raw message and its type, so wrapping happens at send time. The call
            // returns false.
            messageQueue.add(Pair(message, obuProxyType))
        }
        }
        return success
    }

    fun sendMessage(
        jsonMessage: JSONObject?,
        obuProxyType: OBUProxyMessageType? = null,
        forceSend: Boolean = false // useful for `hello` message
    ) : Boolean = sendMessage(jsonMessage?.toString(), obuProxyType, forceSend)

    fun sendOBUHello(userId: String?) {
        this.userId = userId
        if (userId != null) {
            // forceSend is needed because in proxy mode readyToSend stays false after onOpen.
            sendMessage(
                jsonMessage = OBUProxyHello.getJSONObject(userId),
                obuProxyType = OBUProxyMessageType.HELLO,
                forceSend = true
            )
        } else {
            CITSLogger.logError(TAG, "Error: no user id was available, cannot send OBU proxy `hello` without it.")
        }
    }
    //endregion

    //region Interface
    private val webSocketListener = (object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.let {
                totalReceived += response.toString().toByteArray().size
                CITSLogger.logInfo(TAG, "WebSocket connected [response $response] | totalReceived[$totalReceived] | totalTransmitted[$totalTransmitted]")
                messageCallback.onConnected()
                // In proxy mode, readiness is left for a caller to set once the proxy has handled
                // the hello.
                if (!usingOBUProxy) readyToSend = true
                temporaryConnectCallback?.run {
                    invoke()
                    temporaryConnectCallback = null
                }
            }
        }

        // Binary frames are treated as gzip. The counter adds the compressed size, and input that
        // is not gzip makes decompress throw.
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            totalReceived += bytes.toByteArray().size
            val decompressed = decompress(bytes.toByteArray())
            CITSLogger.logInfo(TAG, "Binary message received [decompressed $decompressed] | totalReceived[$totalReceived] | totalTransmitted[$totalTransmitted]")
            messageCallback.onMessage(decompressed)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            totalReceived += text.toByteArray().size
            CITSLogger.logInfo(TAG, "Text message received [text $text] | totalReceived[$totalReceived] | totalTransmitted[$totalTransmitted]")
            messageCallback.onMessage(text)
        }

        override fun onFailure(webSocket: WebSocket, throwable: Throwable, response: Response?) {
            val current = this@CITSWebSocketManager.webSocket
            // Ignores callbacks from a socket that has already been replaced. When no socket is
            // current, the failure is still handled.
            if (current != null && current !== webSocket) return
            // response may be null; its string form "null" then adds 4 bytes.
            totalReceived += response.toString().toByteArray().size
            CITSLogger.logError(TAG, "WebSocket connection failed: [throwable $throwable] [response $response] | totalReceived[$totalReceived] | totalTransmitted[$totalTransmitted]")
            readyToSend = false
            messageCallback.onDisconnected()
            // schedule new connection attempt after delay
            retryHandler.postDelayed({
                CITSLogger.logInfo(TAG, "Waited $RECONNECT_DELAY ms to reconnect websocket")
                // Without the proxy, the existing callback is passed on, and it is null if it
                // already ran. The argument is read before connectWebSocket clears the field, so
                // the value still reaches the new connection.
                if (usingOBUProxy) temporaryConnectCallback = { sendOBUHello(userId) }
                connectWebSocket(
                    baseURL = baseURL,
                    usingOBUProxy = usingOBUProxy,
                    messageCallback = messageCallback,
                    connectCallback = temporaryConnectCallback
                )
            }, RECONNECT_DELAY)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            val current = this@CITSWebSocketManager.webSocket
            if (current != null && current !== webSocket) return
            // Only the length of the close reason is counted, in UTF-8 bytes.
            totalReceived += reason.toByteArray().size
            CITSLogger.logInfo(TAG, "Websocket disconnected [code $code] [reason $reason] | totalReceived[$totalReceived] | totalTransmitted[$totalTransmitted]")
            readyToSend = false
            messageCallback.onDisconnected()
        }
    })
    //endregion

    companion object {

        //region Config
        private const val CONNECTION_TIMEOUT = 10000L
        // In milliseconds, used by retryHandler.postDelayed.
        private const val RECONNECT_DELAY = 5000L
        private const val TAG = "WebSocketManager"
        //endregion

        //region HTTP
        private val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            .build()
        //endregion

        /**
         * Compresses a stringified JSON Object as a ByteString to be able to send a binary websocket message.
         *
         * @param string A stringified JSON object to compress.
         * @return A binary ByteString to trigger a binary websocket message.
         */
        fun compress(string: String): ByteString {
            // The length is only an initial capacity; the buffer grows as needed.
            val stream = ByteArrayOutputStream(string.length)
            GZIPOutputStream(stream).run {
                write(string.toByteArray())
                // Closing writes the gzip trailer; without it the bytes read next would be
                // incomplete.
                close()
            }
            val compressed = stream.toByteArray()
            stream.close()
            return ByteString.of(*compressed)
        }

        // Uses a 32-byte inflater buffer and decodes the text with Kotlin's default UTF-8 charset,
        // the same charset toByteArray uses in compress.
        fun decompress(compressed: ByteArray) : String =
            ByteArrayInputStream(compressed).use { stream ->
                GZIPInputStream(stream, 32).bufferedReader().use { it.readText() }
            }
    }
}
