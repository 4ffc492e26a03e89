/*
 * Sends byte messages through the repository's web socket client and logs each send with its
 * result.
 */
package app.socket

import timber.log.Timber

import okio.ByteString
import app.socket.data.DefaultRepository
import app.socket.data.SocketWrapper
import websocket.WebSocketClient

class SocketMessengerImpl(
    messenger: DefaultRepository
) : SocketMessenger {

    internal val messenger: SocketWrapper = messenger

    // region SocketMessenger

    override fun sendMessage(message: ByteString?): Unit? {
        // This cast holds because the field is assigned only from the constructor's
        // DefaultRepository.
        val repository = messenger as DefaultRepository
        message?.let { text ->
            val result = (repository.client as WebSocketClient).send(text)
            val logger = Timber.Forest
            // A Timber tag applies only to the next log call, so it is set just before it.
            logger.tag("AppSocket")
            logger.d("Sent message $text is $result")
        }
        // Unit is returned even when the message is null and nothing is sent.
        return Unit
    }

    // endregion SocketMessenger
}
