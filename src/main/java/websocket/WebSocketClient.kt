/*
 * Wraps an OkHttp WebSocket and passes its events to one SpeechCallback, keeping track of whether
 * the socket is open. Each connect replaces both the listener and the socket, so events from an
 * earlier socket also reach the new listener.
 */
package websocket

import app.speech3.SpeechCallback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * One WebSocket connection at a time. Its events go to [listener]: open -> onStart, text frame ->
 * onWordSpoken, binary frame -> onError, closed -> onStop, failure -> onDone.
 */
class WebSocketClient(private val httpClient: OkHttpClient) : WebSocketStore {

    /**
     * Volatile because OkHttp calls the listener from its own threads while connect sets it.
     */
    @Volatile
    var listener: SpeechCallback? = null

    lateinit var socket: WebSocket

    @Volatile
    private var connected = false

    fun connect(listener: SpeechCallback, url: String) {
        this.listener = listener
        socket = httpClient.newWebSocket(Request.Builder().url(url).build(), Events())
    }

    fun isConnected(): Boolean = connected

    /**
     * The isInitialized check makes a send before connect return false instead of throwing
     * UninitializedPropertyAccessException.
     */
    fun send(text: String): Boolean = ::socket.isInitialized && socket.send(text)

    fun send(bytes: ByteString): Boolean = ::socket.isInitialized && socket.send(bytes)

    private inner class Events : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            connected = true
            listener?.onStart()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            listener?.onWordSpoken(text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            listener?.onError(bytes)
        }

        // Closes back with the server's code so the close handshake completes and onClosed
        // follows.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            connected = false
            listener?.onStop()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            connected = false
            listener?.onDone()
        }
    }
}
