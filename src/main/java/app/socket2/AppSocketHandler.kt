package app.socket2

import app.hash.Hash
import logging.Logger
import app.pvp.socket.PvpLobbyListener
import app.stand.StandStore
import app.websocket.WebSocketClient

class AppSocketHandler(
    private val service: StandStore,
) : SocketHandler {

    /**
     * service.client must be a WebSocketClient, otherwise the cast throws.
     */
    override fun connect(listener: PvpLobbyListener) {
        Logger.tag("AppSocket")
        Logger.log("Connect")
        val url = service.urlProvider.getUrl()
        (service.client as WebSocketClient).connect(listener, url)
    }

    /**
     * A null message is dropped silently: nothing is sent and nothing is logged.
     */
    override fun sendMessage(message: Hash?) {
        message?.let {
            val isSent = (service.client as WebSocketClient).send(it)
            Logger.tag("AppSocket")
            Logger.log("Sent message $message is $isSent")
        }
    }
}
