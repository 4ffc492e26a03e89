package app.socket

import okio.ByteString

/** Sends the live match's game frames (GameClient bytes) over the game socket. */
interface SocketMessenger {
    fun sendMessage(message: ByteString?): Unit?
}
