package pvpsocket

import app.speech3.SpeechCallback
import okio.ByteString

/** The live match's lobby socket: connects with the lobby's listener and sends LobbyClient bytes. */
interface SocketHandler {
    fun connect(listener: SpeechCallback)
    fun sendMessage(message: ByteString?)
}
