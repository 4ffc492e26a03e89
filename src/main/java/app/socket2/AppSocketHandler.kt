/*
 * Connects to a websocket and sends messages over it, taking both the client and the URL from the
 * injected StandStore. Each step is logged under the AppSocket tag. Neither method keeps state of
 * its own.
 */
package app.socket2

import okio.ByteString as Hash
import logging.Logger
import app.speech3.SpeechCallback
import app.stand.StandStore
import pvpsocket.SocketHandler
import websocket.WebSocketClient

class AppSocketHandler(
    private val service: StandStore,
) : SocketHandler {

    override fun connect(listener: SpeechCallback) {
        Logger.tag("AppSocket")
        Logger.log("Connect")
        // The URL is read again on every connect. The client is then cast to WebSocketClient,
        // which throws ClassCastException if it is any other type.
        val url = service.urlProvider.getUrl()
        (service.client as WebSocketClient).connect(listener, url)
    }

    override fun sendMessage(message: Hash?) {
        // A null message is dropped, so nothing is sent and nothing is logged.
        message?.let {
            val isSent = (service.client as WebSocketClient).send(it)
            Logger.tag("AppSocket")
            Logger.log("Sent message $message is $isSent")
        }
    }
}
